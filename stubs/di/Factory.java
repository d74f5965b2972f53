// Stand-in for a Dagger Factory of the DivKit graph (renamed package), for compilation only.
package di;

public interface Factory extends inject.Provider {
}
