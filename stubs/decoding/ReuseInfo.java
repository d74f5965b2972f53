// Stand-in for ExoPlayer's decoder reuse evaluation (renamed package), for compilation only.
package decoding;

public class ReuseInfo {
}
