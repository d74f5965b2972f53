// Stand-in for the CAS list of bundled mediation networks under an obfuscated foreign name: AdMob only.
package com.android.billingclient.api

object p_2 {
    @JvmStatic
    fun R(): Iterable<String> = listOf("AdMob")
}
