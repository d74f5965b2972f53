/*
 * Base for observables. subscribe rejects a null observer with a NullPointerException, then runs
 * subscribeActual and lets any NullPointerException through. Any other throwable is reported to
 * ErrorHooks and then rethrown as the cause of a NullPointerException.
 */
package reactive;

import plugins.ErrorHooks;

public abstract class Observable<T> {
    public final void subscribe(Observer<? super T> observer) {
        if (observer != null) {
            try {
                subscribeActual(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable ex) {
                com.vungle.warren.utility.e.p(ex);
                // Reporting happens before the rethrow, so the error reaches the global hooks even
                // if the caller swallows the wrapping exception.
                ErrorHooks.onError(ex);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(ex);
                throw npe;
            }
        } else {
            throw new NullPointerException("observer is null");
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
