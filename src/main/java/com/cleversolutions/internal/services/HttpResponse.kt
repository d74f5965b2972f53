/*
 * Holds an HTTP status, headers, optional body bytes and an optional error, and decodes the body
 * as JSON.
 */
package com.cleversolutions.internal.services

import org.json.JSONObject
import org.json.JSONTokener
import rb.q

internal class HttpResponse(
    val code: Int,
    val headers: q = q(q.a_2()),
    val body: ByteArray? = null,
    val cause: Throwable? = null
) {
    fun parseJson(): JSONObject? {
        return body?.runCatching {
            // An empty body gives an empty object; a top-level non-object is wrapped, so [1,2]
            // becomes {"data":[1,2]}; a null body or bad JSON gives null.
            if (isEmpty()) return JSONObject()
            val str = String(this, Charsets.UTF_8)
            val json = JSONTokener(str).nextValue()
            if (json is JSONObject) json else JSONObject().put("data", json)
        }?.getOrNull()
    }
}
