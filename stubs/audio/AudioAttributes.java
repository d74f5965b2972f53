// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package audio;

import media.Bundleable;

public final class AudioAttributes implements Bundleable {
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
