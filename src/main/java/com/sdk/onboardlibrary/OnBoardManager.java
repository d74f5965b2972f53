package com.sdk.onboardlibrary;

/**
 * Holds the listener the host app registers for the end of onboarding.
 */
public final class OnBoardManager {

    public interface Listener {
        void onOnboardingFinished();
    }

    /**
     * Static, so there is one listener per process. A second registration replaces the first, and
     * it is null until set.
     */
    public static Listener listener;
}
