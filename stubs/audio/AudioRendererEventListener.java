// Stand-in for ExoPlayer's audio renderer listener (renamed package), for compilation only.
package audio;

public interface AudioRendererEventListener {
    void onDecoderReleased(String decoderName);

    final class EventDispatcher {
        public AudioRendererEventListener listener;
    }
}
