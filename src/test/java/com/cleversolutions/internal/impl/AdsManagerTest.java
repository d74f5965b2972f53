/*
 * Builds an ads manager the way start-up does, with the interstitial as its only ad type. The
 * first test alternates main-looper idles with short real sleeps until the load callback reports
 * the interstitial failure. It then tries a show on a plain activity and checks that the AdMob
 * adapter is still initialised after virtual time passes the init timeout. The second test calls
 * the show-content, impression-data and banner-agent classes directly, with no loading involved.
 * build() clears the process-wide manager map each time, so the tests do not share a manager.
 */
package com.cleversolutions.internal.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.cleversolutions.adapters.admob.BannerAgent;
import com.cleversolutions.adapters.admob.RewardedAgent;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdImpression;
import com.cleversolutions.ads.AdLoadCallback;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.ImpressionCallback;
import com.cleversolutions.ads.m_2;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.internal.content.CasShowContent;
import com.cleversolutions.internal.content.ImpressionData;
import com.cleversolutions.internal.services.MediationRegistry;
import com.cleversolutions.internal.services.Sdk;
import com.google.android.gms.ads.AdRequest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

    /** Builds the manager as start-up does. */
    private static m_2 build() {
        // The Robolectric application serves as context, and its package name serves as manager
        // id.
        Application app = RuntimeEnvironment.getApplication();
        // Managers live in a process-wide map; drop those that earlier tests' starts built.
        Sdk.INSTANCE.getManagers().clear();
        return CAS.buildManager().withManagerId(app.getPackageName())
                .withAdTypes(AdType.Interstitial).initialize(app);
    }

    @Test
    public void interstitialLoadEndsInNoFillThroughTheWaterfall() {
        m_2 manager = build();

        // The cast reaches the load callbacks and the initialised flag, which the returned type
        // does not offer.
        ManagerImpl impl = (ManagerImpl) manager;
        AtomicReference<String> failure = new AtomicReference<>();
        impl.getLoadCallbacks().add(new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdType type) {
            }

            @Override
            public void onAdFailedToLoad(AdType type, String error) {
                // Only interstitial failures are recorded, so the loop below ends on that ad
                // type's result alone.
                if (type == AdType.Interstitial) failure.set(error);
            }
        });
        // Up to 500 rounds of idle plus a 10 ms sleep, about five seconds in all; the loop stops
        // as soon as a failure message has arrived.
        for (int i = 0; i < 500 && failure.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        assertTrue(impl.getInitialized());
        // The waterfall must end with the exact message "No Fill".
        assertEquals("No Fill", failure.get());
        assertFalse(manager.e());

        AtomicReference<String> showFailure = new AtomicReference<>();
        // A plain Activity is enough as the host for the show attempt.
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
        // The show-failure callback is only checked after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(showFailure.get());

        // The network that reported its start in time is still ready after the init timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // Twenty 10 ms sleeps give work on other threads about 200 ms to finish after the 16
        // seconds of looper time.
        for (int i = 0; i < 20; i++) sleep();
        assertTrue(MediationRegistry.INSTANCE.getAdapter("AdMob").isInitialized());
    }

    @Test
    public void closeReportsThePaidEventAndOnlyAnEarnedCompletion() {
        // A fresh manager supplies the rewarded manager that the show content reports through.
        ManagerImpl impl = (ManagerImpl) build();
        // Records callback names in the order they arrive, so the assertion checks both which
        // events fired and their sequence.
        List<String> events = new ArrayList<>();
        CasShowContent content = new CasShowContent(impl.getRewardedManager(), new ImpressionCallback() {
            @Override public void onPaid(AdImpression ad) { events.add("paid"); }
            @Override public void onShown(AdImpression ad) { events.add("shown"); }
            @Override public void onShowFailed(String message) { events.add("failed"); }
            @Override public void onClicked() { events.add("clicked"); }
            @Override public void onComplete() { events.add("complete"); }
            @Override public void onClosed() { events.add("closed"); }
        });
        // The content is made the active one before the close is delivered to it.
        CasShowContent.Companion.setActiveContent(content);
        // The unit id "unit" and an empty request builder are enough for an agent that is never
        // loaded.
        RewardedAgent agent = new RewardedAgent("unit", new AdRequest.Builder());
        // A rewarded ad closed before its reward and without a shown report.
        content.onClose(agent);
        shadowOf(Looper.getMainLooper()).idle();
        // Closing without a shown report still reports the paid event, then closed; "complete" is
        // absent because no reward was earned.
        assertEquals(List.of("paid", "closed"), events);

        // An impression of type 2 carries no revenue, in dollars or in thousandths.
        assertEquals(0.0, new ImpressionData(agent, 0.5, 2).getRevenueMillis(), 0.0);

        // A view that is no longer the agent's ad view still leaves its parent on destroy.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View replaced = new View(RuntimeEnvironment.getApplication());
        parent.addView(replaced);
        // destroyView is given a view the agent never created; the assertion shows the view is
        // still removed from its parent.
        new BannerAgent("unit", new AdRequest.Builder()).destroyView(replaced);
        assertNull(replaced.getParent());
    }

    /**
     * Sleeps 10 ms of real time so other threads can progress. An interrupt is rethrown as
     * AssertionError, so the test fails instead of carrying on.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
