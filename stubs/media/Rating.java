// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import androidx.constraintlayout.core.state.MultiCaseBounceAdapter;

public abstract class Rating implements Bundleable {
    public static MultiCaseBounceAdapter CREATOR;
}
