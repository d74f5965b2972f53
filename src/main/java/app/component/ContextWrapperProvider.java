/*
 * Builds the themed context for an activity scope: on each get it reads the base context, the
 * theme id and a flag, returning an AnimatedContextWrapper when the flag is true and a plain
 * ContextThemeWrapper otherwise, both wrapping the base context with that theme.
 */
package app.component;

import android.view.ContextThemeWrapper;

import com.google.android.play.core.assetpacks.z0_2;

import di.Factory;
import di.InstanceProvider;

import inject.Provider;

import widget.AnimatedContextWrapper;

public final class ContextWrapperProvider implements Factory {
    public final Provider<ContextThemeWrapper> contextProvider;

    public final Provider<Integer> themeProvider;

    public final Provider<Boolean> animatedFlagProvider;

    public ContextWrapperProvider(Provider contextProvider, InstanceProvider themeProvider, z0_2 animatedFlagProvider) {
        this.contextProvider = contextProvider;
        this.themeProvider = themeProvider;
        this.animatedFlagProvider = animatedFlagProvider;
    }

    @Override
    public final Object get() {
        ContextThemeWrapper context = contextProvider.get();
        // Unboxing means a null theme or flag from these providers throws NullPointerException.
        int theme = themeProvider.get().intValue();
        return animatedFlagProvider.get().booleanValue() ? new AnimatedContextWrapper(context, theme) : new ContextThemeWrapper(context, theme);
    }
}
