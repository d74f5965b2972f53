// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package selection;

import android.os.Bundle;
import media.Bundleable;

public final class TrackSelectionParameters implements Bundleable {
    public TrackSelectionParameters(Builder builder) {
    }

    public static final class Builder {
        public Builder(Bundle bundle) {
        }
    }
}
