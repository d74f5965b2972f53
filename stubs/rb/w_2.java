// Stand-in for OkHttp's call (obfuscated name): there is no network here, so executing it fails.
package rb;

import java.io.Closeable;
import java.io.IOException;

public final class w_2 {
    public static w_2 d(Object client, x_2 request, boolean forWebSocket) {
        return new w_2();
    }

    public Response b() throws IOException {
        // Always throws, unlike OkHttp, which sends the request.
        throw new IOException("No network");
    }

    public static final class Response implements Closeable {
        public int e;
        public q h;
        public Body i;

        @Override
        public void close() {
        }
    }

    public static final class Body {
        public byte[] g() {
            return new byte[0];
        }
    }
}
