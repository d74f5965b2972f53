// Stand-in for CAS string and bid-error helpers under an obfuscated foreign name.
package com.adcolony.sdk

object d1_2 {
    @JvmStatic
    fun x(message: String, separator: String): StringBuilder = StringBuilder(message).append(separator)

    class BidError(val message: String, val code: Int)

    /** A network's bid error text: no fill (3) unless it names a timeout (0). */
    @JvmStatic
    fun f(error: String?): BidError =
        if (error != null && error.contains("timeout", true)) BidError(error, 0) else BidError(error ?: "No Fill", 3)
}
