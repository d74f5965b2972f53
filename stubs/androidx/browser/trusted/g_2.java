// Stand-in for an R8-merged lambda class in AndroidX (obfuscated name), for compilation only.
package androidx.browser.trusted;

public final class g_2 implements Runnable {
    public g_2(Runnable runnable, Object callback, int kind) {
    }

    @Override
    public void run() {
    }
}
