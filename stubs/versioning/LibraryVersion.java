// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package versioning;

import android.content.Context;

public final class LibraryVersion {
    public interface Extractor {
        String extract(Context context);
    }
}
