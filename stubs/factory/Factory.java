// Stand-in for a Dagger Factory (renamed package), for compilation only.
package factory;

public interface Factory extends provider.Provider {
}
