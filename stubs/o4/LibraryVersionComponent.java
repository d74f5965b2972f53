// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package o4;

import android.content.Context;

public final class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Context context);
    }
}
