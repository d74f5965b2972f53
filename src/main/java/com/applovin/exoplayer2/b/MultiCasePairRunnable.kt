/*
 * Packs a target, a value and a kind number into a Runnable, so that one call on the two objects
 * can be queued and performed later. When run() executes, it casts target and value to the types
 * the chosen branch needs and makes that call on the current thread. Kinds 0 to 16 each have their
 * own branch, and any other kind falls to the last one. Only branches 2 and 3 catch errors. In
 * every other branch, failures propagate to whoever calls run().
 */
package com.applovin.exoplayer2.b

import android.app.Application
import android.content.Context
import android.os.StrictMode
import audio.AudioRendererEventListener
import com.cleversolutions.adapters.MintegralAdapter
import com.cleversolutions.internal.content.ViewContent
import com.cleversolutions.internal.impl.BannerView
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.my.target.d2_2
import com.my.target.w1_2
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.impl.fj
import com.yandex.mobile.ads.impl.i30
import com.yandex.mobile.ads.impl.ty0
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.nativeads.SliderAd
import com.yandex.mobile.ads.video.playback.model.VideoAd
import decoder.DecoderCounters
import threading.PriorityThreadFactory
import video.VideoRendererEventListener

/**
 * Deferred call on [target] and [value]; [kind] selects which call runs.
 */
class MultiCasePairRunnable(@JvmField val target: Any?, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * The suppression covers the cast to a generic Set in branch 14, which cannot be checked at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // target and value must hold the types each branch casts them to. A mismatch throws
        // ClassCastException when run() executes, not when the object is built.
        when (kind) {
            0 -> g_2.a_2.b(target as g_2.a_2, value as com.applovin.exoplayer2.c.e)
            1 -> com.applovin.exoplayer2.l.w_2.a(
                target as com.applovin.exoplayer2.l.w_2,
                value as com.applovin.exoplayer2.l.w_2.b_2
            )
            2 -> {
                val adapter = target as MintegralAdapter
                val application = value as Application
                try {
                    val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
                    // The adapter is passed in as the listener for init. Any Throwable during
                    // setup is reported through onInitialized(false, message) instead of escaping
                    // run().
                    mBridgeSDK.init(mBridgeSDK.getMBConfigurationMap(adapter.appID, adapter.i), application, adapter)
                } catch (error: Throwable) {
                    adapter.onInitialized(false, error.toString())
                }
            }
            3 -> {
                val unit = target as com.cleversolutions.adapters.inmobi.c_2
                val context = value as Context
                // A wrong type for unit.o also throws inside the try block, so that failure is
                // handled the same way as a failure in k().
                try {
                    (unit.o as com.cleversolutions.adapters.inmobi.c_2.a_2).k(context, unit)
                } catch (error: Throwable) {
                    // The unit, the error and the number 3 are wrapped together and handed to
                    // b_2.e instead of being rethrown.
                    com.cleversolutions.basement.b_2.e(androidx.core.content.res.a_2(unit, error, 3))
                }
            }
            4 -> {
                val view = target as BannerView
                val content = value as ViewContent
                view.applyAd(content)
            }
            5 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val decoderName = value as String
                // The listener is called directly on whatever thread executes run(), with no
                // switch to another thread.
                dispatcher.listener.onDecoderReleased(decoderName)
            }
            6 -> {
                val listenerAndHandler = target as com.google.android.exoplayer2.drm.e.a_2
                (value as com.google.android.exoplayer2.drm.e).t(listenerAndHandler.a, listenerAndHandler.b)
            }
            7 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val counters = value as DecoderCounters
                dispatcher.listener.onDisabled(counters)
            }
            8 -> {
                val factory = target as PriorityThreadFactory
                val runnable = value as Runnable
                // The thread priority and the StrictMode policy are applied to the thread running
                // this branch before the wrapped runnable starts, so the runnable runs under both.
                // A null policy leaves the current policy unchanged.
                android.os.Process.setThreadPriority(factory.threadPriority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            9 -> {
                val testSuite = target as com.ironsource.mediationsdk.testSuite.e.b_2
                val script = value as String
                // The "javascript:" prefix makes loadUrl evaluate the script in the current page.
                testSuite.c.loadUrl("javascript:" + script)
            }
            // Branches 10 to 16 and the default branch each pass target first and value second to
            // a static helper.
            10 -> d2_2.a(target as d2_2, value as Context)
            11 -> w1_2.a(target as w1_2, value as Context)
            12 -> ShowOperationState.b(target as ShowOperationState, value as String)
            13 -> fj.g(target as fj, value as AdRequestError)
            // Target must be a Set, and its element type is not checked.
            14 -> i30.k(target as Set<Nothing>, value as VideoAd)
            15 -> ty0.d(target as ty0, value as ty0.b_2)
            16 -> InterstitialAd.a(target as InterstitialAd, value as AdRequest)
            else -> com.yandex.mobile.ads.nativeads.t_2.d(target as com.yandex.mobile.ads.nativeads.t_2, value as SliderAd)
        }
    }
}
