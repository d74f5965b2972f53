/*
 * Hosts one mediated banner ad in a ViewGroup: it asks for an ad, swaps in each delivered ad,
 * attaches that ad's view when the container is visible, and counts down to the next refresh. A
 * load starts in requestNextAd, which hands the current ad to a worker task; the result comes back
 * through attachAd, which posts applyAd to the main thread, and applyAd then calls
 * refreshAttachment. The fields loading, pendingLoad, adPending, currentAd and refreshCountdown
 * are shared by these paths and by RefreshTask. Teardown of an old ad always runs on the main
 * thread through AdUpdateTask or applyAd, and the wrapper itself is destroyed afterwards on a
 * worker.
 */
package com.cleversolutions.internal.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdInfo
import com.cleversolutions.ads.AdListener
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.BannerContract
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.R
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.basement.Task
import com.cleversolutions.basement.TaskHandle
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.content.ViewContent
import com.cleversolutions.internal.lastpagead.LastPageNativeAd
import com.cleversolutions.internal.mediation.AdEventListener
import com.cleversolutions.internal.services.Sdk
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * The size can come from the layout attribute read in the first init block, and an edit-mode
 * preview is built in the second. The view lays out only its first child, which is either the
 * attached ad view or the preview.
 */
open class BannerView @SuppressLint("SetTextI18n") constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : ViewGroup(context, attrs, defStyle), BannerContract, AdEventListener {

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Handle of the scheduled RefreshTask; it is cancelled and cleared whenever a new load starts
     * or the container stops being visible.
     */
    private var refreshJob: TaskHandle? = null
    /**
     * Set for the whole of a request so that tryLoadAd does not start a second one; it is cleared
     * by applyAd, dispatchError and onAdEnded.
     */
    private var loading = false
    /**
     * Set by RefreshTask instead of loading when a MEDIUM_RECTANGLE countdown expires;
     * refreshAttachment acts on it the next time the container is hidden.
     */
    private var pendingLoad = false
    private var currentAd: ViewContent? = null
    private var windowVisible = true

    /**
     * Set by attachAd before the main thread applies the ad, so hasAd already reports true in the
     * gap between the two.
     */
    private val adPending = AtomicBoolean(false)

    /**
     * Ticks left until the next refresh; -1 until applyAd sets it from refreshInterval.
     * RefreshTask lowers it by one on each run.
     */
    var refreshCountdown = -1

    // Loading mode 5 disables automatic loading
    private var autoloadEnabled =
        CAS.settings.loadingMode.let { if (it < 0) 2 else it } != 5

    /**
     * A negative value means no override, so refreshInterval falls back to the global setting.
     */
    var refreshIntervalOverride = -1

    private var sizeOverride: AdSize? = null

    /**
     * The getter always returns null and the setter keeps nothing.
     */
    override var adListener: AdListener?
        get() = null
        set(value) {}

    override var size: AdSize
        get() = sizeOverride ?: AdSize.BANNER
        set(value) {
            // The comparison uses the effective size (BANNER when unset), so setting BANNER on a
            // fresh view does not count as a change.
            val changed = size != value
            sizeOverride = value
            if (changed) {
                // A new size drops the current ad and, when autoload is on, requests a replacement
                // once the teardown runs.
                destroyAd(1001, isAutoloadEnabled())
            } else if (!hasAd() && isAutoloadEnabled()) {
                if (Sdk.debugLog) Log.v(
                    "CAS",
                    StringBuilder().append("BannerView").append(size).append(' ')
                        .append("Try load ad after Size changed")
                        .toString()
                )
                tryLoadAd()
            }
        }

    override var manager: MediationManager? = null
        get() {
            // Fills the field lazily from the global manager, and only when that manager is a
            // ManagerImpl; otherwise the getter stays null.
            if (field == null) field = CAS.manager as? ManagerImpl
            return field
        }
        set(value) {
            if (field != value) {
                // A value that is not a ManagerImpl is stored as null, and the next read falls
                // back to the global manager again.
                field = value as? ManagerImpl
                if (!hasAd() && isAutoloadEnabled()) {
                    if (Sdk.debugLog) Log.v(
                        "CAS",
                        StringBuilder().append("BannerView").append(size).append(' ')
                            .append("Try load ad after Mediation manager changed")
                            .toString()
                    )
                    tryLoadAd()
                }
            }
        }

    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            // Only the child's position depends on gravity, so a new layout pass is enough to move
            // it.
            requestLayout()
        }

    open var refreshInterval: Int
        get() {
            // Resolution order: the per-view override first, then the global setting, then 30 when
            // both are negative.
            var interval = refreshIntervalOverride
            if (interval < 0) {
                interval = CAS.settings.autoBannerRefreshInterval
                if (interval < 0) interval = 30
            }
            return interval
        }
        set(value) {
            // Values below 6 are stored as 0, so setting 4 gives an override of 0 and refreshing
            // is disabled. Only an exact 0 also cancels the running job here.
            val interval = if (value < 6) 0 else value
            refreshIntervalOverride = interval
            if (value == 0) {
                refreshJob?.cancel()
                refreshJob = null
            } else refreshCountdown = interval
        }

    /**
     * A pending ad counts as present, so autoload paths do not ask for another ad while one is on
     * its way to the main thread.
     */
    open fun hasAd() = currentAd != null || adPending.get()

    override fun isAutoloadEnabled() = autoloadEnabled

    open fun setAutoloadEnabled(enabled: Boolean) {
        autoloadEnabled = enabled
    }

    override fun loadAd() {
        // Any return value above -1 is an error code. Code 1002 is what requestNextAd returns when
        // no ManagerImpl is available, which is why it gets the warning.
        requestNextAd().let { code ->
            if (code > -1) {
                if (code == 1002) {
                    Log.w("CAS", "BannerView Load ad ignored because CAS are not initialized yet")
                }
                dispatchError(AdError(code))
            }
        }
    }

    final override fun onAdLoaded(ad: AdInfo) {
        adListener
    }

    final override fun onAdEnded(agent: MediationAgent) {
        // Clears the guard first; destroyAd can reach tryLoadAd, and tryLoadAd would do nothing
        // while loading is still set.
        loading = false
        agent.logInfo("The ad has ended, the next ad is loading.")
        // Detaches this view from the ended agent so it sends no further callbacks here.
        agent.loadListener = null
        destroyAd(1001, isAutoloadEnabled())
    }

    final override fun onClicked() {
        adListener
    }

    final override fun onAdHidden(agent: MediationAgent) {
        // Only the agent of the displayed ad matters. The task has no wrapper and no error, so it
        // just reapplies the current ad.
        if (agent == currentAd?.adController) {
            ThreadHelper.runOnMain(AdUpdateTask())
        }
    }

    @MainThread
    final override fun onShown(ad: AdInfo) {
    }

    @MainThread
    final override fun onShowFailed(message: String) {
    }

    @MainThread
    final override fun onComplete() {
    }

    @MainThread
    final override fun onClosed() {
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // refreshAttachment reads this together with isShown to decide whether the ad is attached
        // or hidden.
        windowVisible = visibility == View.VISIBLE
        refreshAttachment()
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        refreshAttachment()
    }

    fun dispatchError(error: AdError) {
        loading = false
        // An existing ad stays on screen after a failed load, so the error is posted only when
        // nothing is displayed.
        if (currentAd == null) {
            ThreadHelper.runOnMain(AdUpdateTask(error = error))
        }
    }

    @WorkerThread
    internal fun attachAd(wrapper: ViewContent) {
        // Marks an ad as pending before anything else and returns whether one was already pending.
        val registered = adPending.getAndSet(true)
        val controller = wrapper.adController
        // A LastPageNativeAd that arrives while another ad is still pending is dropped, and the
        // pending one wins.
        if (registered && controller is LastPageNativeAd) return
        currentAd?.let {
            // Detaches the old ad from this view now; the main thread hides and destroys it later
            // in applyAd.
            it.adController.loadListener = null
            it.owner = null
        }
        controller.loadListener = this
        wrapper.owner = this
        // View changes must happen on the main thread, so the swap is posted there.
        ThreadHelper.runOnMain { applyAd(wrapper) }
    }

    fun requestNextAd(): Int {
        // Without a ManagerImpl nothing is scheduled and 1002 goes back to the caller, as loadAd
        // expects.
        val m = manager as? ManagerImpl ?: return 1002
        // Stops the refresh countdown so that it cannot start a second load while this one runs.
        refreshJob?.cancel()
        refreshJob = null
        loading = true
        if (Sdk.debugLog) Log.v(
            "CAS",
            StringBuilder().append("BannerView").append(size).append(' ')
                .append("Load next ad")
                .toString()
        )
        // The worker task gets this view and the ad currently shown; -1 tells loadAd that the
        // request was queued.
        ThreadHelper.runOnWorker(app.ui.listeners.BannerLoadTask(this, currentAd))
        return -1
    }

    fun tryLoadAd() {
        if (loading) {
            if (Sdk.debugLog) Log.v(
                "CAS",
                StringBuilder().append("BannerView").append(size).append(' ')
                    .append("Already loading")
                    .toString()
            )
        } else requestNextAd()
    }

    @WorkerThread
    fun destroyAd(errorCode: Int, loadNext: Boolean) {
        val ad = currentAd
        if (ad != null) {
            // Cleared at once so that hasAd and the refresh paths see no ad before the main-thread
            // teardown runs.
            currentAd = null
            ThreadHelper.runOnMain(AdUpdateTask(ad, AdError(errorCode), loadNext))
        } else {
            // With no ad to tear down, a requested reload starts at once instead of after
            // teardown.
            if (loadNext) {
                if (Sdk.debugLog) Log.v(
                    "CAS",
                    StringBuilder().append("BannerView").append(size).append(' ')
                        .append("Try load ad after current ad destroyed")
                        .toString()
                )
                tryLoadAd()
            }
        }
    }

    /**
     * Runs on the main thread with three outcomes: tear down adWrapper when one is given, then
     * either handle error or reapply the current ad. A task built with no arguments only reapplies
     * currentAd.
     */
    internal inner class AdUpdateTask(
        private val adWrapper: ViewContent? = null,
        private val error: AdError? = null,
        private val loadNext: Boolean = false
    ) : Runnable {

        override fun run() {
            val wrapper = adWrapper
            if (wrapper != null) {
                // The wrapper is hidden and unlinked from its controller on the main thread, and
                // destroyed afterwards on a worker.
                wrapper.hide(this@BannerView)
                wrapper.owner = null
                val controller = wrapper.adController
                controller.loadListener = null
                controller.linkedObject = null
                ThreadHelper.runOnWorker { wrapper.destroy() }
            }
            if (error != null) {
                // destroyAd always passes an error, so its loadNext flag decides between reloading
                // and the listener branch.
                if (loadNext) {
                    requestNextAd()
                } else {
                    adListener
                }
                return
            }
            // Reapplying runs refreshAttachment again, which reattaches the view if it was
            // removed.
            currentAd?.also { applyAd(it) }
        }
    }

    @MainThread
    internal fun applyAd(ad: ViewContent) {
        // The ad has reached the main thread, so attachAd may accept a LastPageNativeAd again.
        adPending.set(false)
        // Applying the ad that is already current skips the swap but still resets the flags and
        // the countdown below.
        if (currentAd != ad) {
            currentAd?.let { old ->
                old.hide(this)
                old.owner = null
                val controller = old.adController
                controller.loadListener = null
                controller.linkedObject = null
                ThreadHelper.runOnWorker { old.destroy() }
            }
            currentAd = ad
        }
        loading = false
        pendingLoad = false
        // Clears the bit with value 2 in the wrapper flags and leaves all other bits as they are.
        ad.flags = ad.flags and 2.inv()
        if (refreshInterval > 0) {
            // The new ad gets a full interval. With the default 30, RefreshTask reaches 15 after
            // fifteen runs and triggers the half-way notice, then starts a reload once the count
            // falls below 0.
            refreshCountdown = refreshInterval
            if (Sdk.debugLog) Log.v(
                "CAS",
                StringBuilder().append("BannerView").append(size).append(' ')
                    .append("The ad refresh interval has been reset")
                    .toString()
            )
        }
        try {
            adListener
        } catch (e: Throwable) {
            Log.e("CAS", "BannerView On Banner ready: " + e.javaClass.name, e)
        }
        // The view is only attached here, and only if the container is visible at this moment.
        refreshAttachment()
    }

    /**
     * Holds the banner through a weak reference so that the scheduled job does not keep a
     * discarded view alive. The paths that return false are the ones logged as canceling the job,
     * and a false also comes back once the banner has been collected.
     */
    class RefreshTask(private val bannerRef: WeakReference<BannerView>) : Task() {

        override fun invoke(): Boolean {
            val banner = bannerRef.get() ?: return false
            // While the SDK is paused the countdown is frozen but the job stays alive.
            if (Sdk.isPaused()) return true
            val manager = banner.manager
            if (manager != null && !manager.isEnabled(AdType.Banner)) {
                if (Sdk.debugLog) Log.v(
                    "CAS",
                    StringBuilder().append("BannerView").append(banner.size).append(' ')
                        .append("Refresh ad job canceled: Banner manager is disabled")
                        .toString()
                )
                // A disabled banner type drops the ad and asks for a new one; requestNextAd then
                // decides what to do.
                banner.destroyAd(1002, true)
                return false
            }
            val ad = banner.currentAd
            if (ad == null) {
                if (Sdk.debugLog) Log.v(
                    "CAS",
                    StringBuilder().append("BannerView").append(banner.size).append(' ')
                        .append("Refresh ad job canceled: Banner ad wrapper is lost")
                        .toString()
                )
                return false
            }
            val controller = ad.adController
            // The countdown does not move while the controller's shown flag is set.
            if (controller.shownFlag.get()) return true
            // This threshold is 5, the same one refreshAttachment uses to start the job, so a job
            // started there is not stopped here by the interval alone.
            if (banner.refreshInterval < 5) {
                if (Sdk.debugLog) Log.v(
                    "CAS",
                    StringBuilder().append("BannerView").append(banner.size).append(' ')
                        .append("Refresh ad job canceled by user configuration")
                        .toString()
                )
                return false
            }
            banner.refreshCountdown = banner.refreshCountdown - 1
            // Integer division: an interval of 31 triggers the half-way notice when the count
            // reaches 15.
            if (banner.refreshCountdown == banner.refreshInterval / 2) {
                ad.notifyHalfRefresh(controller)
            }
            // Counting from an interval of 30, this is reached on the 31st run, when the count
            // drops from 0 to -1.
            if (banner.refreshCountdown < 0) {
                // This size is reloaded only after the container is hidden
                if (banner.size == AdSize.MEDIUM_RECTANGLE) {
                    banner.pendingLoad = true
                } else {
                    banner.tryLoadAd()
                }
                return false
            }
            return true
        }
    }

    @MainThread
    fun refreshAttachment() {
        // isShown also covers hidden ancestors, so a hidden parent stops refreshing just as a
        // hidden window does.
        if (!windowVisible || !isShown) {
            // Container is not visible: stop refreshing and hide the current ad
            refreshJob?.cancel()
            refreshJob = null
            currentAd?.hide(this)
            if (pendingLoad && refreshInterval > 0) {
                // A deferred load happens only if the current ad allows auto refresh; otherwise
                // pendingLoad stays set for a later hide.
                currentAd?.takeIf { it.adController.autoRefresh }?.let {
                    pendingLoad = false
                    if (Sdk.debugLog) Log.v(
                        "CAS",
                        StringBuilder().append("BannerView").append(size).append(' ')
                            .append("Try load new ad on hidden")
                            .toString()
                    )
                    tryLoadAd()
                }
            }
            return
        }
        val ad = currentAd
        // With banners disabled in the manager, the view asks for a new ad instead of attaching
        // the current one.
        manager?.takeIf { !it.isEnabled(AdType.Banner) }?.run { requestNextAd(); return }

        if (ad != null) {
            val controller = ad.adController
            val attached: Boolean
            val view = controller.getAdView()
            if (view == null) {
                controller.reportError("Attached banner view are null")
                attached = false
            } else if (size == controller.adSize) {
                if (view.parent != this@BannerView) {
                    // First impression or re attach to another size
                    try {
                        (view.parent as? ViewGroup)?.removeView(view)
                    } catch (e: Throwable) {
                        controller.reportError("Remove banner from parent: $e")
                    }
                    try {
                        // Clears any earlier ad view or the edit-mode preview, so the new view
                        // becomes child 0, the only child that onMeasure and onLayout handle.
                        removeAllViewsInLayout()
                    } catch (e: Throwable) {
                        controller.reportError("Remove all child: $e")
                    }
                    attached = try {
                        view.visibility = VISIBLE
                        addView(view)
                        controller.onDetached()
                        // Flag 1 marks an impression that was already shown
                        if ((ad.flags and 1) == 1) {
                            controller.logInfo("Shown")
                        } else {
                            ad.show(controller)
                            ad.logEvent("TryShow", controller)
                        }
                        true
                    } catch (e: Throwable) {
                        controller.reportError("Attach banner view: $e")
                        // A failed attach asks for a new ad straight away.
                        loadAd()
                        false
                    }
                } else attached = true
            } else {
                controller.reportError("Size not match with required: $size")
                attached = false
            }

            if (attached) {
                if (refreshInterval >= 5 && controller.autoRefresh) {
                    // A job is created only when none is active, so repeated visibility changes do
                    // not stack jobs.
                    refreshJob?.takeIf { it.isActive } ?: let {
                        // A countdown below 0 means the interval ran out while no job was running,
                        // so the view reloads instead of counting again.
                        if (refreshCountdown < 0) {
                            if (Sdk.debugLog) Log.v(
                                "CAS",
                                StringBuilder().append("BannerView").append(size).append(' ')
                                    .append("Refresh job restored but impression already done.")
                                    .toString()
                            )
                            tryLoadAd()
                            return
                        }
                        refreshJob = ThreadHelper.postDelayed(1000L, refreshTask)
                    }
                } else {
                    // With refreshing off, the half-way notice still fires once, about 10000 ms
                    // after attaching, and any running job is stopped.
                    ThreadHelper.timer.schedule(10000, Runnable { ad.notifyHalfRefresh(ad.adController) })
                    refreshJob?.cancel()
                    refreshJob = null
                }
                return
            }
        }
        // Reached when there is no ad or the ad could not be attached.
        if (isAutoloadEnabled()) {
            if (Sdk.debugLog) Log.v(
                "CAS",
                StringBuilder().append("BannerView").append(size).append(' ')
                    .append("Try load ad after container view presented but Ad not ready")
                    .toString()
            )
            tryLoadAd()
        } else {
            dispatchError(AdError(1001))
        }
    }

    init {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyle, 0)
            // The attribute values map to sizes as 1 screen-dependent, 2 BANNER, 3 width-based
            // adaptive, 4 LEADERBOARD and 5 MEDIUM_RECTANGLE; 0 and unknown values leave the
            // default.
            val value = styledAttributes.getInt(0, 0)
            styledAttributes.recycle()
            if (value != 0) {
                sizeOverride = when (value) {
                    1 -> {
                        val displayMetrics = context.resources.displayMetrics
                        // LEADERBOARD needs a screen more than 720 dp high and at least 728 dp
                        // wide; any smaller screen gets BANNER.
                        if ((displayMetrics.heightPixels / displayMetrics.density).roundToInt() > 720f &&
                            (displayMetrics.widthPixels / displayMetrics.density).roundToInt() >= 728f
                        ) AdSize.LEADERBOARD else AdSize.BANNER
                    }
                    2 -> AdSize.BANNER
                    3 -> if (isInEditMode) AdSize.BANNER else {
                        val displayMetrics = (context.applicationContext ?: context).resources.displayMetrics
                        // For example, widthPixels 1080 at density 2.625 rounds to 411 dp.
                        val realWidthDp =
                            (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
                        val realWidth = realWidthDp.toFloat()
                        val realWidthPx = displayMetrics.density * realWidth
                        // In that example 2.625 × 411 = 1078.875 < 1080, so the height is
                        // heightPixels. Otherwise, if rounding pushed past the real width, the
                        // height is the long side when the width is nearer the short side, and the
                        // short side when it is not.
                        val realHeightPx = if (realWidthPx < displayMetrics.widthPixels) {
                            displayMetrics.heightPixels
                        } else {
                            val screenShort =
                                displayMetrics.widthPixels.coerceAtMost(displayMetrics.heightPixels)
                            val screenLong =
                                displayMetrics.widthPixels.coerceAtLeast(displayMetrics.heightPixels)
                            if (realWidthPx - screenShort < (screenLong - screenShort) / 2) {
                                screenLong
                            } else {
                                screenShort
                            }
                        }
                        // With heightPixels 2340 the result is 2340 / 2.625 × 0.15 ≈ 134, capped
                        // at 90.
                        val basedOnFullHeight =
                            (realHeightPx / displayMetrics.density * 0.15f).roundToInt().coerceAtMost(90)
                        // Width brackets in dp: above 655 scales 728×90, above 632 gives 81, above
                        // 526 scales 468×60, above 432 gives 68, and anything else scales 320×50;
                        // 411 dp gives round(64.2) = 64.
                        val basedOnWidth = if (realWidthDp > 655) (realWidth / 728 * 90).roundToInt() else
                            if (realWidthDp > 632) 81 else if (realWidthDp > 526) (realWidth / 468f * 60f).roundToInt() else
                                if (realWidthDp > 432) 68 else (realWidth / 320 * 50).roundToInt()

                        // The height is the smaller of the two estimates, but at least 50; the
                        // example gives AdSize(411, 64, 2).
                        AdSize(
                            realWidthDp,
                            (basedOnWidth.coerceAtMost(basedOnFullHeight)).coerceAtLeast(50),
                            2
                        )
                    }
                    4 -> AdSize.LEADERBOARD
                    5 -> AdSize.MEDIUM_RECTANGLE
                    else -> null
                }
            }
        }
    }

    /**
     * Created once per view and handed to postDelayed each time refreshing restarts.
     */
    private val refreshTask = RefreshTask(WeakReference(this@BannerView))

    init {
        if (isInEditMode) {
            val previewSize = sizeOverride ?: AdSize.BANNER
            addView(TextView(context).apply {
                setBackgroundColor(Color.rgb(0, 196, 147))
                setTextColor(Color.BLACK)
                text = "CAS Banner View"
                gravity = Gravity.CENTER
            }, previewSize.run {
                // Type 2 is the type used for the adaptive size above; its preview spans the full
                // screen width instead of the size's own width.
                if (type == 2) {
                    context.resources.displayMetrics.widthPixels
                } else getWidth(context)
            }, previewSize.getHeight(context))
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Only the first visible child is placed; a GONE or missing child leaves the view empty.
        getChildAt(0)?.takeIf { it.visibility != GONE }?.let { child ->
            val width = child.measuredWidth
            val height = child.measuredHeight
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                // Height 100 with a child of 50 and no padding gives y = 25.
                Gravity.CENTER_VERTICAL -> paddingTop + (bottom - top - height).coerceAtLeast(0) / 2
                Gravity.BOTTOM -> bottom - top - paddingBottom - height
                else -> paddingTop
            }
            val x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> paddingLeft +
                        (right - left - paddingLeft - paddingRight - width).coerceAtLeast(0) / 2
                // Right alignment uses the full width and ignores paddingRight.
                Gravity.RIGHT -> right - left - width
                else -> paddingLeft
            }
            child.layout(x, y, x + width, y + height)
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int
        var height: Int
        val child = getChildAt(0)
        if (child != null && child.visibility != GONE) {
            // The ad view's measured size drives the container when it is present and visible.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            width = child.measuredWidth
            height = child.measuredHeight
        } else {
            // With no child, the container reserves the ad size so that the layout does not jump
            // when the ad arrives.
            val adSize = size
            height = adSize.getHeight(context)
            width = adSize.getWidth(context)
        }
        width = width.coerceAtLeast(suggestedMinimumWidth)
        height = height.coerceAtLeast(suggestedMinimumHeight)
        // resolveSize lets EXACTLY and AT_MOST specs from the parent override or cap the wanted
        // size.
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }
}
