/*
 * Factory that assembles a new AppDependencies on each get call from four providers, which the
 * constructor stores unchanged.
 */
package di;

import data.AnalyticsTracker;
import data.NetworkClient;
import data.Repository;

import settings.Preferences;

import inject.Provider;
import factory.Factory;

public final class DependencyFactory implements Factory {
    public final Provider<Repository> repositoryProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<NetworkClient> networkProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public DependencyFactory(Provider<Repository> repositoryProvider, Provider<Preferences> preferencesProvider, Provider<NetworkClient> networkProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call asks the three providers again, so whether the returned objects are shared between
     * calls depends on those providers.
     */
    @Override
    public final Object get() {
        // The repository stays behind its provider; the other dependencies are resolved now.
        return new AppDependencies(
                repositoryProvider,
                preferencesProvider.get(),
                networkProvider.get(),
                analyticsProvider.get()
        );
    }
}
