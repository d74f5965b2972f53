// Stand-in for ExoPlayer's ListenerSet (obfuscated name), for compilation only.
package y1;

public class m_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
