// Stand-in for the datatransport upload response (renamed package), for compilation only.
package requests;

import java.io.Reader;

public class UploadResponse {
    public long waitMillis;

    public static UploadResponse parse(Reader reader) {
        // Ignores the reader, so waitMillis is always 0.
        return new UploadResponse();
    }
}
