/*
 * Receiver of one success signal that can also report whether it has been disposed.
 */
package reactive;

public interface SingleObserver<T> {
    boolean isDisposed();

    void onSuccess();
}
