/*
 * Consumer type used as the target of OnSubscribe; it adds nothing to accept.
 */
package reactive;

public interface Subscriber<T> extends Consumer<T> {
}
