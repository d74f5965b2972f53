// Stand-in for an R8 outlined string helper of the support library (obfuscated name), for compilation only.
package android.support.v4.media;

public final class e {
    public static String c(int capacity, String text, int value) {
        return text + value;
    }
}
