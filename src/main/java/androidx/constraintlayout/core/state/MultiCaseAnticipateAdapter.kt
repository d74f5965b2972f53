/*
 * Implements many unrelated single-method interfaces in one class, and the constructor's kind
 * selects what several of them do. provideComponent, validate, fromBundle, fromBundle_2 and invoke
 * each branch on their own set of kind values, so an instance fits only the roles its kind
 * matches. The remaining methods behave the same for every kind. fromBundle rebuilds media objects
 * from a Bundle whose keys are small integers written in base 36.
 */
package androidx.constraintlayout.core.state

import ads.AdPlaybackState
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.ViewGroup
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.p_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.yandex.div.view.tabs.TabView
import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.view.tabs.h_2
import com.yandex.div.view.tabs.i_2
import components.ComponentFactory
import components.HttpClient
import db.SqlStore
import json.HttpCall
import json.ListValidator
import app.ui.listeners.MultiTaskHandler
import media.Bundleable
import media.MediaItem
import media.Player
import media.Timeline
import platform.ContextValue
import player.PlaybackListener
import util.Assertions
import util.FlagSet
import util.ListenerSet
import video.ColorInfo

/**
 * kind is fixed at construction. A value that a method does not match falls into that method's
 * default branch.
 */
class MultiCaseAnticipateAdapter (
    val kind: Int
): Interpolator, g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, p_2.a_2<Any?>, SqlStore.Function, ListenerSet.Event,
Bundleable.Creator, ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.drm.f_2.b_2, ContextValue.Reader, h_2, ListValidator,
    TabView.a_2, HttpCall, ComponentFactory {

    override fun onUpdate(listener: Any?, flags: FlagSet) {
        // The cast passes for null or a PlaybackListener and throws for anything else; flags is
        // never read.
        listener as PlaybackListener?
    }

    /**
     * Each call moves the cursor one row and returns false once it is past the last row, so
     * repeated calls visit the rows in order.
     */
    override fun apply(cursor: Any?): Boolean {
        cursor as Cursor
        return cursor.moveToNext()
    }

    override fun b(): Int {
        return Int.MAX_VALUE
    }




    override fun c(group: ViewGroup?, inputHelper: androidx.core.view.inputmethod.a_2, taskHandler: MultiTaskHandler): ViewPagerFixedSizeLayout.a_2 {
        return i_2(group, inputHelper, taskHandler)
    }



    override fun provideComponent(client: HttpClient): Any? {
        // kind 0 ignores client and takes ExecutorsRegistrar.b.get(); every other kind passes
        // client to FirebaseMessagingRegistrar.a.
        return if (kind == 0) {
            ExecutorsRegistrar.b.get()
        } else {
            FirebaseMessagingRegistrar.a(client)
        }
    }

    override fun getInstallerName(context: Context): String {
        // getInstallerPackageName returns null when no installer is recorded. In that case the
        // empty string is returned and FirebaseCommonRegistrar.a is not called.
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installer != null) {
            FirebaseCommonRegistrar.a(installer)
        } else ""
    }

    override fun validate(p1: Any?): Boolean {
        // Only kind 26 expects an Int, and it accepts zero or more. Every other kind expects a
        // String of at least one character, so 24 behaves like the else branch. An argument of the
        // wrong type throws ClassCastException.
        return when (kind) {
            24 -> {
                p1 as String
                p1.length >= 1
            }
            26 -> {
                p1 as Int
                p1 >= 0
            }
            else -> {
                p1 as String
                p1.length >= 1
            }
        }
    }

    override fun isValid(p1: MutableList<*>): Boolean {
        // Both branches require at least one element, so the result is the same for every kind and
        // an empty list gives false.
        return if (kind == 28) {
            return (p1.size >= 1)
        } else {
            (p1.size >= 1)
        }
    }

    override fun release() {
    }

    override fun getInterpolation(fraction: Float): Float {
        // The interpolator is requested from Transition on every call, and fraction is passed to
        // it unchanged.
        return Transition.getInterpolator(Transition.ANTICIPATE, null).getInterpolation(fraction)
    }

    override fun evaluate(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean {
        return com.applovin.exoplayer2.g.e.g_2.c(
            p0,
            p1,
            p2,
            p3,
            p4
        )
    }

    override fun fromBundle(p0: Bundle): Bundleable {
        // Every kind other than 11, 13 and 16 builds a ColorInfo whose three ints default to -1
        // and whose byte array is null when its key is absent.
        return when (kind) {
            // For kind 11, keys are 0 to 4 in base 36, which gives "0" to "4". A missing start
            // defaults to 0 and a missing end to Long.MIN_VALUE. checkArgument rejects a negative
            // start, and a negative end other than Long.MIN_VALUE.
            11 -> MediaItem.ClippingProperties(MediaItem.ClippingConfiguration.Builder().apply {
                startPositionMs = p0.getLong(Integer.toString(0, 36), 0L).also { value ->
                    Assertions.checkArgument(value >= 0L)
                }
                endPositionMs = p0.getLong(Integer.toString(1, 36), Long.MIN_VALUE).also { value ->
                    Assertions.checkArgument(value == Long.MIN_VALUE || value >= 0L)
                }
                relativeToLiveWindow = p0.getBoolean(Integer.toString(2, 36), false)
                relativeToDefaultPosition = p0.getBoolean(Integer.toString(3, 36), false)
                startsAtKeyFrame = p0.getBoolean(Integer.toString(4, 36), false)
            })
            // For kind 13, arguments follow the parameter order of set, so key 4 is read before
            // key 3. A missing key-4 bundle falls back to AdPlaybackState.NONE, and a missing key
            // 1 falls back to -9223372036854775807.
            13 -> Timeline.Period().apply {
                set(
                    null, null,
                    p0.getInt(Integer.toString(0, 36), 0),
                    p0.getLong(Integer.toString(1, 36), -9223372036854775807L),
                    p0.getLong(Integer.toString(2, 36), 0),
                    p0.getBundle(Integer.toString(4, 36))?.let { bundle -> AdPlaybackState.CREATOR.fromBundle(bundle) as AdPlaybackState }
                        ?: AdPlaybackState.NONE,
                    p0.getBoolean(Integer.toString(3, 36)),
                )
            }
            // For kind 16, each bundle in the key-1 list becomes an AdGroup in list order, and a
            // missing list gives an empty array. Key 4 is read with getInt, so it is 0 when
            // absent.
            16 -> AdPlaybackState(null,
                p0.getParcelableArrayList<Bundle>(Integer.toString(1, 36))?.mapIndexed { index, bundle ->
                    AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle) as AdPlaybackState.AdGroup
                }?.toTypedArray() ?: arrayOf(),
                p0.getLong(Integer.toString(2, 36), 0L),
                p0.getLong(Integer.toString(3, 36), -9223372036854775807L),
                p0.getInt(Integer.toString(4, 36)))
            else -> ColorInfo(
                p0.getInt(Integer.toString(0, 36), -1),
                p0.getInt(Integer.toString(1, 36), -1),
                p0.getInt(Integer.toString(2, 36), -1),
                p0.getByteArray(Integer.toString(3, 36)),
            )
        }

    }

    override fun fromBundle_2(p0: Bundle): com.applovin.exoplayer2.g_2 {
        // Kinds 1 to 4 each pick their own b(p0) factory; any other kind, including 0, uses the
        // m.b_2 factory.
        return when (kind) {
            1 -> ab_2.c_2.b(p0)
            2 -> an.a_2.b(p0)
            3 -> com.applovin.exoplayer2.b.d_2.b(p0)
            4 -> ba_2.a_2.b(p0)
            else -> com.applovin.exoplayer2.m.b_2.b(p0)
        }
    }

    override fun invoke(listener: Any?) {
        // For kind 7, the listener must be an an.b_2 and b() is called on it. Every other kind
        // requires a Player.Listener and calls its onRenderedFirstFrame.
        when (kind) {
            7 -> (listener as an.b_2).b()
            else -> (listener as Player.Listener).onRenderedFirstFrame()
        }
    }
}
