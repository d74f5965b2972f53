// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import java.nio.ByteBuffer;

public abstract class BufferMetadataDecoder {
    public abstract Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer);
}
