/*
 * Loads an app-open ad through the adapter registered under "AdMob". run() first gives the shared
 * context service an application if it lacks one, then initializes that adapter with this object
 * as the WrapperCallback; onWrapperReady continues by choosing an ad unit ID, creating the ad and
 * posting a load runnable. The context field is consumed in onWrapperReady and cleared there.
 * Every failure goes through reportError, which notifies the failure callback once at most.
 */
package com.cleversolutions.internal.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.room.MultiCaseLoadRunnable

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.LoadAdCallback
import com.cleversolutions.ads.AppOpenAd
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationAppOpenAd
import com.cleversolutions.ads.mediation.WrapperCallback
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.RemoteSettings
import com.cleversolutions.internal.StubManager
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.Sdk
import com.google.android.play.core.assetpacks.f1_2

internal class AppOpenAdRequest(manager: MediationManager) : AppOpenAd(), WrapperCallback, Runnable {

    val manager: MediationManager? = manager
    val managerId: String = manager.managerId
    var failureCallback: LoadAdCallback? = null
    var ad: MediationAppOpenAd? = null
    var adCallback: AdCallback? = null
    var context: Context? = null
    var loading = false
    var initialized = false

    override fun onWrapperReady(wrapper: MediationAdapter) {
        // Falls back to the context service's context when none was set; the field is then
        // cleared, so the request keeps no context after this point.
        var context = context
        if (context == null)
            context = (Sdk.contextService as ActivityTracker).context
        this.context = null
        // The hardcoded unit applies when the ID is "demo" or the manager is in demo mode; only a
        // null manager with another ID reads settings through a StubManager; otherwise the
        // manager's own remote settings supply the ID.
        val appID = manager.let { manager ->
            if (manager == null || manager.isDemoAdMode)
                if (managerId == "demo" || (manager?.isDemoAdMode == true))
                    "ca-app-pub-3940256099942544/3419835294"
                else RemoteSettings.read(context, StubManager(managerId)).appOpenId
            else (manager as ManagerImpl).remoteSettings.appOpenId
        }
        // A null or empty ID ends the request with code 6 before the adapter is touched.
        if (appID.isNullOrEmpty()) {
            reportError(AdError(6))
            return
        }

        // The adapter must report itself initialized before it is asked to create an app-open ad.
        if (!wrapper.isInitialized()) {
            Log.w("CAS", "AppOpenAd Adapter initialization failed")
            reportError(AdError(0))
            return
        }
        if (Sdk.debugMode)
            Log.d("CAS", "AppOpenAd Adapter initialized")
        val ad = wrapper.initAppOpenAd(appID, this)
        if (ad == null) {
            Log.w("CAS", "AppOpenAd Adapter not supported required format")
            reportError(AdError(0))
            return
        }
        // The ad is stored before the load is posted, and the runnable receives it together with
        // the context and this request.
        this.ad = ad
        ThreadHelper.post(MultiCaseLoadRunnable(ad, context, this, 3))
    }

    /**
     * The callback is cleared before posting, so a second failure notifies nobody; with no
     * callback set, the error is dropped.
     */
    fun reportError(error: AdError) {
        failureCallback?.let {
            failureCallback = null
            ThreadHelper.post { it.onError(error) }
        }
    }

    override fun run() {
        // The tracker is rebuilt only when it has no application. An Activity supplies both its
        // application and itself, while any other context supplies its application context, or
        // null when that is not an Application.
        context?.let {
            if ((Sdk.contextService as ActivityTracker).application == null) {
                if (it is Activity) {
                    Sdk.updateContextService(ActivityTracker(it.application, it))
                } else {
                    Sdk.updateContextService(ActivityTracker(it.applicationContext as? Application, null))
                }
            }
        }
        f1_2.x(f1_2.y((Sdk.contextService as ActivityTracker).context), 64)

        // Adapters come back as a map keyed by network name; without an "AdMob" entry the request
        // fails with code 3.
        val adapter = MediationRegistry.createAdapters()["AdMob"] as MediationAdapter?
        if (adapter == null) {
            Log.w("CAS", "AppOpenAd Adapter not found in build")
            reportError(AdError(3))
        } else {
            adapter.initialize(this)
        }

    }
}
