// Stand-in for Guava's ImmutableCollection (renamed, ExoPlayer-bundled), for compilation only.
package collect;

public class FixedCollection {
}
