// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package m3;

import java.util.AbstractList;

public final class Ints {
    public static final class IntArrayAsList extends AbstractList<Integer> {
        /**
         * Ignores the array: always empty, unlike Guava's view of array[start, end).
         */
        public IntArrayAsList(int[] array, int start, int end) {
        }

        @Override
        public Integer get(int index) {
            return null;
        }

        @Override
        public int size() {
            return 0;
        }
    }
}
