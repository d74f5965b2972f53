/*
 * Push source whose subscribe takes an InnerObserver nested in SourceOperator.
 */
package reactive;

import operators.SourceOperator;

public interface Source<T> {
    void subscribe(SourceOperator.Inner.InnerObserver observer);
}
