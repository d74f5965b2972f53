// Stand-in for RxJava 2's plugin error hook (renamed package), for compilation only.
package plugins;

public final class ErrorHooks {
    /**
     * Swallows errors; RxJava's default passes them to the uncaught-exception handler.
     */
    public static void onError(Throwable error) {
    }
}
