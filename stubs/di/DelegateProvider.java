// Stand-in for Dagger's DelegateFactory (renamed), for compilation only.
package di;

public final class DelegateProvider<T> implements inject.Provider<T> {
    public inject.Provider<T> delegate;

    @Override
    public T get() {
        // An unset delegate gives a NullPointerException in this stub, unlike Dagger's
        // DelegateFactory, which throws IllegalStateException.
        return delegate.get();
    }
}
