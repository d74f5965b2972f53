/*
 * Builds media objects from Bundles and answers several small callbacks, with the fixed kind code
 * choosing the branch in most methods. fromBundle rebuilds MediaMetadata for kind 6 and a Rating
 * for kind 7, and builds AudioAttributes for every other kind, reading each field under the key
 * the target type's keyForField gives. Nested ratings inside metadata go back through a creator of
 * this same class. testValue and fromBundle_2 switch on kind too. The remaining methods make one
 * fixed call or cast, and kind is the only state they share.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.e
import android.view.View

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.aq
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.x_2
import com.inmobi.media.ei
import com.inmobi.media.ek

import analytics.AnalyticsListener
import audio.AudioAttributes
import decoder.DecoderCounters
import feature.FeatureToggle

import validation.ErrorHandling
import validation.HttpCall
import validation.ListValidator
import validation.ValidationException

import media.Bundleable
import media.HeartRating
import media.MediaMetadata
import media.PercentageRating
import media.Rating
import media.StarRating
import media.ThumbRating

import util.Consumer
import util.ListenerSet

/**
 * kind is the only field and is set once, so an instance always takes the same branch in each
 * method that switches on it; kinds a method does not list fall to that method's final default.
 */
class MultiCaseBounceAdapter(@JvmField val kind: Int) : Interpolator, g_2.a_2, Bundleable.Creator, Consumer, ek.a_2, FeatureToggle,
    ErrorHandling.Logger, HttpCall, ListValidator, ListenerSet.Event {

    constructor(kind: Int, eventTime: AnalyticsListener.EventTime?, decoderCounters: DecoderCounters?) : this(kind)

    /**
     * Rethrows the reported exception, so a validation failure passed here reaches the caller.
     */
    override fun logError(error: ValidationException) {
        throw error
    }

    /**
     * obj must be the drm listener type, or the cast throws ClassCastException before b() runs.
     */
    override fun accept(obj: Any?) {
        (obj as com.google.android.exoplayer2.drm.e.a_2).b()
    }

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Kinds 18, 23 and 26 expect an Int and accept 0 or more. Kinds 15, 20 and 22 and every
     * unlisted kind expect a String and accept it when non-empty, since length > 0 and length >= 1
     * are the same test. A value of the wrong type throws ClassCastException, e.g. kind 18 given
     * "a".
     */
    override fun testValue(t: Any?): Boolean {
        when (this.kind) {
            15 -> return (t as String).length > 0
            18 -> return (t as Int) >= 0
            20 -> {
                return (t as String).length >= 1
            }
            22 -> {
                return (t as String).length >= 1
            }
            23 -> return (t as Int) >= 0
            26 -> return (t as Int) >= 0
        }
        return (t as String).length >= 1
    }

    /**
     * Kinds 1 to 4 each pick their own creator call; every other kind, including 0 and the 6 and 7
     * that fromBundle uses, goes to x_2.c.
     */
    override fun fromBundle_2(bundle: Bundle): g_2 {
        when (this.kind) {
            1 -> return ac_2.b(bundle)
            2 -> return aq.b(bundle)
            3 -> return com.applovin.exoplayer2.h.a.a_2.b(bundle)
            4 -> return com.applovin.exoplayer2.i.a_2.b(bundle)
        }
        return x_2.c(bundle)
    }

    /**
     * Fetches the BOUNCE interpolator from Transition on each call and returns its value at f.
     */
    override fun getInterpolation(f: Float): Float {
        return Transition.getInterpolator(Transition.BOUNCE, null).getInterpolation(f)
    }

    override fun invoke(listener: Any?) {
        when (this.kind) {
            0 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    /**
     * Any list with at least one element passes and an empty list fails, whatever kind is.
     */
    override fun isValid(list: MutableList<*>): Boolean {
        return list.size >= 1
    }

    override fun onImpressed(view: View, obj: Any?) {
        ei.b(view, obj)
    }

    /**
     * Kind 6 builds MediaMetadata, kind 7 picks a rating subtype, and every other kind falls
     * through to the AudioAttributes code at the end.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (this.kind) {
            6 -> {
                val builder = MediaMetadata.Builder()
                // Each text field has its own keyForField index, and a missing key leaves that
                // builder field null.
                builder.title = bundle.getCharSequence(MediaMetadata.keyForField(0))
                builder.artist = bundle.getCharSequence(MediaMetadata.keyForField(1))
                builder.albumTitle = bundle.getCharSequence(MediaMetadata.keyForField(2))
                builder.albumArtist = bundle.getCharSequence(MediaMetadata.keyForField(3))
                builder.displayTitle = bundle.getCharSequence(MediaMetadata.keyForField(4))
                builder.subtitle = bundle.getCharSequence(MediaMetadata.keyForField(5))
                builder.description = bundle.getCharSequence(MediaMetadata.keyForField(6))
                builder.mediaUri = bundle.getParcelable<Uri>(MediaMetadata.keyForField(7))
                // The artwork bytes and their type use separate keys, 10 and 29. The type stays
                // null, not 0, when key 29 is absent.
                val artworkData = bundle.getByteArray(MediaMetadata.keyForField(10))
                val artworkDataType: Int? =
                    if (bundle.containsKey(MediaMetadata.keyForField(29))) bundle.getInt(MediaMetadata.keyForField(29)) else null
                // clone gives the builder its own copy, so later writes to the bundle's array
                // don't reach the metadata.
                builder.artworkData = artworkData?.clone()
                builder.artworkDataType = artworkDataType
                builder.artworkUri = bundle.getParcelable<Uri>(MediaMetadata.keyForField(11))
                builder.writer = bundle.getCharSequence(MediaMetadata.keyForField(22))
                builder.composer = bundle.getCharSequence(MediaMetadata.keyForField(23))
                builder.conductor = bundle.getCharSequence(MediaMetadata.keyForField(24))
                builder.genre = bundle.getCharSequence(MediaMetadata.keyForField(27))
                builder.compilation = bundle.getCharSequence(MediaMetadata.keyForField(28))
                builder.station = bundle.getCharSequence(MediaMetadata.keyForField(30))
                builder.extras = bundle.getBundle(MediaMetadata.keyForField(1000))
                val hasUserRating = bundle.containsKey(MediaMetadata.keyForField(8))
                // Rating.CREATOR has this class's type, so nested rating bundles come back through
                // fromBundle with whatever kind that creator holds.
                val ratingCreator: MultiCaseBounceAdapter = Rating.CREATOR
                // A rating is set only when the key exists and its bundle is non-null. Otherwise
                // the builder keeps its default.
                if (hasUserRating) {
                    val ratingBundle = bundle.getBundle(MediaMetadata.keyForField(8))
                    if (ratingBundle != null) {
                        builder.userRating = ratingCreator.fromBundle(ratingBundle) as Rating
                    }
                }
                if (bundle.containsKey(MediaMetadata.keyForField(9))) {
                    val ratingBundle = bundle.getBundle(MediaMetadata.keyForField(9))
                    if (ratingBundle != null) {
                        builder.overallRating = ratingCreator.fromBundle(ratingBundle) as Rating
                    }
                }
                // These numeric and boolean fields are guarded with containsKey because getInt and
                // getBoolean return 0 or false for a missing key, and that would look the same as
                // a stored zero.
                if (bundle.containsKey(MediaMetadata.keyForField(12))) {
                    builder.trackNumber = bundle.getInt(MediaMetadata.keyForField(12))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(13))) {
                    builder.totalTrackCount = bundle.getInt(MediaMetadata.keyForField(13))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(14))) {
                    builder.folderType = bundle.getInt(MediaMetadata.keyForField(14))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(15))) {
                    builder.isPlayable = bundle.getBoolean(MediaMetadata.keyForField(15))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(16))) {
                    builder.recordingYear = bundle.getInt(MediaMetadata.keyForField(16))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(17))) {
                    builder.recordingMonth = bundle.getInt(MediaMetadata.keyForField(17))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(18))) {
                    builder.recordingDay = bundle.getInt(MediaMetadata.keyForField(18))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(19))) {
                    builder.releaseYear = bundle.getInt(MediaMetadata.keyForField(19))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(20))) {
                    builder.releaseMonth = bundle.getInt(MediaMetadata.keyForField(20))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(21))) {
                    builder.releaseDay = bundle.getInt(MediaMetadata.keyForField(21))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(25))) {
                    builder.discNumber = bundle.getInt(MediaMetadata.keyForField(25))
                }
                if (bundle.containsKey(MediaMetadata.keyForField(26))) {
                    builder.totalDiscCount = bundle.getInt(MediaMetadata.keyForField(26))
                }
                return MediaMetadata(builder)
            }
            7 -> {
                // The rating type is stored under key "0", which is 0 written in base 36. A
                // missing key gives -1, which reaches the else branch and throws. Types 0 to 3
                // hand the same bundle to the matching subtype creator.
                val ratingType: Int = bundle.getInt(Integer.toString(0, 36), -1)
                return when (ratingType) {
                    0 -> HeartRating.CREATOR.fromBundle(bundle) as Rating
                    1 -> PercentageRating.CREATOR.fromBundle(bundle) as Rating
                    2 -> StarRating.CREATOR.fromBundle(bundle) as Rating
                    3 -> ThumbRating.CREATOR.fromBundle(bundle) as Rating
                    else -> throw IllegalArgumentException(e.c(31, "Unknown RatingType: ", ratingType)
                    )
                }
            }
        }
        // Each audio field falls back to a default when its key is absent: 0 for contentType,
        // flags and spatializationBehavior, and 1 for usage and allowedCapturePolicy. An empty
        // bundle therefore yields AudioAttributes(0, 0, 1, 1, 0).
        val contentType: Int = if (bundle.containsKey(AudioAttributes.keyForField(0))) bundle.getInt(AudioAttributes.keyForField(0)) else 0
        val flags: Int = if (bundle.containsKey(AudioAttributes.keyForField(1))) bundle.getInt(AudioAttributes.keyForField(1)) else 0
        val usage: Int = if (bundle.containsKey(AudioAttributes.keyForField(2))) bundle.getInt(AudioAttributes.keyForField(2)) else 1
        val allowedCapturePolicy: Int = if (bundle.containsKey(AudioAttributes.keyForField(3))) bundle.getInt(AudioAttributes.keyForField(3)) else 1
        val spatializationBehavior: Int = if (bundle.containsKey(AudioAttributes.keyForField(4))) bundle.getInt(AudioAttributes.keyForField(4)) else 0
        return AudioAttributes(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior)
    }
}
