/*
 * Consumer that can also signal completion and report whether its receiver has cancelled.
 */
package reactive;

public interface Emitter<T> extends Consumer<T> {
    void complete();

    boolean isCancelled();
}
