// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package client;

import encoding.Encoder;

public final class HttpClient {
    public static Encoder ENCODER;
}
