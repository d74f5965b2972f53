// Stand-in for Guava's ImmutableList (renamed, ExoPlayer-bundled), for compilation only.
package collect;

public class FixedList extends FixedCollection {
    public static final class ListIter {
    }

    public static ListIter EMPTY_ITERATOR;

    public static final class Builder<T> {
        public Builder<T> add(T item) {
            return this;
        }

        public FixedList build() {
            return new FixedList();
        }
    }
}
