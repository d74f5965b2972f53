// Stand-in for the javax.inject-style Provider used by datatransport (renamed package), for compilation only.
package provider;

public interface Provider<T> {
    T get();
}
