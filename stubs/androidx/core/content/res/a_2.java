// Stand-in for a merged Runnable class (obfuscated name under androidx.core), for compilation only.
package androidx.core.content.res;

public final class a_2 implements Runnable {
    public a_2(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
    }
}
