/*
 * Collects many small callbacks in one class, with the fixed kind code choosing the branch in most
 * methods. apply is the main switch. Kind 1 maps work specs, and kind 4 queries transport contexts
 * that have events, then hands the cursor to MultiCaseOvershootAdapter(4). Kind 5 reads one long
 * from a cursor, and every other kind encodes a Payload to bytes. The other methods scale a view,
 * check values, score codecs or create objects from bundles, each making a fixed call or switching
 * on kind.
 */
package androidx.constraintlayout.core.state

import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View

import androidx.arch.core.util.Function
import androidx.work.impl.model.WorkSpec

import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.h_2
import com.google.android.material.internal.i_2

import store.SQLiteEventStore

import source.RawHttpResponse

import validation.HttpCall
import validation.ListValidator

import media.Bundleable
import media.PlaybackException
import media.Player

import java.io.ByteArrayOutputStream
import java.io.IOException

import client.HttpClient
import encoding.Encoder
import payload.Payload

import mediacodec.MediaCodecInfo
import mediacodec.MediaCodecUtil

import util.Consumer
import util.ListenerSet

class MultiCaseEaseInAdapter(@JvmField val kind: Int) : Interpolator, Function<Any?, Any?>, h_2, g_2.a_2, SQLiteEventStore.Function,
    Bundleable.Creator, ListenerSet.Event, MediaCodecUtil.ScoreProvider, Consumer, i_2.a_2, HttpCall, ListValidator {

    /**
     * Kind 2 calls b() on the cast object. Every other kind treats obj as a RawHttpResponse.Entry
     * and releases its body.
     */
    override fun accept(obj: Any?) {
        when (this.kind) {
            2 -> (obj as com.applovin.exoplayer2.d.g_2.a_2).b()
            else -> (obj as RawHttpResponse.Entry).body.release()
        }
    }

    override fun apply(o: Any?): Any? {
        when (this.kind) {
            1 -> return WorkSpec.WORK_INFO_MAPPER.apply(o as List<Nothing>)
            4 -> {
                // The join keeps only contexts with at least one event, and DISTINCT removes the
                // duplicates the join produces. The column order must match what
                // MultiCaseOvershootAdapter(4) reads.
                return SQLiteEventStore.tryWithCursor(
                        (o as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOfNulls<String>(0)),
                        MultiCaseOvershootAdapter(4)) as MutableList<Any>
            }
            // Advances the cursor by one row and returns column 0 of that row as a Long, or null
            // when no row is left.
            5 -> {
                val cursor: Cursor = o as Cursor
                return if (!cursor.moveToNext()) null else java.lang.Long.valueOf(cursor.getLong(0))
            }
            else -> {
                // If encode throws IOException, the exception is dropped and the bytes written
                // before it are returned, which may be an empty array.
                val payload: Payload = o as Payload

                val encoder: Encoder = HttpClient.ENCODER
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    encoder.encode(byteArrayOutputStream, payload)
                } catch (unused: IOException) {
                }

                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    /**
     * Copies the animator's current value to both scale axes so the view scales evenly. The
     * animator must produce Float values or the cast throws.
     */
    override fun b(animator: ValueAnimator, view: View) {
        val animatedValue = animator.animatedValue as Float
        view.scaleX = animatedValue
        view.scaleY = animatedValue
    }

    /**
     * Kinds 12, 16 and 17 expect a non-empty String, and kind 20 expects a Double above 0.0. Kinds
     * 14, 21, 22, 26 and 28 and every unlisted kind expect an Int of at least 0. For example, kind
     * 20 rejects 0.0 while kind 14 accepts 0.
     */
    override fun testValue(obj: Any?): Boolean {
        when (this.kind) {
            12 -> return (obj as String).length >= 1
            14 -> return (obj as Int) >= 0
            16 -> {
                return (obj as String).length >= 1
            }
            17 -> {
                return (obj as String).length >= 1
            }
            20 -> return (obj as Double) > 0.0
            21 -> return (obj as Int) >= 0
            22 -> return (obj as Int) >= 0
            26 -> return (obj as Int) >= 0
            28 -> return (obj as Int) >= 0
            else -> {}
        }
        return (obj as Int) >= 0
    }

    /**
     * Fetches the EASE_IN interpolator from Transition on each call and returns its value at f.
     */
    override fun getInterpolation(f: Float): Float {
        return Transition.getInterpolator(Transition.EASE_IN, null).getInterpolation(f)
    }

    override fun getScore(codecInfo: Any?): Int {
        // Only "OMX.google" names score 1. Unlike MultiCaseOvershootAdapter, "c2.android" scores 0
        // and nothing scores below 0.
        return if ((codecInfo as MediaCodecInfo).name.startsWith("OMX.google")) 1 else 0
    }

    /**
     * Accepts any list with one or more elements, whatever kind is.
     */
    override fun isValid(list: MutableList<*>): Boolean {
        return list.size >= 1
    }

    /**
     * The listener must be a Player.EventListener, and it receives onSeekProcessed whatever kind
     * is.
     */
    override fun invoke(listener: Any?) {

        (listener as Player.EventListener).onSeekProcessed()

    }

    override fun fromBundle(bundle: Bundle): Bundleable {

        return PlaybackException(bundle)
    }

    override fun fromBundle_2(bundle: Bundle?): g_2 {

        return com.applovin.exoplayer2.j.c_2.c_3.d(bundle)

    }

}
