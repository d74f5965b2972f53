// Stand-in for a renamed platform-version holder (renamed package), for compilation only.
package util;

public final class Platform {
    public static int version;
}
