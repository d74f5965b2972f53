/*
 * Gathers several unrelated single-method implementations in one class: a preset array from bt, a
 * one-element extractor array, the result of ExecutorsRegistrar.a.get(), and a listener callback.
 * The companion adds static string, map and logging helpers. Each helper builds a value and then
 * returns it or passes it on, and no state is kept between calls.
 */
package android.support.v4.media

import com.google.android.gms.internal.ads.zzep
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.mbridge.msdk.foundation.same.report.g_2
import com.my.target.c9_2
import com.yandex.mobile.ads.impl.bt
import com.yandex.mobile.ads.impl.xs
import components.ComponentFactory
import components.HttpClient
import container.ContainerExtractor
import extractor.Extractor
import extractor.ExtractorsFactory
import inject.Provider
import json.JsonEnvironment
import json.JsonLogger
import kotlin.jvm.internal.Intrinsics
import media.Player
import org.json.JSONObject
import player.PlaybackListener
import java.util.HashMap
import util.ListenerSet

class MultiFactoryAdapter() : bt, ListenerSet.Event, ExtractorsFactory, ComponentFactory {

    /**
     * All four arguments are discarded and the call goes to the no-argument constructor, so an
     * instance keeps nothing from them.
     */
    constructor(
        reason: Int,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        eventTime: PlaybackListener.EventTime
    ) : this()

    override fun a(): Array<xs> {
        return bt.e()
    }

    override fun createExtractors(): Array<Extractor> {
        // Each call builds a new array holding a new ContainerExtractor.
        return arrayOf<Extractor>(ContainerExtractor())
    }

    override fun provideComponent(client: HttpClient): Any? {
        // The HttpClient argument is ignored, so the result depends only on ExecutorsRegistrar.a.
        return ExecutorsRegistrar.a.get()
    }

    /**
     * Throws ClassCastException when the listener is not a PlaybackListener; no other effect
     * follows.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).javaClass
    }

    companion object {

        /**
         * Goes through toString, so a null receiver counts as the four-character text "null":
         * null.sumLength(1) gives 5.
         */
        @JvmStatic
        fun String?.sumLength(sum: Int) = this.toString().length + sum

        /**
         * Appends to the caller's builder, so sb keeps the added text. With an empty sb,
         * appendAndGet(sb, 3, "ms") returns "3ms".
         */
        @JvmStatic
        fun appendAndGet(sb: StringBuilder, value: Int, append: String) =
            sb.append(value).append(append).toString()

        @JvmStatic
        fun createRequest(uuid: String) = g_2.a_2(uuid).a()

        @JvmStatic
        fun concatThree(text: String, add: String, next: String) = text + add + next

        @JvmStatic
        fun singletonMap(type: Class<*>, provider: Provider<*>): HashMap<Class<*>, Provider<*>> =
            hashMapOf(type to provider)

        /**
         * Both names are used only in the exception messages of the null checks. A null env or
         * json therefore throws before the logger is requested, and json is never read otherwise.
         */
        @JvmStatic
        fun prepareRequest(env: JsonEnvironment?, envName: String, json: JSONObject?, jsonName: String): JsonLogger {
            Intrinsics.checkNotNullParameter(env, envName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            return env!!.logger()
        }

        /**
         * Pairs are value1 under key1, value2 under key2, value3 under key3, and value4 under key4.
         * If keys repeat, later puts overwrite earlier ones.
         */
        @JvmStatic
        fun fillMap(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String) {
            map.put(key1, value1)
            map.put(key2, value2)
            map.put(key3, value3)
            map.put(key4, value4)
        }

        @JvmStatic
        fun String.logValue(code: Int, tag: String) {
            // The code is joined to the text with no separator: "id".logValue(7, tag) logs "id7".
            zzep.zze(tag, this + code)
        }

        @JvmStatic
        fun Throwable.logError(prefix: StringBuilder) {
            // The message is appended to the caller's builder, which keeps the text afterwards; a
            // null message appends "null".
            c9_2.a(prefix.append(message).toString())
        }

        @JvmStatic
        fun Int.toGradientName(): String  = when(this) {
            1 -> "NEAREST_CORNER"
            2 -> "FARTHEST_CORNER"
            3 -> "NEAREST_SIDE"
            4 -> "FARTHEST_SIDE"
            else -> "null"
        }
    }
}
