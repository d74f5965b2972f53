// Stand-in for Play Core task (obfuscated name), for compilation only.
package i3;

public class q {
}
