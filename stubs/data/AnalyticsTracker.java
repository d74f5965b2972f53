// Stand-in for a renamed dependency type of DependencyFactory, for compilation only.
package data;

public class AnalyticsTracker {
}
