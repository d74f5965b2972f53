/*
 * Action run with a Subscriber to feed it values; it may throw checked exceptions.
 */
package reactive;

public interface OnSubscribe<T> {
    void subscribe(Subscriber<T> subscriber) throws Exception;
}
