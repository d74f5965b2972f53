// Stand-in for the datatransport encoding exception (renamed package), for compilation only.
package codec;

public class CodecException extends RuntimeException {
}
