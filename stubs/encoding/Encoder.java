// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder {
    void encode(OutputStream out, Object value) throws IOException;
}
