/*
 * Runs one of nine calls chosen by kind, using three untyped arguments captured at construction: a
 * database query or statement, several ad SDK load steps, or handing a task to an executor. run
 * casts first, second and third to the types its branch expects. The object keeps no state beyond
 * those fields. The one exception is branch 3, which clears the request's failure callback after
 * passing it to load.
 */
package androidx.room

import adconfig.AdConfig
import android.content.Context
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.applovin.exoplayer2.c.h_2
import com.applovin.exoplayer2.v_2
import com.cleversolutions.adapters.admob.AppOpenAgent
import com.cleversolutions.ads.mediation.MediationAppOpenAd
import com.cleversolutions.internal.impl.AppOpenAdRequest
import com.cleversolutions.internal.services.Sdk
import com.my.target.v5_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.yandex.mobile.ads.impl.cg1
import com.yandex.mobile.ads.impl.dc0
import com.yandex.mobile.ads.impl.mf0
import com.yandex.mobile.ads.impl.t90
import com.yandex.mobile.ads.impl.xf1
import tasks.ExecutorHolder
import tasks.TaskHandler

/**
 * Runs one call chosen by kind. Each branch casts first, second and third, so all three must match
 * that branch's types.
 */
class MultiCaseLoadRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        // Kind values 0 to 7 each pick a branch, and any other value, negative ones included, runs
        // the final mf0.c call.
        when (kind) {
            0 -> (first as SupportSQLiteDatabase).query(second as SupportSQLiteQuery)
            // The list is turned into an array because execSQL takes its bind arguments as an
            // array. For example, listOf(1, "a") is passed as arrayOf(1, "a").
            1 -> (first as SupportSQLiteDatabase).execSQL(second as String, (third as List<*>).toTypedArray())
            2 -> com.applovin.exoplayer2.b.g_2.a_2.f(first as com.applovin.exoplayer2.b.g_2.a_2, second as v_2, third as h_2)
            3 -> {
                // These bare casts smart-cast first, second and third for the rest of the branch.
                // A wrong type throws ClassCastException here, before anything is logged or
                // loaded.
                first as MediationAppOpenAd
                second as Context
                third as AppOpenAdRequest
                // Logging happens only when the SDK's debug flag is set, and it does not affect
                // the load.
                if (Sdk.debugMode) {
                    Log.d("CAS", "AppOpenAd Begin load adapter ad")
                }
                (first as AppOpenAgent).load(second, third.loading, third.failureCallback)
                // failureCallback is cleared once passed to load, so a later run of this branch passes
                // null as the failure callback.
                third.failureCallback = null
            }
            4 -> {
                first as ExecutorHolder
                second as Runnable
                third as TaskHandler.Result
                // The runnable and the result are wrapped in one task object, whose last
                // constructor argument 9 is passed as is. The executor receives this wrapper, not
                // second itself.
                val task = androidx.core.content.res.a_2(second, third, 9)
                // The task runs on the holder's executor, so this branch may return before the
                // task has run.
                first.executor.execute(task)
            }
            // The remaining branches forward the three arguments to static helpers in the order
            // they were captured.
            5 -> v5_2.a(first as String, second as AdConfig, third as Context)
            6 -> LoadOperationState.b(first as LoadOperationState, second as UnityAds.UnityAdsLoadError, third as String)
            7 -> dc0.b(first as dc0, second as cg1, third as xf1)
            else -> mf0.c(first as Context, second as t90, third as mf0.a_2)
        }
    }
}
