// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package y1;

import android.os.Bundle;
import media.Bundleable;
import java.util.List;

/**
 * These stubs ignore the creator; the real methods convert non-null bundles.
 */
public final class BundleableUtil {
    public static Bundleable fromNullableBundle(Bundleable.Creator creator, Bundle bundle) {
        return null;
    }

    public static List fromBundleNullableList(Bundleable.Creator creator, List bundles, List defaultValue) {
        return defaultValue;
    }
}
