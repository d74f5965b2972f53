package com.cleversolutions.internal.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdImpression;
import com.cleversolutions.ads.AdLoadCallback;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.m_2;
import com.cleversolutions.ads.android.CAS;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ads job: built as start-up builds it, the manager initialises and the interstitial ends in no fill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsManagerTest {

    @Test
    public void interstitialLoadEndsInNoFillThroughTheWaterfall() {
        Application app = RuntimeEnvironment.getApplication();
        m_2 manager = CAS.buildManager().withManagerId(app.getPackageName())
                .withAdTypes(AdType.Interstitial).initialize(app);

        ManagerImpl impl = (ManagerImpl) manager;
        AtomicReference<String> failure = new AtomicReference<>();
        impl.getLoadCallbacks().add(new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdType type) {
            }

            @Override
            public void onAdFailedToLoad(AdType type, String error) {
                if (type == AdType.Interstitial) failure.set(error);
            }
        });
        for (int i = 0; i < 500 && failure.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        assertTrue(impl.getInitialized());
        assertEquals("No Fill", failure.get());
        assertFalse(manager.e());

        AtomicReference<String> showFailure = new AtomicReference<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.a(activity, new AdCallback() {
            @Override
            public void onShown(AdImpression ad) {
            }

            @Override
            public void onShowFailed(String message) {
                showFailure.set(message);
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClosed() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(showFailure.get());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
