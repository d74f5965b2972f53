// Stand-in for the CAS InMobi error mapper (obfuscated name), for compilation only.
package com.cleversolutions.adapters.inmobi

object d_2 {
    @JvmStatic
    fun a(status: Any?): Any? = status
}
