// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package platform;

import android.content.Context;

public final class ContextValue {
    public interface Reader {
        String getInstallerName(Context context);
    }
}
