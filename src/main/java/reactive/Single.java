/*
 * Empty abstract base for single-value sources; it declares no members.
 */
package reactive;

public abstract class Single<T> {
}
