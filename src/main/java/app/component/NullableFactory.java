/*
 * Gives a Lifecycle built from the builder when the flag provider yields true, and null otherwise;
 * the builder is fetched in both cases.
 */
package app.component;

import androidx.annotation.Nullable;

import di.Factory;

import inject.Provider;

import lifecycle.Lifecycle;

import modules.FlagModule;
import modules.ValueModule;

public final class NullableFactory implements Factory {
    public final Provider<Boolean> enabledProvider;

    public final Provider<Lifecycle.Builder> valueProvider;

    @Override
    @Nullable
    public final Object get() {
        boolean enabled = enabledProvider.get().booleanValue();
        Lifecycle.Builder builder = valueProvider.get();
        // Callers must accept null, as the activity scope's FactoryProvider with id 0 may receive
        // it.
        return enabled ? new Lifecycle(builder) : null;
    }

    public NullableFactory(FlagModule enabledProvider, ValueModule valueProvider) {
        this.enabledProvider = enabledProvider;
        this.valueProvider = valueProvider;
    }
}
