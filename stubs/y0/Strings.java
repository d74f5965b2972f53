// Stand-in for an R8-outlined string helper (renamed package), for compilation only.
package y0;

public final class Strings {
    public static String format(int id, String prefix) {
        return prefix + id;
    }
}
