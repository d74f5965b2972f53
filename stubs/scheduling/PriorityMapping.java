// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package scheduling;

public final class PriorityMapping {
    public static Object valueOf(int value) {
        return null;
    }
}
