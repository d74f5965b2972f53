// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
