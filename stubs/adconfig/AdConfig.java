// Stand-in for a renamed ad-config class passed to myTarget's init (renamed package), for compilation only.
package adconfig;

public class AdConfig {
}
