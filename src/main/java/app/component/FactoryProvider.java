/*
 * Builds one of three object kinds from three providers, chosen by the id fixed at construction: 0
 * gives a lifecycle, 1 an HTTP response, any other id a Listener. The providers are untyped, so
 * each branch casts their results, and a provider wired to the wrong branch fails with
 * ClassCastException on get.
 */
package app.component;

import core.Feed;
import core.HttpRequest;
import core.RawHttpResponse;

import data.DataStore;
import data.Listener;

import di.Factory;

import env.Environment;

import inject.Provider;

import java.util.List;

import lifecycle.Lifecycle;
import lifecycle.LifecycleImpl;
import lifecycle.NoopLifecycle;
import lifecycle.Worker;

import modules.ResponseConfig;

public final class FactoryProvider implements Factory {
    public final int id;

    public final Provider first;

    public final Provider second;

    public final Provider third;

    public FactoryProvider(Provider first, Provider second, Provider third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                // Unboxing a null from first throws; when false, the lifecycle and worker are
                // still fetched but dropped for a NoopLifecycle.
                boolean enabled = (Boolean) first.get();
                Lifecycle lifecycle = (Lifecycle) second.get();
                Worker worker = (Worker) third.get();
                return enabled ? new LifecycleImpl(lifecycle, worker) : new NoopLifecycle();
            }
            case 1: {
                HttpRequest request = (HttpRequest) first.get();
                ResponseConfig config = (ResponseConfig) second.get();
                List list = (List) third.get();
                return new RawHttpResponse(request, config, list);
            }
            // Any id other than 0 or 1 lands here, such as the 2 used by the activity scope's
            // listenerProvider.
            default: {
                DataStore dataStore = (DataStore) first.get();
                Environment environment = (Environment) second.get();
                Feed feed = (Feed) third.get();
                return new Listener(dataStore, environment, feed);
            }
        }
    }
}
