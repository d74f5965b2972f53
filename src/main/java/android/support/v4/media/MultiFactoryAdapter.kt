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

class d_2() : bt, ListenerSet.Event, ExtractorsFactory, ComponentFactory {

    /**
     * The arguments are discarded, so this builds the same object as the no-argument constructor.
     */
    constructor(
        audioFormat: Int,
        durationUs: Player.PositionInfo,
        availableFormats: Player.PositionInfo,
        adFormatsSampler: PlaybackListener.EventTime
    ) : this()

    override fun a(): Array<xs> {
        return bt.e()
    }

    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(ContainerExtractor())
    }

    override fun provideComponent(client: HttpClient): Any? {
        return ExecutorsRegistrar.a.get()
    }

    /**
     * Only the cast has an effect. An argument that is not a PlaybackListener throws.
     */
    override fun invoke(p1: Any?) {
        (p1 as PlaybackListener).javaClass
    }

    companion object {

        /**
         * A null receiver counts as 4 characters, because its toString is "null". For example,
         * null.sumLength(2) is 6 and "ab".sumLength(2) is 4.
         */
        @JvmStatic
        fun String?.sumLength(sum: Int) = this.toString().length + sum

        @JvmStatic
        fun appendAndGet(sb: StringBuilder, value: Int, append: String) =
            sb.append(value).append(append).toString()

        @JvmStatic
        fun createRequest(uuid: String) = g_2.a_2(uuid).a()

        @JvmStatic
        fun concatThree(text: String, add: String, next: String) = text + add + next

        @JvmStatic
        fun singletonMap(value: Class<*>, handler: Provider<*>): HashMap<Class<*>, Provider<*>> =
            hashMapOf(value to handler)

        /**
         * Both checks run first and throw if either value is null, so the later !! never fails.
         * The name arguments appear only in the exception message.
         */
        @JvmStatic
        fun prepareRequest(env: JsonEnvironment?, envName: String, json: JSONObject?, jsonName: String): JsonLogger {
            Intrinsics.checkNotNullParameter(env, envName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            return env!!.logger()
        }

        /**
         * Pairs are value under add, next under next1, sum under status, and keep under value1. If
         * keys repeat, later puts overwrite earlier ones.
         */
        @JvmStatic
        fun fillMap(value: Int, map: HashMap<String, Int>, add: String, next: Int, next1: String, sum: Int, status: String, keep: Int, value1: String) {
            map.put(add, value)
            map.put(next1, next)
            map.put(status, sum)
            map.put(value1, keep)
        }

        @JvmStatic
        fun String.logValue(code: Int, brandName: String) {
            zzep.zze(brandName, this + code)
        }

        @JvmStatic
        fun Throwable.logError(kind: StringBuilder) {
            // A null message is appended as the text "null".
            c9_2.a(kind.append(message).toString())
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
