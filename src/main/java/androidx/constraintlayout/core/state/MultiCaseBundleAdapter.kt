/*
 * Supplies a second shared implementation of many single-method callbacks, selected per instance
 * by an integer, alongside the one above. It moves views vertically, evaluates an ease-out curve,
 * reports the minimum SDK, decodes ratings, track groups, track overrides and video sizes from
 * bundles, and dispatches fixed events to listeners. Only the variant is stored, so calls never
 * depend on one another.
 */
package androidx.constraintlayout.core.state

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.az
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.h.ad
import com.applovin.exoplayer2.l.h_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.i_2
import com.yandex.mobile.ads.common.InitializationListener
import d1.Id3Decoder
import e0.SQLiteEventStore
import f0.SynchronizationException
import g1.TrackGroup
import g1.TrackGroupArray
import g9.ListValidator
import g9.ValueValidator
import media.Bundleable
import media.ExoPlaybackException
import media.ExoTimeoutException
import media.HeartRating
import media.Player
import media.ThumbRating
import java.util.Collections
import l3.RegularImmutableList
import m3.Ints
import o4.LibraryVersionComponent
import v1.DefaultTrackSelector
import v1.TrackSelectionOverrides
import y1.Assertions
import y1.BundleableUtil
import y1.Consumer
import y1.ListenerSet
import z1.VideoSize

/**
 * Shared implementation of several callback interfaces; [variant] selects the behaviour
 * of the methods that serve more than one purpose.
 */
class MultiCaseBundleAdapter(@JvmField val variant: Int) :
    Interpolator,
    g_2.a_2,
    h_2,
    InitializationListener,
    SQLiteEventStore.Function,
    ListenerSet.Event,
    Bundleable.Creator,
    Consumer,
    Id3Decoder.FramePredicate,
    i_2.a_2,
    LibraryVersionComponent.VersionExtractor,
    Continuation<Any?, Any?>,
    com.google.android.material.tabs.d_2.b_2,
    ValueValidator,
    ListValidator {
    /**
     * Copies the animator's current value into the vertical offset; the value must be a Float.
     */
    override fun b(animator: ValueAnimator, view: View) {
        view.translationY = animator.animatedValue as Float
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.getInterpolator(Transition.EASE_OUT, null).getInterpolation(fraction)
    }

    /**
     * Variant 3 calls a() on the first listener type; every other variant casts to the DRM
     * listener type and calls c().
     */
    override fun accept(listener: Any?) {
        when (variant) {
            3 -> (listener as com.applovin.exoplayer2.d.g_2.a_2).a()
            else -> (listener as com.google.android.exoplayer2.drm.e.a_2).c()
        }
    }

    override fun extract(context: Context): String {
        // Returns the minimum SDK as text, for example 21 becomes "21".
        return context.applicationInfo?.minSdkVersion?.toString() ?: ""
    }

    /**
     * Variants 10, 12, 15, 16 and 17 decode a heart rating, thumb rating, track group array,
     * selection override and track selection override; any other reads keys 0 to 2 as ints
     * defaulting to 0 and key 3 as a float defaulting to 1.0 into a VideoSize.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (variant) {
            10 -> {
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0)
                // Key "1" marks whether a value was set; only then is key "2" read, otherwise the
                // no-argument instance is returned.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    HeartRating(bundle.getBoolean(Integer.toString(2, 36), false))
                } else HeartRating()
            }
            12 -> {
                // The type tag must be 3 here.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3)
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false))
                } else ThumbRating()
            }
            15 -> {
                val list = BundleableUtil.fromBundleNullableList(
                    TrackGroup.CREATOR,
                    bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)),
                    RegularImmutableList.EMPTY,
                )
                TrackGroupArray(*(list as List<TrackGroup>).toTypedArray())
            }
            16 -> {
                val groupIndex = bundle.getInt(Integer.toString(0, 36), -1)
                val tracks = bundle.getIntArray(Integer.toString(1, 36))
                val type = bundle.getInt(Integer.toString(2, 36), -1)
                // Missing index or type reads as -1 and fails this check; a missing track array
                // then throws on the non-null assertion.
                Assertions.checkArgument(groupIndex >= 0 && type >= 0)
                DefaultTrackSelector.SelectionOverride(groupIndex, tracks!!, type)
            }
            17 -> {
                // The nested group bundle is required, and a missing one throws immediately.
                val trackGroupBundle = bundle.getBundle(Integer.toString(0, 36))!!
                val trackGroup = TrackGroup.CREATOR.fromBundle(trackGroupBundle) as TrackGroup
                val tracks = bundle.getIntArray(Integer.toString(1, 36))
                // An absent track array selects the group-only constructor, an empty one gives an
                // empty list, and otherwise the list covers the whole array from index 0.
                if (tracks == null) {
                    TrackSelectionOverrides.TrackSelectionOverride(trackGroup)
                } else {
                    val trackList: List<Int> = if (tracks.isEmpty()) {
                        Collections.emptyList()
                    } else {
                        Ints.IntArrayAsList(tracks, 0, tracks.size)
                    }
                    TrackSelectionOverrides.TrackSelectionOverride(trackGroup, trackList)
                }
            }
            else -> VideoSize(
                bundle.getInt(Integer.toString(0, 36), 0),
                bundle.getInt(Integer.toString(1, 36), 0),
                bundle.getInt(Integer.toString(2, 36), 0),
                bundle.getFloat(Integer.toString(3, 36), 1.0f),
            )
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Ignores the task and always returns the Int 403.
        return 403
    }

    /**
     * Variant 23 accepts anything, 26 needs an Int of at least zero, and all others need a
     * non-empty String.
     */
    override fun isValid(value: Any?): Boolean {
        return when (variant) {
            23 -> true
            26 -> (value as Int) >= 0
            else -> (value as String).length >= 1
        }
    }

    override fun evaluate(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        // When majorVersion is 2 the fourth id is not checked, so the first three ids alone decide
        // the result; otherwise all four must match one of the two sequences.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    /**
     * Each call builds a new exception, so no two listeners share an instance.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.EventListener).onPlayerError(
            ExoPlaybackException(
                2,
                ExoTimeoutException(1),
                1003,
            ),
        )
    }

    override fun apply(input: Any?): Any? {
        // Always throws; the input must be a Throwable and becomes the cause.
        throw SynchronizationException("Timed out while trying to open db.", input as Throwable)
    }

    override fun onInitializationCompleted() {
        Log.v("CAS", "YandexAds Initialized in second process")
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return when (variant) {
            1 -> ak(bundle)
            2 -> az.c(bundle)
            4 -> ad.b(bundle)
            5 -> com.applovin.exoplayer2.j.i_2.b(bundle)
            else -> com.applovin.exoplayer2.o_2.b(bundle)
        }
    }

    /**
     * Passes only lists with at least one element.
     */
    override fun isValid(list: List<*>): Boolean {
        return list.size >= 1
    }
}
