// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package l3;

public final class ImmutableMap {
    public static final class Builder<K, V> {
        public Builder(int expectedSize) {
        }

        public Builder<K, V> put(K key, V value) {
            return this;
        }

        /**
         * Ignores every put, unlike Guava, whose built map holds the entries.
         */
        public ImmutableMap a() {
            return new ImmutableMap();
        }
    }
}
