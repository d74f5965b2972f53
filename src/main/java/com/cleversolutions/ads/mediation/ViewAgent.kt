/*
 * Base for agents whose ad is a view placed in a layout rather than shown full screen. prepare
 * copies the manager's AdSize and maps Banner, Leader and MRec to sizeType 0, 1 and 2, and
 * createLayoutParams maps that back to a width and height. isCached also requires getAdView to
 * return a view. The show hooks do nothing, and a show failure is sent back as a load failure with
 * code 0.
 */
package com.cleversolutions.ads.mediation

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdSize
import com.cleversolutions.internal.mediation.AgentsManager
import java.util.concurrent.atomic.AtomicBoolean

abstract class ViewAgent(
    var autoRefresh: Boolean = true
) : MediationAgent() {

    internal val shownFlag = AtomicBoolean(false)
    protected var sizeType = -1
    var shortRefreshInterval = false
    var linkedObject: Any? = null
    internal var adSize = AdSize.Banner

    abstract fun getAdView(): View?

    // Prepare Agent to load ad
    final override fun prepare(manager: AgentsManager, maxCpm: Double, netInfo: NetworkInfo) {
        super.prepare(manager, maxCpm, netInfo)
        val nAdSize = manager.adSize
        // A null size leaves adSize and sizeType at their previous values.
        if (nAdSize != null) {
            adSize = nAdSize
            sizeType = when (nAdSize) {
                AdSize.Banner -> {
                    0
                }
                AdSize.Leader -> {
                    1
                }
                AdSize.MRec -> {
                    2
                }
                else -> {
                    -1
                }
            }
        }
    }

    @WorkerThread
    protected open fun onPrepareAd() {
    }

    @MainThread
    open fun onAttached() {
    }

    @MainThread
    open fun onDetached() {
    }

    @MainThread
    override fun destroyView(view: Any?) {
        // Arguments that are not Views, and views without a ViewGroup parent, are left untouched.
        if (view is View) {
            val parent = view.parent
            (parent as? ViewGroup)?.let {
                // Removes the given view, which need not be the current adView, from its parent.
                it.removeView(view)
                logInfo("View removed from parent on Destroy")
            }
        }
    }

    /**
     * View agents send no delayed close, so nothing is posted.
     */
    final override fun postDelayedClose() {
    }

    final override fun onShowAd() {}

    final override fun onShowFailed(error: String) {
        // Goes through postWithDelay with code 0 and delay -1, so it is handled as a load failure
        // posted to the worker.
        postWithDelay(error, 0, -1f)
    }

    final override fun onAdShown() {}

    @WorkerThread
    override fun isCached(): Boolean {
        return super.isCached() && getAdView() != null
    }

    protected fun createLayoutParams(): RelativeLayout.LayoutParams {
        val ctx = context
        val size = when (sizeType) {
            0 -> {
                AdSize.Banner
            }
            1 -> {
                AdSize.Leader
            }
            2 -> {
                AdSize.MRec
            }
            else -> {
                // Any other size (sizeType -1) uses the stored adSize, so that size's own width
                // and height apply.
                adSize
            }
        }
        return RelativeLayout.LayoutParams(size.getWidth(ctx), size.getHeight(ctx))
    }
}
