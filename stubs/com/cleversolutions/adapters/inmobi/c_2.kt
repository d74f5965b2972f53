// Stand-in for the CAS InMobi bid unit (obfuscated name), for compilation only.
package com.cleversolutions.adapters.inmobi

import android.content.Context

open class c_2 {
    @JvmField var o: Any? = null
    @JvmField var r: String? = null
    @JvmField var n: Any? = null
    @JvmField var l: Long = 0

    fun E() {}
    fun f(error: Any?) {}

    interface a_2 {
        fun k(context: Context, unit: c_2)
    }

    companion object {
        @JvmField val s: Any? = null
    }
}
