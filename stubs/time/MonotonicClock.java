// Stand-in for a renamed class of Google datatransport, for compilation only.
package time;

public class MonotonicClock {
}
