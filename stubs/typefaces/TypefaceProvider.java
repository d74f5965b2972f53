// Stand-in for a typeface provider (renamed package; not "fonts", which would hide the fonts/ that Robolectric loads), for compilation only.
package typefaces;

public class TypefaceProvider {
}
