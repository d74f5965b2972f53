// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package common;

public final class ResponseBody {
}
