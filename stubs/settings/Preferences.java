// Stand-in for a renamed dependency type of DependencyFactory, for compilation only.
package settings;

public class Preferences {
}
