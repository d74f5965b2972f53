// Stand-in for a renamed class of Google datatransport, for compilation only.
package sync;

public class EventDispatcher {
}
