// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package common;

public final class ItemList {
    public static final class Builder {
        public ResponseBody build() {
            return null;
        }
    }
}
