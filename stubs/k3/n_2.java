// Stand-in for a Guava-style Supplier of ExoPlayer (obfuscated name), for compilation only.
package k3;

public interface n_2 {
    Object get();
}
