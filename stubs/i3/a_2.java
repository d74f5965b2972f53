// Stand-in for Play Core review task listener (obfuscated name), for compilation only.
package i3;

public interface a_2 {
    void a(q task);
}
