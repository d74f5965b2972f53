// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import androidx.constraintlayout.core.state.b_2;

public abstract class Rating implements Bundleable {
    public static b_2 CREATOR;
}
