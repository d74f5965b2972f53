// Stand-in for the CAS SDK entry object: the manager, the settings and the manager builder.
package com.cleversolutions.ads.android

import android.app.Activity
import android.app.Application
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdsSettings
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.mediation.MediationContextService
import com.cleversolutions.internal.impl.AdConfig
import com.cleversolutions.internal.impl.ManagerBuilderImpl

object CAS {
    @JvmStatic
    var manager: MediationManager? = null

    @JvmStatic
    val settings: AdsSettings = AdConfig()

    @JvmStatic
    fun buildManager(): ManagerBuilder = ManagerBuilderImpl()

    interface ManagerBuilder {
        fun withAdTypes(vararg adTypes: AdType): ManagerBuilder
        fun withCasId(casId: String): ManagerBuilder
        fun withConsentFlow(flow: ConsentFlow): ManagerBuilder
        fun withEnabledAdTypes(adTypeFlag: Int): ManagerBuilder
        fun withFramework(name: String, version: String): ManagerBuilder
        fun withManagerId(managerId: String): ManagerBuilder
        fun withMediationExtras(key: String, value: String): ManagerBuilder
        fun withTestAdMode(asTestMode: Boolean): ManagerBuilder
        fun withUserID(userID: String): ManagerBuilder
        fun withCompletionListener(listener: InitializationListener): ManagerBuilder
        fun initialize(application: Application): MediationManager
        fun initialize(activity: Activity): MediationManager
        fun initialize(contextService: MediationContextService): MediationManager
    }
}
