// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package config;

public final class AdSettings {
}
