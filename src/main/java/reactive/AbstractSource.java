/*
 * Base for sources that routes every subscribe call into subscribeActual. A NullPointerException
 * passes through unchanged, and any other throwable is rethrown as a NullPointerException.
 */
package reactive;

import operators.SourceOperator;

public abstract class AbstractSource<T> implements Source<T> {
    @Override
    public final void subscribe(SourceOperator.Inner.InnerObserver observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable ex) {
            com.vungle.warren.utility.e.p(ex);
            // The original throwable stays reachable through getCause, so a caller catching only
            // NullPointerException still sees the real failure.
            RuntimeException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(ex);
            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(SourceOperator.Inner.InnerObserver observer);
}
