// Stand-in for an ExoPlayer/DivKit internal (obfuscated name), for compilation only.
package app.player.validation;

public class b_2 {
    public interface a_2 {
    }
}
