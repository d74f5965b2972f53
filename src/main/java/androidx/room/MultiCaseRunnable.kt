package androidx.room

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cleversolutions.internal.content.ViewContent
import com.google.android.material.search.k_2
import com.google.android.material.search.m_2
import com.my.target.j4_2
import com.my.target.m5_2
import core.Worker
import sdk.Initializer

/**
 * Runs one action on target, chosen by kind. target must have the type that branch casts to, or
 * run throws ClassCastException.
 */
class MultiCaseRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Kind 9 and every unlisted kind fall to the final banner branch.
        when (kind) {
            0 -> {
                target as InvalidationTracker
                target.refreshVersionsAsync()
            }
            1 -> (target as SupportSQLiteDatabase).beginTransaction()
            2 -> (target as SupportSQLiteStatement).execute()
            3 -> {
                target as ViewContent
                target.adController.onDestroyed()
            }
            4 -> {
                target as Worker
                // The value is read and discarded, so only its evaluation happens before start.
                Worker.Settings.value
                target.start()
            }
            5 -> {
                target as m_2
                // The view starts shifted down by its own height before the animator set runs. For
                // example, a 200 px tall view begins 200 px lower.
                target.c.setTranslationY(target.c.getHeight().toFloat())
                val set = target.g(true)
                set.addListener(k_2(target))
                set.start()
            }
            // target!! throws NullPointerException on null. getDeclaredMethod looks only at the
            // target's own class, so another type throws NoSuchMethodException. An error inside
            // the method arrives wrapped in InvocationTargetException.
            6 -> {
                // target is Material's package-private SideSheetBehavior.StateSettlingTracker; its settle
                // step (continue settling, or set the target state) is the tracker's own runnable body.
                target!!.javaClass.getDeclaredMethod("lambda\$new\$0").apply { isAccessible = true }.invoke(target)
            }
            7 -> {
                target as Context
                Initializer.initialized
                // The three setup calls run in this order on the same context.
                j4_2.c(target)
                com.my.target.j1_2.c().c(target)
                m5_2.a(target)
            }
            8 -> {
                target as Function0<*>
                // The lambda's return value is discarded.
                target.invoke()
            }
            else -> {
                target as com.yandex.mobile.ads.banner.d_2
                com.yandex.mobile.ads.banner.d_2.c(target)
            }
        }
    }
}
