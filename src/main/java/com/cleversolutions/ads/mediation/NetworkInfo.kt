/*
 * Describes one network entry by class name, priority and label; toJson may throw JSONException.
 */
package com.cleversolutions.ads.mediation

import org.json.JSONException

interface NetworkInfo {

    val className: String

    val priority: Int

    val networkLabel: String

    @Throws(JSONException::class)
    fun toJson(): NetworkInfoJson
}
