// Stand-in for the javax.inject-style Provider interface (renamed package), for compilation only.
package inject;

public interface Provider<T> {
    T get();
}
