/*
 * Carries one AdCallback notification to the main thread. post stores a code and a payload, and
 * only when a callback exists it schedules this runnable through ThreadHelper; run then hands both
 * to dispatch. Because code and payload live in fields, each call site builds a new dispatcher for
 * each post. dispatch maps each code to one callback method and casts the payload to the type that
 * method takes.
 */
package com.cleversolutions.internal.content

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdImpression
import com.cleversolutions.ads.ImpressionCallback
import com.cleversolutions.basement.ThreadHelper

/**
 * Codes 7 and 4 are composites that dispatch other codes in turn; any code not listed does
 * nothing.
 */
internal const val CContent_onClicked = 0
internal const val CContent_onCompleted = 1
internal const val CContent_onClosed = 2
internal const val CContent_onShowFailed = 3
internal const val CContent_failWithClose = 4
internal const val CContent_onShown = 5
internal const val CContent_onPaid = 6
internal const val CContent_onShownWithImpression = 7

internal class CallbackDispatcher(private val callback: AdCallback?) : Runnable {
    private var code = -1
    private var payload: Any = Unit

    fun post(code: Int, obj: Any) {
        this.code = code
        payload = obj
        if (callback != null) ThreadHelper.runOnMainThread(this)
    }

    override fun run() {
        callback?.let {
            dispatch(it, code, payload)
        }
    }

    companion object {
        @Suppress("LocalVariableName")
        fun dispatch(callback: AdCallback, code: Int, payload: Any) {
            try {
                when (code) {
                    CContent_onClicked -> callback.onClicked()
                    CContent_onCompleted -> callback.onComplete()
                    CContent_onClosed -> callback.onClosed()
                    // Listeners that are not ImpressionCallback skip onPaid silently.
                    CContent_onPaid -> (callback as? ImpressionCallback)?.onPaid(payload as AdImpression)
                    CContent_onShown -> callback.onShown(payload as AdImpression)
                    CContent_onShowFailed -> {
                        callback.onShowFailed(payload as String)
                    }
                    // Each nested dispatch has its own try, so onPaid still runs if onShown
                    // throws. Likewise onClosed runs after a failing onShowFailed, and for that
                    // pair the payload must be a String.
                    CContent_onShownWithImpression -> {
                        dispatch(callback, CContent_onShown, payload)
                        dispatch(callback, CContent_onPaid, payload)
                    }
                    CContent_failWithClose -> {
                        dispatch(callback, CContent_onShowFailed, payload)
                        dispatch(callback, CContent_onClosed, payload)
                    }
                }
            } catch (e: Throwable) {
                logE(e, "Callback: $code")
            }
        }
    }
}
