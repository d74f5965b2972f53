// Stand-in for the datatransport CCT upload backend (renamed package), for compilation only.
package transport;

import encoding.JsonDataEncoder;
import requests.BatchRequest;

import java.net.URL;

public class UploadBackend {
    public int readTimeout;
    public JsonDataEncoder encoder;

    public static class Request {
        public URL url;
        public String apiKey;
        public BatchRequest payload;
    }

    public static class Response {
        public Response(int code, URL redirect, long waitMillis) {
        }
    }
}
