/*
 * Implements many single-method callback interfaces in one class, so one instance can be passed
 * wherever any of them is expected. The constructor's kind value is the only state it holds. Only
 * the validators and the two bundle factories branch on kind. Every other method behaves the same
 * for every kind, either forwarding its arguments to another call or computing a result directly.
 */
package com.applovin.exoplayer2.a

import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.MultiTaskHandler
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.g_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.inmobi.commons.utils.json.Constructor
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.view.tabs.h_2
import media.Bundleable
import media.MediaItem
import media.MediaMetadata
import registry.RegistrarProcessor
import selection.TrackSelectionParameters
import storage.SqlStore
import validation.ListValidator
import validation.ValueValidator
import versioning.LibraryVersion

/**
 * One callback object for many interfaces; [kind] selects the behaviour of the methods that depend on it.
 */
class MultiCaseAlphaAdapter(@JvmField val kind: Int) :
    com.applovin.exoplayer2.l.p_2.b_2<Any>,
    g_2.a_2,
    SqlStore.Function<Cursor, Long>,
    Bundleable.Creator,
    com.google.android.material.internal.i_2.a_2,
    LibraryVersion.Extractor,
    RegistrarProcessor,
    SuccessContinuation<Any?, Any?>,
    Constructor<Any>,
    INativeTokenGeneratorListener,
    IInvocationCallbackInvoker,
    h_2,
    ValueValidator,
    ListValidator {

    /**
     * Returns whatever registrar.components yields, with no filtering or reordering.
     */
    override fun collectComponents(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    /**
     * Reads column 0 of the next row. An empty cursor gives 0L, so the caller cannot tell a
     * missing row from a stored zero.
     */
    override fun apply(cursor: Cursor): Long {
        return if (cursor.moveToNext()) cursor.getLong(0) else 0L
    }

    /**
     * The animator must produce Float values, for example one built with ofFloat. Any other value
     * type throws ClassCastException on each update.
     */
    override fun b(animator: ValueAnimator, view: View) {
        view.alpha = animator.animatedValue as Float
    }

    override fun c(
        group: ViewGroup,
        inputHelper: androidx.core.view.inputmethod.a_2,
        taskHandler: MultiTaskHandler
    ): ViewPagerFixedSizeLayout.a_2 {
        // Builds a new object from the three arguments on every call.
        return com.yandex.div.view.tabs.g_2(group, inputHelper, taskHandler)
    }

    override fun construct(): Any {
        // Each call creates a new empty list, so no two callers share one.
        return ArrayList<Any?>()
    }

    // Device type derived from the system features the package manager reports.
    override fun extract(context: Context): String {
        // The checks run in a fixed order and the first match wins. A device that reports both
        // television and watch gives "tv", and a device that reports none of the four features
        // gives an empty string.
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
        else ""
    }

    override fun validate(value: Any): Boolean {
        // Kinds 20, 21, 24 and 25 expect a String and accept it when it has at least one
        // character. Kinds 22, 23 and every other kind expect an Int and accept 0 and above, so -1
        // fails. A value of the wrong type throws ClassCastException instead of returning false.
        when (kind) {
            20 -> return !(value as String).isEmpty()
            21 -> return (value as String).length >= 1
            22 -> return (value as Int) >= 0
            23 -> return (value as Int) >= 0
            24 -> return (value as String).length >= 1
            25 -> return (value as String).length >= 1
            else -> return (value as Int) >= 0
        }
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        // Kinds 1, 2 and 3 each pick their own factory. Every other kind, including 0 and 6, uses
        // the last one.
        return when (kind) {
            1 -> ab_2.b(bundle)
            2 -> am.b(bundle)
            3 -> ba_2.b(bundle)
            else -> com.applovin.exoplayer2.p_2.b(bundle)
        }
    }

    override fun invoke(listener: Any, flags: com.applovin.exoplayer2.l.m_2) {
        // The listener must be a b_2, or the cast throws before the call.
        a_2.i0(listener as b_2, flags)
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun isValid(list: List<*>): Boolean {
        // Both branches require at least one element, so an empty list is invalid whatever the
        // kind.
        when (kind) {
            26 -> return list.size >= 1
            else -> return list.size >= 1
        }
    }

    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    override fun then(result: Any?): Task<Any?> {
        // Ignores result and returns a Task that has already completed with null.
        return Tasks.forResult(null)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Kind 6 restores a MediaItem, and every other kind restores TrackSelectionParameters.
        when (kind) {
            6 -> {
                // Keys are field indices written in base 36, so index 0 is "0" and index 3 is "3".
                val mediaId = bundle.getString(Integer.toString(0, 36), "")!!
                val liveBundle = bundle.getBundle(Integer.toString(1, 36))
                // Missing nested bundles fall back to the UNSET or EMPTY constants, so the item is
                // built without null parts.
                val liveConfiguration = if (liveBundle == null) MediaItem.LiveConfiguration.UNSET
                else MediaItem.LiveConfiguration.CREATOR.fromBundle(liveBundle)
                val metadataBundle = bundle.getBundle(Integer.toString(2, 36))
                val metadata = if (metadataBundle == null) MediaMetadata.EMPTY
                else MediaMetadata.CREATOR.fromBundle(metadataBundle)
                val clippingBundle = bundle.getBundle(Integer.toString(3, 36))
                val clipping = if (clippingBundle == null) MediaItem.ClippingProperties.UNSET
                else MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle)
                // Only the id, clipping, live configuration and metadata come from the bundle. The
                // third constructor argument is always null.
                return MediaItem(mediaId, clipping, null, liveConfiguration, metadata)
            }
            else -> {
                // The builder reads its settings from the bundle, and the parameters are then
                // built from that builder.
                val builder = TrackSelectionParameters.Builder(bundle)
                return TrackSelectionParameters(builder)
            }
        }
    }
}
