// Stand-in for the dependency holder DependencyFactory builds (missing class), for compilation only.
package di;

public final class AppDependencies {
    public AppDependencies(inject.Provider repository, settings.Preferences preferences, data.NetworkClient network, data.AnalyticsTracker analytics) {
    }
}
