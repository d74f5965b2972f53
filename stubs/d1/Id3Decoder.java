// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package d1;

public final class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
