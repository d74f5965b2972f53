/*
 * Runs one of seven calls chosen by kind, using three arguments captured untyped at construction.
 * The calls are a database query, a WorkManager update, an InMobi load result, an input-change
 * event to a playback listener, and three other SDK calls. Each branch casts the arguments to its
 * own types, and the branches share no state. Only branch 2 writes into one of its arguments.
 */
package androidx.room

import android.webkit.ValueCallback
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.ironsource.adapters.pangle.PangleAdapter
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.core.webview.WebView
import core.Format
import decoding.ReuseInfo
import playback.EventListener
import util.Platform

/**
 * Runs one call chosen by kind. Each branch casts first, second and third to its own types, so a
 * mismatch throws ClassCastException.
 */
class MultiCaseTripleRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        // Kind values 0 to 5 each pick a branch, and any other value falls to the final WebView.a
        // call.
        when (kind) {
            0 -> (first as SupportSQLiteDatabase).query(second as SupportSQLiteQuery)
            // first is completed by chaining it to the future that updateWork returns. It
            // therefore resolves when the update finishes, not when this runnable returns.
            1 -> (first as SettableFuture<WorkManager.UpdateResult>).setFuture((second as WorkManagerImpl).updateWork(third as WorkRequest))
            2 -> {
                first as com.cleversolutions.adapters.inmobi.c_2
                // The nullable cast lets a null meta info through instead of throwing.
                second as AdMetaInfo?
                third as InMobiAdRequestStatus
                com.cleversolutions.adapters.inmobi.c_2.s
                // Null meta info is the failure path: the status is mapped and passed to first.f
                // instead.
                if (second != null) {
                    // The source name falls back to "InMobi" when the bid info has no adSourceName
                    // key.
                    first.r = second.getBidInfo().optString("adSourceName", "InMobi")
                    first.n = com.cleversolutions.ads.bidding.b_2(second.getBid())
                    // l gets the current time plus 300000 ms (five minutes). For example, at
                    // 1,000,000 ms it becomes 1,300,000.
                    first.l = System.currentTimeMillis() + 300000
                    // E is called only after r, n and l are assigned, so it sees the new values.
                    first.E()
                } else {
                    // third is used only on this path, after d_2.a converts it.
                    first.f(com.cleversolutions.adapters.inmobi.d_2.a(third))
                }
            }
            3 -> {
                first as EventListener.Dispatcher
                // Format and ReuseInfo may both be null, and they reach the listener unchanged.
                second as Format?
                third as ReuseInfo?
                Platform.version
                first.listener.onInputChanged(second, third)
            }
            4 -> PangleAdapter.i(first as String, second as PAGInterstitialRequest, third as com.ironsource.adapters.pangle.b_2)
            5 -> ShowOperationState.d(first as ShowOperationState, second as UnityAds.UnityAdsShowError, third as String)
            else -> WebView.a(first as WebView, second as String, third as ValueCallback<*>)
        }
    }
}
