// Stand-in for a FastAdapter-style item tag (renamed package), for compilation only.
package p5;

public class ItemInfo {
}
