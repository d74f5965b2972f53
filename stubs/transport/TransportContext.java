// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package transport;

public final class TransportContext {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public byte[] extras;

        public Builder setBackendName(String name) {
            return this;
        }

        public Builder setPriority(Object priority) {
            return this;
        }

        /**
         * Never checks for a backend name; datatransport's build requires one.
         */
        public TransportContext build() {
            return new TransportContext();
        }
    }
}
