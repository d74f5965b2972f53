// Stand-in for Dagger's DoubleCheck (renamed), for compilation only.
package di;

public final class SingleProvider {
    public static inject.Provider of(inject.Provider provider) {
        // Returns the provider unwrapped, so nothing is cached, unlike Dagger's DoubleCheck, which
        // keeps the first value.
        return provider;
    }
}
