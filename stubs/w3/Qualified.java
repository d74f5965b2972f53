// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package w3;

public final class Qualified {
    /**
     * The type is ignored here; Firebase's unqualified keeps it in the key.
     */
    public static Qualified unqualified(Class type) {
        return new Qualified();
    }
}
