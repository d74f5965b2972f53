// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package parsing;

public final class ByteArrayReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public String readString() {
        return null;
    }

    public long readLong() {
        return 0;
    }
}
