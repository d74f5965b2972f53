// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package sync;

public class EventDispatcher {
    public interface Work {
        Object execute();
    }
}
