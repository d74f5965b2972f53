// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package o4;

public final class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;
}
