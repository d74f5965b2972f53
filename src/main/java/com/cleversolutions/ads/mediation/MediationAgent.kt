/*
 * Drives one network's ad through load, show and disposal for the mediation manager. The manager
 * calls prepare, then markLoadStart, which runs requestAd (loadAd by default) on the main thread.
 * The network code reports back through onAdLoaded or postWithDelay, which lead to handleLoaded or
 * handleLoadFailure; those set state, schedule any retry and notify the manager and loadListener.
 * show stores the content listener and posts onShowAd to the main thread, and later show callbacks
 * go to that listener through ActionTask, which routes each posted step by its action id.
 */
package com.cleversolutions.ads.mediation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.adapters.adcolony.AdColonyAgent
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.ReferenceDelegate
import com.cleversolutions.internal.content.AgentContent
import com.cleversolutions.internal.content.BaseContentWrapper
import com.cleversolutions.internal.mediation.AgentLoadListener
import com.cleversolutions.internal.mediation.AgentsManager
import com.cleversolutions.internal.mediation.DefaultNetworkInfo
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.Sdk
import java.util.concurrent.Callable

abstract class MediationAgent : BaseAgent(DefaultNetworkInfo()),
    WrapperCallback {

    internal var state = 0
    var hasPendingShow = false

    private val contentListenerHolder = ReferenceDelegate<AgentContent>(null)
    internal var contentListener by contentListenerHolder
        internal set

    private val loadListenerHolder = ReferenceDelegate<AgentLoadListener>(null)
    var loadListener by loadListenerHolder

    /**
     * Stays -1 until prepare receives a maxCpm of -0.1 or more; revenue returns this value.
     */
    private var cpm = -1.0

    // Prepare Agent to load ad
    @WorkerThread
    open fun prepare(manager: AgentsManager, maxCpm: Double, netInfo: NetworkInfo) {
        lastMessage = ""
        this.manager = manager
        networkInfo = netInfo
        // Negative sentinels such as -1 keep the previous cpm.
        if (maxCpm > -0.1)
            cpm = maxCpm
    }

    @WorkerThread
    internal abstract fun startLoading()

    @AnyThread
    override fun isCached(): Boolean {
        // True only after handleLoaded (state -1) and while loadState is still 0. show and dispose
        // reset state to 0, so a loaded ad counts as cached only until it is shown.
        return state == -1 && loadState == 0
    }

    @WorkerThread
    final override fun markLoadStart() {
        super.markLoadStart()
        ThreadHelper.runOnMain { requestAd() }
    }

    final override fun markTimedOut() {
        // Unlike the base version, this also logs the timeout and tells the manager and
        // loadListener, so a timed-out load is reported as a failure.
        loadState = 4
        logEvent("Load timeout", true)
        manager?.onAgentUpdated(this)
        loadListener?.onLoadFailed(this)
    }

    @AnyThread
    fun scheduleViewDestroy(view: Any?) {
        if (view != null) {
            try {
                // Runs destroyView on the main thread 15 ms later, through ActionTask.run and
                // call; a failure to post is only reported through error.
                ThreadHelper.postDelayedOnMain(15, ActionTask(ACTION_DESTROY_VIEW, view))
            } catch (e: Throwable) {
                error(e.toString())
            }
        }
    }

    // Called when load is successful; verifies that the ad is cached.
    @WorkerThread
    internal fun handleLoaded() {
        logInfo("Loaded [${elapsedMillis} millis]")
        state = -1
        lastMessage = ""
        loadState = 0
        // ViewAgent also needs a non-null view here. A load without one becomes failure 1001 with
        // delay -1, which retries on the back-off.
        if (isCached()) {
            manager?.onAgentUpdated(this)
            loadListener?.onLoaded(this)
        } else {
            handleLoadFailure(
                1001,
                -1,
                "Loaded but not cached"
            )
        }
    }

    // Called on load failed
    @WorkerThread
    internal fun handleLoadFailure(errorCode: Int, customDelay: Long, message: String) {
        logEvent("Failed to load: $message [${elapsedMillis} millis]", true)
        state = errorCode
        // Error 6 or 1004 waits 6 minutes and error 2 waits 10 s. Any other code keeps
        // customDelay, where 0 clears the retry and a negative value uses the back-off in
        // scheduleRetry.
        val delay = when (errorCode) {
            6, 1004 -> 360_000L
            2 -> 10_000L
            else -> customDelay
        }
        scheduleRetry(delay, message)
        manager?.onAgentUpdated(this)
        val listener = contentListener
        // Full-screen agents, and view agents that are not being shown, are disposed. If a
        // full-screen ad was being shown, its listener gets a show error and loadListener is
        // skipped. A ViewAgent that is being shown keeps its view, and only loadListener is told.
        if (this !is ViewAgent || listener == null) {
            disposeSafely()
            // dispose() clears the state; the load error stays for the waterfall's result.
            state = errorCode
            if (listener != null) {
                listener.onShowError(this, message)
                return
            }
        }
        loadListener?.onLoadFailed(this)
    }

    protected fun scheduleDestroy() {
        ThreadHelper.postOnMain(ActionTask(ACTION_ON_DESTROY))
    }

    @WorkerThread
    internal fun disposeSafely() {
        try {
            dispose()
        } catch (e: Throwable) {
            error("Dispose error: $e")
        }
    }

    // Show Ad Content
    @WorkerThread
    internal fun show(wrapper: AgentContent) {
        logEvent("Try show", true)
        // Resetting state makes isCached false, so the same load cannot be shown twice.
        state = 0
        contentListener = wrapper
        ThreadHelper.postOnMain(
            ActionTask(
                ACTION_ON_SHOW,
                null
            )
        )
    }

    @MainThread
    protected abstract fun onShowAd()

    @MainThread
    open fun onDestroyed() {}

    open fun onShowFailed(error: String) {
        // Routed to the worker thread, where ACTION_SHOW_FAILED passes the message to the content
        // listener.
        ThreadHelper.postOnWorker(ActionTask(ACTION_SHOW_FAILED, error))
    }

    @WorkerThread
    open fun dispose() {
        onDisposing()
        state = 0
        logEvent("Disposed", true)
    }

    fun error(message: String) {
        manager?.reportAgentError(message, this)
    }

    fun logEvent(message: String, isDebug: Boolean) {
        manager?.logEvent(message, this, isDebug)
    }

    fun logInfo(message: String) {
        logEvent(message, false)
    }

    open fun isSupportedByAdapter(): Boolean {
        return this !is AdColonyAgent
    }

    fun setDisplayedFlag() {
        contentListener?.let {
            // Sets the bit of value 4 on the listener's state; repeated calls change nothing more.
            it.state = it.state or 4
        }
    }

    protected fun postWithCode(errorCode: Int) {
        postWithDelay(null, errorCode, -1f)
    }

    internal fun postWithDelay(message: String?, errorCode: Int, delay: Float) {
        val handleAction = DelayedCallTask(this, message, errorCode, delay)
        // A zero delay runs the task at once on the calling thread; any other value, including -1,
        // posts it to the worker.
        if (delay == 0f)
            ThreadHelper.runNow(handleAction)
        else
            ThreadHelper.postOnWorker(handleAction)
    }

    final override val revenue: Double get() = cpm

    @WorkerThread
    final override fun onWrapperReady(wrapper: MediationAdapter) {
        throw NotImplementedError()
    }

    open fun onAdLoaded() {
        ThreadHelper.postOnWorker(ActionTask(ACTION_ON_LOADED))
    }

    fun reportRevenue(value: Double, precision: Int) {
        // value is scaled by 1000 before it is compared with cpm. With cpm at 2.0, a value of
        // 0.0015 gives 1.5 and is logged as changed.
        if (value * 1000 < revenue) logInfo("Revenue is changed")
        // Non-positive values are still sent, as 0.0 with precision 2.
        if (value > 0.0)
            contentListener?.sendImpression(this, value, precision)
        else
            contentListener?.sendImpression(this, 0.0, 2)
    }

    open fun onAdShown() {
        contentListener?.onShown(this)
    }

    fun onAdClicked() {
        contentListener?.onClick(this)
    }

    @MainThread
    open fun destroyView(view: Any?) {}

    val activity: Activity
        get() {
            // Tries the manager's context as an Activity, then the tracker's top activity, and
            // throws ActivityNotFoundException when neither exists.
            val context = manager?.context
            return context as? Activity
                ?: (Sdk.contextService as ActivityTracker).getTopActivity()
                ?: throw ActivityNotFoundException()
        }

    open fun postDelayedClose() {
        // The close is delivered 200 ms later; onClosed posts the same action to the worker at
        // once.
        ThreadHelper.postDelayed(200, ActionTask(ACTION_ON_CLOSE))
    }

    internal val context: Context
        get() = manager?.context ?: (Sdk.contextService as ActivityTracker).requireApplication()

    // Other names of the members above, as the network agents call or override them.
    var canRefreshAd = false

    @MainThread
    open fun requestAd() = loadAd()

    @MainThread
    open fun loadAd() {}

    fun performLoad() = markLoadStart()

    @WorkerThread
    open fun onDisposing() {}

    fun reportError(message: String) = error(message)
    fun logWarning(message: String) = error(message)
    fun onError(message: String?, errorCode: Int, delay: Float) = postWithDelay(message, errorCode, delay)
    fun onReward() = setDisplayedFlag()
    fun onRewarded() = setDisplayedFlag()
    fun onClosed() = ThreadHelper.postOnWorker(ActionTask(ACTION_ON_CLOSE))
    fun destroyLater(view: Any?) = scheduleViewDestroy(view)

    inner class ActionTask(
        private val actionId: Int,
        private val argument: Any? = null
    ) : Runnable, Callable<Boolean> {
        override fun run() {
            // Any Throwable from an action is caught here and reported with its action id, so a
            // failing step does not escape to the thread that ran it.
            try {
                when (actionId) {
                    ACTION_ON_CLOSE -> {
                        contentListener?.onClose(this@MediationAgent)
                    }
                    ACTION_ON_LOADED -> {
                        handleLoaded()
                    }
                    ACTION_ON_DESTROY -> {
                        try {
                            onDestroyed()
                        } catch (e: Throwable) {
                            // A failing onDestroyed is passed to postWithDelay with code 0 and
                            // delay 360.
                            postWithDelay(e.toString(), 0, 360f)
                        }
                    }
                    ACTION_ON_SHOW -> {
                        try {
                            onShowAd()
                        } catch (e: Throwable) {
                            // A failing onShowAd is reported to the content listener as a show
                            // failure.
                            onShowFailed(e.toString())
                        }
                    }
                    ACTION_SHOW_FAILED -> {
                        val listener = contentListener
                        if (listener != null) {
                            listener.onShowError(this@MediationAgent, argument as String)
                        } else
                            error("Show failed skipped because Content Listener is Null")
                    }
                    // Destroying a view is done in call(), which run() hands it to.
                    ACTION_DESTROY_VIEW -> call()
                }
            } catch (ex: Throwable) {
                error("Action $actionId exception: $ex")
            }
        }

        override fun call(): Boolean {
            val arg = argument
            // Returns true only when a view was given and destroyView ran.
            if (actionId == ACTION_DESTROY_VIEW && arg != null) {
                destroyView(arg)
                return true
            }
            return false
        }
    }

    companion object {
        private const val ACTION_ON_SHOW = 13
        private const val ACTION_ON_LOADED = 0
        private const val ACTION_ON_DESTROY = 11
        private const val ACTION_ON_CLOSE = 4
        private const val ACTION_DESTROY_VIEW = 22
        private const val ACTION_SHOW_FAILED = 12

        fun postDefaultWithDelay(agent: MediationAgent, message: String?, errorCode: Int) {
            agent.postWithDelay(message, errorCode, -1f)
        }
    }
}
