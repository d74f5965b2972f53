// Stand-in for an ExoPlayer player implementation (renamed package), for compilation only.
package media;

public class HttpRequest {
    public static int defaultValue;
    public Object availableCommands;
}
