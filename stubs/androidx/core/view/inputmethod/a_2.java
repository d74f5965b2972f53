// Stand-in for an R8-merged lambda class in androidx.core (obfuscated name), for compilation only.
package androidx.core.view.inputmethod;

public final class a_2 {
    public Object d;
}
