// Stand-in for ExoPlayer's DefaultTrackSelector (renamed), for compilation only.
package tracks;

import collect.FixedCollection;
import collect.Order;
import media.TrackSet;

/**
 * LabeledCandidate discards its arguments, and INTEGER_ORDER starts null.
 */
public final class TrackChooser {
    public static final class Candidate {
        public interface Factory {
            FixedCollection create(int rendererIndex, TrackSet group, int[] supports);
        }
    }

    public static final class Settings {
    }

    public static final class LabeledCandidate {
        public LabeledCandidate(int rendererIndex, TrackSet group, int index, Settings settings, int support, String label) {
        }
    }

    public static Order<Integer> INTEGER_ORDER;
}
