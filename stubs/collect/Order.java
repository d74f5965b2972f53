// Stand-in for Guava's Ordering (renamed, ExoPlayer-bundled), for compilation only.
package collect;

public class Order<T> {
}
