// Stand-in for a renamed SDK initializer flag holder (renamed package), for compilation only.
package sdk;

public final class Initializer {
    public static boolean initialized;
}
