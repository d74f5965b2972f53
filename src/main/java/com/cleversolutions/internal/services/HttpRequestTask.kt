/*
 * Runs an HTTP call off the caller's thread and delivers its result back through
 * ThreadHelper.postAction. A task holding a request performs the call on ThreadHelper.executor,
 * then posts a second task that holds only the HttpResponse. That second task passes the response
 * to the callback and to the bid listener. The secondary constructor adds default headers before
 * the task is started.
 */
package com.cleversolutions.internal.services

import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidResultListener
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.bidding.BiddingRequest
import rb.q
import rb.w_2
import rb.x_2

internal class HttpRequestTask(
    val request: x_2.a_2?,
    val response: HttpResponse?,
    val callback: ResponseCallback?,
    val listener: BidResultListener?
) : Runnable {

    constructor(
        request: x_2.a_2,
        listener: BiddingRequest.ResponseHandler?,
        callback: ResponseCallback?
    ) : this(addHeaders(request), null, callback, listener)

    fun start() {
        try {
            // A task with no request does nothing here. If the executor throws, the failure is
            // delivered at once on the calling thread as a code 0 response.
            if (request != null) ThreadHelper.executor.execute(this)
        } catch (e: Throwable) {
            HttpRequestTask(null, HttpResponse(0, cause = e), callback, listener).run()
        }
    }

    override fun run() {
        val listener = listener
        val callback = callback
        val response = response
        if (response != null) {
            // The callback sees every response. The listener gets onBidResponse only when
            // parseJson returns an object; otherwise onBidFailed gets the code and the cause's
            // text, which is "null" when no exception was recorded.
            callback?.onResponse(response)
            listener?.let { l ->
                response.parseJson()?.let { l.onBidResponse(it) } ?: run {
                    l.onBidFailed(BidError(response.code, response.cause.toString()))
                }
            }
        } else {
            val request = request
            if (request != null) {
                var httpRequest = request.a()
                // Requests with a body are sent as JSON
                if (httpRequest.d != null) {
                    request.c.f("Content-Type", "application/json; charset=utf-8")
                    request.c.f("Accept", "application/json")
                    // a() is taken again so the object sent is the one obtained after the two
                    // headers were added; the first result only serves the check.
                    httpRequest = request.a()
                }
                var code = 0
                val call = w_2.d(Sdk.httpClient, httpRequest, false)
                val result = runCatching {
                    call.b().use { body ->
                        code = body.e
                        val headers = q(body.h.e())
                        // code is set before the body is read, so a later throw keeps that code in
                        // the failure response, while an earlier one leaves 0. Codes 204 and 304
                        // get an empty array, which parseJson turns into an empty object, so the
                        // listener sees a success.
                        val bytes = if (code == 204 || code == 304) ByteArray(0)
                            else body.i?.g()
                        HttpResponse(code, headers, bytes)
                    }
                }.getOrElse {
                    HttpResponse(code, cause = it)
                }
                ThreadHelper.postAction(HttpRequestTask(null, result, callback, listener))
            }
        }
    }

    fun interface ResponseCallback {
        fun onResponse(response: HttpResponse)
    }

    private companion object {

        /**
         * Mutates and returns the same object, so the caller's reference carries these headers
         * too.
         */
        fun addHeaders(request: x_2.a_2): x_2.a_2 {
            request.c.f("Accept-Charset", "UTF-8")
            request.c.f("Accept-Language", "en-US")
            request.c.f("x-openrtb-version", "2.5")
            request.c.f("User-Agent", "CAS/3.1.7")
            return request
        }
    }
}
