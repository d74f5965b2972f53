/*
 * Packs a deferred call into a Runnable so it can run later wherever a Runnable is accepted. A
 * constructor stores a case number and up to three objects, and run() switches on that number,
 * casts the objects and calls the matching method. Nothing is checked at construction, so the case
 * number and the object types must be paired correctly by whoever builds the instance. The three
 * constructors differ only in parameter order, so callers must place each object in the slot that
 * its case reads.
 */
package androidx.room;

import android.content.Context;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.my.target.v5_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;
import com.yandex.mobile.ads.impl.ab0;
import com.yandex.mobile.ads.impl.i30;
import com.yandex.mobile.ads.impl.lb0;
import com.yandex.mobile.ads.impl.mm;
import com.yandex.mobile.ads.impl.te1;
import com.yandex.mobile.ads.impl.yu;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import source.LoadData;
import source.MediaProvider;
import source.SourceEventListener;

import media.MediaQueue;

import java.util.Set;

import common.ItemList;
import common.ResponseBody;

import concurrent.ExecutorWrapper;
import concurrent.TaskRunner;

import config.AdSettings;

/**
 * Runs one of eleven calls chosen by type. Fields target, arg1 and arg2 hold untyped arguments that
 * each case casts. If the stored objects do not match the case number, run() throws
 * ClassCastException.
 */
public final class MultiCaseArgsRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 9 pick a case, and every other value, including
     * negatives, falls to the default branch.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ Object arg1;
    public final /* synthetic */ Object arg2;
    public final /* synthetic */ Object target;

    /**
     * Order here is target, arg1, arg2, then type; compare the constructor taking type first
     * before swapping call sites.
     */
    public /* synthetic */ MultiCaseArgsRunnable(Object target, Object arg1, Object arg2, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixed to case 7. The message goes to arg1 and the error to arg2, the reverse of parameter
     * order, to match the casts in case 7.
     */
    public MultiCaseArgsRunnable(IUnityAdsInitializationListener iUnityAdsInitializationListener, UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        this.type = 7;
        this.target = iUnityAdsInitializationListener;
        this.arg2 = unityAdsInitializationError;
        this.arg1 = message;
    }

    /**
     * The String-typed arg1 suits cases 0, 5, 6 and 7, which cast arg1 to String.
     */
    public /* synthetic */ MultiCaseArgsRunnable(int type, String arg1, Object target, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.target = target;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so no branch falls through into the next.
        switch (type) {
            case 0:
                ((QueryInterceptorDatabase) target).query((String) arg1, (Object[]) arg2);
                return;
            case 1:
                q.a_2.c((q.a_2) target, (q) arg1, (m_2) arg2);
                return;
            case 2:
                MediaQueue mediaQueue = (MediaQueue) target;
                ItemList.Builder builder = (ItemList.Builder) arg1;
                MediaProvider.PeriodId periodId = (MediaProvider.PeriodId) arg2;
                // getClass() throws NullPointerException on a null target before the builder is
                // touched.
                mediaQueue.getClass();
                // The list is built when run() executes, not when this runnable is created, so it
                // includes whatever the builder holds at that moment.
                ResponseBody body = builder.build();
                mediaQueue.queueListener.onQueueUpdated(body, periodId);
                return;
            case 3:
                SourceEventListener.Dispatcher dispatcher = (SourceEventListener.Dispatcher) target;
                SourceEventListener listener = (SourceEventListener) arg1;
                LoadData loadData = (LoadData) arg2;
                // windowIndex and periodId are read from the dispatcher at run time, not captured
                // at construction.
                listener.onLoadData(dispatcher.windowIndex, dispatcher.periodId, loadData);
                return;
            case 4:
                ExecutorWrapper executorWrapper = (ExecutorWrapper) target;
                Runnable runnable = (Runnable) arg1;
                TaskRunner.Callback callback = (TaskRunner.Callback) arg2;
                executorWrapper.getClass();
                // The runnable is not run here; it is wrapped with the callback and handed to the
                // wrapper's executor.
                executorWrapper.executor.execute(new androidx.browser.trusted.g_2(runnable, callback, 9));
                return;
            case 5:
                // The call takes arg1 first and then target, unlike the field order used by most
                // other cases.
                PangleAdapter.g((String) arg1, (PAGBannerRequest) target, (com.ironsource.adapters.pangle.a_2) arg2);
                return;
            case 6:
                String value = (String) arg1;
                AdSettings settings = (AdSettings) target;
                // As in case 5, arg1 comes before target in the call.
                v5_2.a(value, settings, (Context) arg2);
                return;
            case 7:
                // arg2 is passed before arg1, matching the dedicated constructor that stores the
                // error in arg2.
                SdkProperties.a((IUnityAdsInitializationListener) target, (UnityAds.UnityAdsInitializationError) arg2, (String) arg1);
                return;
            case 8:
                i30.p((Set) target, (VideoAd) arg1, (InstreamAdPlayerError) arg2);
                return;
            case 9:
                lb0.a_2.b((lb0.a_2) target, (lb0) arg1, (ab0) arg2);
                return;
            default:
                // Reached for type 10 and for every other value outside 0 to 9, so a wrong type
                // number lands here and fails on the casts.
                te1.a_2.g((te1.a_2) target, (yu) arg1, (mm) arg2);
                return;
        }
    }
}
