/*
 * Receives a subscription handle, values, completion and errors from an Observable.
 */
package reactive;

import disposables.Disposable;

public interface Observer<T> {
    void onNext(T t);

    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable th);
}
