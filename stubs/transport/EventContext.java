// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package transport;

public final class EventContext {
}
