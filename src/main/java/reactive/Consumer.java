/*
 * Callback that receives values one at a time through accept.
 */
package reactive;

public interface Consumer<T> {
    void accept(T t);
}
