// Stand-in for DivKit's value validator (obfuscated name), for compilation only.
package g9;

public interface w_2 {
    boolean f(Object value);
}
