// Stand-in for a renamed class of Google datatransport, for compilation only.
package priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
