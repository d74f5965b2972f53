/*
 * Provides one class that stands in for many single-method callbacks: animation updates, an
 * interpolator, component factories, a cursor check, bundle decoders, listener dispatch and value
 * and list validators. The constructor's integer is the only state, and methods that serve several
 * purposes (create, fromBundle, fromBundle_2, isValid on a value) branch on it. Each call is
 * independent, so no call order is required. The one shared object is the lazily created global
 * registrar that create hands to the publisher.
 */
package androidx.constraintlayout.core.state

import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.View
import com.applovin.exoplayer2.aj
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.h.ac_2
import com.applovin.exoplayer2.l.h_2
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.internal.i_2
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import e0.SQLiteEventStore
import g1.TrackGroup
import g9.ListValidator
import g9.ValueValidator
import media.Bundleable
import media.Format
import media.PercentageRating
import app.player.validation.AnalyticsListener
import l3.ImmutableMap
import l3.RegularImmutableList
import o4.DefaultUserAgentPublisher
import o4.GlobalLibraryVersionRegistrar
import o4.LibraryVersion
import o4.LibraryVersionComponent
import v1.TrackSelectionOverrides
import w3.ComponentContainer
import w3.ComponentFactory
import w3.Qualified
import y1.Assertions
import y1.BundleableUtil
import y1.ListenerSet
import z1.ColorInfo

/**
 * Shared implementation of several callback interfaces; [variant] selects the behaviour
 * of the methods that serve more than one purpose.
 */
class MultiCaseAdapter(@JvmField val variant: Int) :
    Interpolator,
    g_2.a_2,
    h_2,
    SQLiteEventStore.Function,
    Bundleable.Creator,
    i_2.a_2,
    LibraryVersionComponent.VersionExtractor,
    ValueValidator,
    ListValidator,
    ComponentFactory,
    ListenerSet.Event {

    /**
     * Drops the event time and the middle argument, so an instance built this way behaves exactly
     * like one built with only the variant.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, ignored: Int, variant: Int) : this(variant)

    /**
     * Copies the animator's current value into the horizontal offset; a non-Float animated value
     * throws ClassCastException.
     */
    override fun b(animator: ValueAnimator, view: View) {
        view.translationX = animator.animatedValue as Float
    }

    /**
     * Fetches the ease-in-out curve on every call and evaluates it at the given fraction.
     */
    override fun getInterpolation(fraction: Float): Float {
        return Transition.getInterpolator(Transition.EASE_IN_OUT, null).getInterpolation(fraction)
    }

    /**
     * Variant 0 delegates to the installations registrar; every other variant builds a user-agent
     * publisher from all unqualified LibraryVersion entries plus the shared registrar.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (variant) {
            0 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                val set = container.setOf(Qualified.unqualified(LibraryVersion::class.java))
                // Lazily created shared registrar, guarded by double-checked locking.
                var registrar = GlobalLibraryVersionRegistrar.INSTANCE
                if (registrar == null) {
                    synchronized(GlobalLibraryVersionRegistrar::class.java) {
                        registrar = GlobalLibraryVersionRegistrar.INSTANCE
                        // Rechecking after taking the lock stops a second thread that also saw
                        // null from replacing the instance the first thread stored.
                        if (registrar == null) {
                            registrar = GlobalLibraryVersionRegistrar()
                            GlobalLibraryVersionRegistrar.INSTANCE = registrar
                        }
                    }
                }
                DefaultUserAgentPublisher(set, registrar)
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Nothing to dispatch to the listener for these events.
    }

    override fun extract(context: Context): String {
        // Returns the target SDK as decimal text, for example 33 becomes "33"; a null
        // applicationInfo gives the fallback instead.
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    override fun apply(input: Any?): Any? {
        // The input must be a Cursor; the result is a Boolean that is true when it has at least
        // one row, and the cursor is left open for the caller.
        val cursor = input as Cursor
        return cursor.count > 0
    }

    /**
     * Variant 8 decodes a Format, 9 a PercentageRating, 10 a TrackGroup, and any other value a
     * TrackSelectionOverrides.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (variant) {
            8 -> {
                val builder = Format.Builder()
                // The class loader is set before any parcelable is read so that Metadata and
                // DrmInitData can be unmarshalled.
                bundle.classLoader = BundleableUtil::class.java.classLoader
                val defaultFormat = Format.DEFAULT
                // Every absent key falls back to the matching field of Format.DEFAULT, so a
                // partial bundle still yields a complete format.
                builder.a = bundle.getString(Format.keyForField(0)) ?: defaultFormat.c
                builder.b = bundle.getString(Format.keyForField(1)) ?: defaultFormat.d
                builder.c = bundle.getString(Format.keyForField(2)) ?: defaultFormat.e
                builder.d = bundle.getInt(Format.keyForField(3), defaultFormat.f)
                builder.e = bundle.getInt(Format.keyForField(4), defaultFormat.g)
                builder.f = bundle.getInt(Format.keyForField(5), defaultFormat.h)
                builder.g = bundle.getInt(Format.keyForField(6), defaultFormat.i)
                builder.h = bundle.getString(Format.keyForField(7)) ?: defaultFormat.k
                builder.i = bundle.getParcelable<Metadata>(Format.keyForField(8)) ?: defaultFormat.l
                builder.j = bundle.getString(Format.keyForField(9)) ?: defaultFormat.m
                builder.k = bundle.getString(Format.keyForField(10)) ?: defaultFormat.n
                builder.l = bundle.getInt(Format.keyForField(11), defaultFormat.o)
                // Byte arrays are stored under numbered keys; reading stops at the first missing one.
                val initializationData = ArrayList<ByteArray>()
                var index = 0
                while (true) {
                    // Suffixes are base 36, so index 0 reads key "_0", 10 reads "_a", 35 reads
                    // "_z" and 36 reads "_10"; a gap in the numbering hides all later arrays.
                    val byteArray = bundle.getByteArray(
                        Format.keyForField(12) + "_" + Integer.toString(index, 36),
                    ) ?: break
                    initializationData.add(byteArray)
                    index++
                }
                builder.m = initializationData
                // Has no default, so a missing key leaves the DRM data null.
                builder.n = bundle.getParcelable<DrmInitData>(Format.keyForField(13))
                builder.o = bundle.getLong(Format.keyForField(14), defaultFormat.r)
                builder.p = bundle.getInt(Format.keyForField(15), defaultFormat.s)
                builder.q = bundle.getInt(Format.keyForField(16), defaultFormat.t)
                builder.r = bundle.getFloat(Format.keyForField(17), defaultFormat.u)
                builder.s = bundle.getInt(Format.keyForField(18), defaultFormat.v)
                builder.t = bundle.getFloat(Format.keyForField(19), defaultFormat.w)
                builder.u = bundle.getByteArray(Format.keyForField(20))
                builder.v = bundle.getInt(Format.keyForField(21), defaultFormat.y)
                // Color info is stored as a nested bundle and decoded through ColorInfo.CREATOR.
                builder.w = BundleableUtil.fromNullableBundle(
                    ColorInfo.CREATOR,
                    bundle.getBundle(Format.keyForField(22)),
                ) as ColorInfo?
                builder.x = bundle.getInt(Format.keyForField(23), defaultFormat.A)
                builder.y = bundle.getInt(Format.keyForField(24), defaultFormat.B)
                builder.z = bundle.getInt(Format.keyForField(25), defaultFormat.C)
                builder.A = bundle.getInt(Format.keyForField(26), defaultFormat.D)
                builder.B = bundle.getInt(Format.keyForField(27), defaultFormat.E)
                builder.C = bundle.getInt(Format.keyForField(28), defaultFormat.F)
                builder.D = bundle.getInt(Format.keyForField(29), defaultFormat.G)
                Format(builder)
            }
            9 -> {
                // Key "0" holds the rating type and must be 1, otherwise checkArgument throws
                // before anything else is read.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1)
                val percent: Float = bundle.getFloat(Integer.toString(1, 36), -1.0f)
                // A missing percentage reads as -1 and selects the no-argument constructor; a
                // stored 42.5 gives PercentageRating(42.5).
                if (percent == -1.0f) PercentageRating() else PercentageRating(percent)
            }
            10 -> {
                // A missing list becomes the empty list, and each entry is decoded with
                // Format.CREATOR.
                val list = BundleableUtil.fromBundleNullableList(
                    Format.CREATOR,
                    bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)),
                    RegularImmutableList.EMPTY,
                )
                val id = bundle.getString(Integer.toString(1, 36), "")
                TrackGroup(id, *(list as List<Format>).toTypedArray())
            }
            else -> {
                val list = BundleableUtil.fromBundleNullableList(
                    TrackSelectionOverrides.TrackSelectionOverride.CREATOR,
                    bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)),
                    RegularImmutableList.EMPTY,
                )
                // Keys each override by its track group, so the resulting map lets the group look
                // up its override.
                val builder = ImmutableMap.Builder<TrackGroup, TrackSelectionOverrides.TrackSelectionOverride>(4)
                for (i in 0 until list.size) {
                    val override = list[i] as TrackSelectionOverrides.TrackSelectionOverride
                    builder.put(override.c, override)
                }
                TrackSelectionOverrides(builder.a())
            }
        }
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return when (variant) {
            1 -> aj.c(bundle)
            3 -> ac_2.b(bundle)
            4 -> com.applovin.exoplayer2.j.c_2.e.b(bundle)
            else -> com.applovin.exoplayer2.m.o_2.b(bundle)
        }
    }

    /**
     * An empty list fails; any list with one or more elements passes, whatever the elements are.
     */
    override fun isValid(list: List<*>): Boolean {
        return list.size >= 1
    }

    /**
     * Only accepts listeners of that one type; any other object throws ClassCastException.
     */
    override fun accept(listener: Any?) {
        (listener as com.applovin.exoplayer2.d.g_2.a_2).c()
    }

    /**
     * Variant 15 accepts anything; 16, 19, 20 and 21 need a non-empty String; 24 needs a Double
     * above zero, so 0.0 fails; all others need an Int of at least zero, so 0 passes and -1 fails.
     * A value of the wrong type throws ClassCastException.
     */
    override fun isValid(value: Any): Boolean {
        return when (variant) {
            15 -> true
            16, 19, 20, 21 -> (value as String).length >= 1
            24 -> (value as Double) > 0.0
            else -> (value as Int) >= 0
        }
    }
}
