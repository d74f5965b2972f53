// Stand-in for the datatransport JSON data encoder (renamed package), for compilation only.
package encoding;

public class JsonDataEncoder {
    public EncoderConfig config;
}
