/*
 * Reads transport contexts from a database cursor, scores media codecs by name, checks values and
 * lists, and rebuilds star ratings and track-group info from bundles. apply reads columns 1 to 3
 * in the order produced by the query in MultiCaseEaseInAdapter kind 4. fromBundle reads keys that
 * are small indices written in base 36. Kind 6 selects star ratings there, and every other kind
 * selects track groups. Apart from kind, which is set once, nothing is kept between calls.
 */
package androidx.constraintlayout.core.state

import android.database.Cursor
import android.os.Bundle
import android.util.Base64

import com.applovin.exoplayer2.ax
import com.applovin.exoplayer2.g_2
import com.google.android.material.textfield.TextInputLayout

import analytics.AnalyticsListener

import tracking.AnalyticsTracker

import store.SQLiteEventStore

import source.TrackGroup

import validation.ErrorHandling
import validation.HttpCall
import validation.ListValidator
import validation.ValidationException

import media.Bundleable
import media.StarRating
import media.TracksInfo

import java.util.ArrayList

import scheduling.PriorityMapping

import task.TaskRunner

import transport.TransportContext

import mediacodec.MediaCodecInfo
import mediacodec.MediaCodecUtil

import util.Assertions
import util.BundleableUtil
import util.Consumer
import util.ListenerSet
import util.Util

/**
 * Like MultiCaseBounceAdapter, kind selects the behaviour only inside the methods that switch on it.
 */
class MultiCaseOvershootAdapter(@JvmField val kind: Int) : Interpolator, g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, SQLiteEventStore.Function,
    Bundleable.Creator, Consumer, MediaCodecUtil.ScoreProvider, TaskRunner.Callback,
    AnalyticsTracker.Predicate, ErrorHandling.Logger, HttpCall, ListValidator, ListenerSet.Event {

    constructor(eventTime: AnalyticsListener.EventTime?, enabled: Boolean, index: Int, kind: Int) : this(kind)

    /**
     * The exception is ignored here, whereas MultiCaseBounceAdapter rethrows it.
     */
    override fun logError(error: ValidationException) {
    }

    override fun accept(obj: Any?) {
        (obj as com.google.android.exoplayer2.drm.e.a_2).a()
    }

    /**
     * Loops until moveToNext returns false, so an empty cursor gives an empty list. Column 0, the
     * id, is selected by the query but not read here.
     */
    override fun apply(obj: Any?): Any? {

        val cursor = obj as Cursor

        val list = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = TransportContext.builder()
            builder.setBackendName(cursor.getString(1))
            // The stored integer priority is turned back into its enum value through
            // PriorityMapping.
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
            val string: String? = cursor.getString(3)
            // Extras are stored as Base64 text and decoded with flags 0. A null column leaves the
            // extras null.
            builder.extras = if (string == null) null else Base64.decode(string, 0)
            list.add(builder.build())
        }

        return list
    }

    /**
     * Only kind 2 passes the five values on to d_2.f. Every other kind returns false.
     */
    override fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {

        if (this.kind != 2)
            return false

        return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5)
    }

    /**
     * Kinds 14 and 17 to 20 expect a non-empty String, and kind 22 a Double above 0.0. Kinds 15,
     * 16, 23 and 24 expect an Int of at least 0. Any other kind expects a Double in the closed
     * range 0 to 1, so 1.0 passes and 1.01 fails.
     */
    override fun testValue(obj: Any?): Boolean {
        when (this.kind) {
            14 -> {
                return (obj as String).length >= 1
            }
            15 -> return (obj as Int) >= 0
            16 -> return (obj as Int) >= 0
            17 -> {
                return (obj as String).length >= 1
            }
            18 -> {
                return (obj as String).length >= 1
            }
            19 -> {
                return (obj as String).length >= 1
            }
            20 -> {
                return (obj as String).length >= 1
            }
            22 -> return (obj as Double) > 0.0
            23 -> return (obj as Int) >= 0
            24 -> return (obj as Int) >= 0
            else -> {}
        }
        val value = obj as Double
        return value >= 0 && value <= 1
    }

    override fun finish(flag: Boolean) {
    }

    /**
     * Fetches the OVERSHOOT interpolator from Transition on each call and returns its value at f.
     */
    override fun getInterpolation(f: Float): Float {
        return Transition.getInterpolator(Transition.OVERSHOOT, null).getInterpolation(f)
    }

    /**
     * Names starting with OMX.google or c2.android score 1. "OMX.MTK.AUDIO.DECODER.RAW" scores -1
     * only when SDK_INT is below 26, and every other name scores 0. For example, that decoder on
     * SDK 26 scores 0.
     */
    override fun getScore(codecInfo: Any?): Int {
        val info = codecInfo as MediaCodecInfo
        val str = info.name
        return if (!str.startsWith("OMX.google") && !str.startsWith("c2.android"))
            (if (Util.SDK_INT < 26 && str == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0)
        else 1
    }

    /**
     * Kind 1 uses ax.c, and every other kind uses a_3.b.
     */
    override fun fromBundle_2(bundle: Bundle?): g_2 {

        when (this.kind) {
            1 -> return ax.c(bundle)
        }
        return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle)

    }

    /**
     * Every kind, listed or not, needs at least one element.
     */
    override fun isValid(list: MutableList<*>): Boolean {

        when (this.kind) {
            21 -> return list.size >= 1
            25 -> return list.size >= 1
            27 -> return list.size >= 1
            28 -> return list.size >= 1
        }
        return list.size >= 1
    }

    override fun invoke(listener: Any?) {

        when (this.kind) {
            0 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {

        when (this.kind) {

            6 -> {
                // Keys are indices in base 36, so "0" holds the rating type, which must be 2 or
                // checkArgument throws. A missing maxStars defaults to 5, and a missing star value
                // reads as -1.0f, which builds an unrated StarRating.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2)
                val maxStars = bundle.getInt(Integer.toString(1, 36), 5)
                val starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f)
                return if (starRating == -1.0f) StarRating(maxStars) else StarRating(maxStars, starRating)
            }
            else -> {

                // Reading the group first fails on a missing group before any other field is read.
                val trackGroup: TrackGroup =
                    BundleableUtil.fromNullableBundle(TrackGroup.CREATOR, bundle.getBundle(Integer.toString(0, 36))) as TrackGroup
                // A missing support array is replaced by zeros sized to the group's length. A
                // present array is used as it is, whatever its length.
                var supportArray: IntArray? = bundle.getIntArray(Integer.toString(1, 36))
                val groupLength = trackGroup.length
                if (supportArray == null) {
                    supportArray = IntArray(groupLength)
                }
                // A missing track type reads as -1.
                val trackType = bundle.getInt(Integer.toString(2, 36), -1)
                var selectedArray: BooleanArray? = bundle.getBooleanArray(Integer.toString(3, 36))
                // A missing selection array becomes all false, one entry per track in the group.
                if (selectedArray == null) {
                    selectedArray = BooleanArray(groupLength)
                }
                return TracksInfo.TrackGroupInfo(trackGroup, supportArray, trackType, selectedArray)

            }
        }
    }
}
