// Stand-in for the Kotlin standard library's random platform plumbing (renamed package), for compilation only.
package platform;

public final class Platforms {
    public static PlatformBase current;
}
