// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package listeners;

public final class EventFlags {
    public int size() {
        return 0;
    }

    public int get(int index) {
        return 0;
    }
}
