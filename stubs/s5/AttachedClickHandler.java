// Stand-in for a FastAdapter-style attached click hook (renamed package), for compilation only.
package s5;

public interface AttachedClickHandler {
}
