// Stand-in for a CAS threading helper under an obfuscated name: e() posts to the worker (ThreadHelper.post).
package com.cleversolutions.basement

object b_2 {
    @JvmStatic
    fun e(action: Runnable) = ThreadHelper.post(action)
}
