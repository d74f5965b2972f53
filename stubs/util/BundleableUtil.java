// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package util;

import android.os.Bundle;
import media.Bundleable;

public final class BundleableUtil {
    /**
     * Always null here; ExoPlayer's gives null only for a null bundle.
     */
    public static Bundleable fromNullableBundle(Bundleable.Creator creator, Bundle bundle) {
        return null;
    }
}
