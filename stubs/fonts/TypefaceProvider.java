// Stand-in for a typeface provider (renamed package), for compilation only.
package fonts;

public class TypefaceProvider {
}
