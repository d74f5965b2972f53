// Stand-in for an ExoPlayer/DivKit internal (obfuscated name), for compilation only.
package g1;

public class o_2 {
}
