/*
 * Implements many single-method callback interfaces in one class, with each overridden method
 * casting target to the type its interface expects and mostly forwarding to it. Only a() and
 * invoke() read type; every other method ignores it, so which interface an instance serves depends
 * on where it is registered and on what target is. Logic of its own lives in b(), which subscribes
 * an observer to a named variable, onReady(), which queries three offer products, getScore(),
 * which rates a codec for a format, and onMenuItemClick(), which opens the control screen's
 * overflow popup.
 */
package app.listeners

import airconditioner.acremote.control.ui.control.ControlFragment
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import ui.binding.ControlBinding
import ui.binding.FrameTextBinding
import codec.CodecInfo
import codec.CodecSelector
import com.my.target.b0_2
import com.my.target.d2_2
import com.my.target.f5_2
import com.my.target.n6_2
import com.my.target.q0_2
import com.my.target.r0_2
import com.sdk.billinglibrary.BillingOfferActivity
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import core.PlaybackSnapshot
import core.PlayerEvents
import core.TrackFormat
import core.VariableSource
import disposables.Disposable
import events.Consumer
import events.ListenerSet
import store.LocalStore
import sync.SyncGuard
import values.Variable
import variables.PendingObserverHandle
import variables.VariableRegistry

// Shared callback implementation; `type` selects which action runs on `target`.
class MultiCallbackAdapter(val target: Any?, val type: Int) :
    Toolbar.OnMenuItemClickListener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.c.i_2>,
    SyncGuard.CriticalSection<Any?>,
    VariableSource.Subscriber,
    ListenerSet.Event<Any?>,
    Consumer<Any?>,
    CodecSelector.ScoreProvider<Any?>,
    b0_2.e.a_2,
    f5_2.b_2.a_2,
    d2_2.a_2,
    q0_2.a_2,
    com.sdk.billinglibrary.BillingSdk.ReadyCallback,
    WebViewCompat.WebMessageListener {

    /**
     * Type 9 forwards to b0_2.g, type 10 to f5_2.g, and any other type calls a() on an r0_2
     * target.
     */
    override fun a() {
        val target = this.target
        when (type) {
            9 -> b0_2.g(target as b0_2)
            10 -> f5_2.g(target as f5_2)
            else -> (target as r0_2).a()
        }
    }

    /**
     * Here target is the error itself and o is the receiver: e() is called on o with that
     * exception.
     */
    override fun accept(o: Any?) {
        val error = target as Exception
        (o as com.google.android.exoplayer2.drm.e.a_2).e(error)
    }

    /**
     * An existing variable is passed to the observer at once and Disposable.NONE is returned,
     * while an unknown name parks the observer in registry.pendingObservers under that name and
     * returns a handle for it.
     */
    override fun b(name: String, observer: (Variable) -> Unit): Disposable {
        val registry = target as VariableRegistry
        val variable = registry.find(name)
        val disposable: Disposable
        if (variable == null) {
            // Variable not declared yet: park the observer until it appears
            val pending = registry.pendingObservers
            var observers = pending[name]
            // The list for a name is created with its first pending observer; later observers for
            // the same name join that list.
            if (observers == null) {
                observers = ArrayList()
                pending[name] = observers
            }
            val list = observers as MutableList<Any?>
            list.add(observer)
            // The handle keeps a reference to both the shared list and this observer.
            disposable = PendingObserverHandle(list, observer)
        } else {
            observer.invoke(variable)
            disposable = Disposable.NONE
        }
        return disposable
    }

    /**
     * Resolves three product IDs, substituting a built-in default for any that comes back empty,
     * and queries them in the order weekly, trial, lifetime; OfferProductsCallback gets the same
     * three IDs alongside the activity.
     */
    override fun onReady() {
        val activity = target as BillingOfferActivity
        var weekly = com.sdk.billinglibrary.BillingSdk.getProductId("sub_offer_weekly")
        var trial = com.sdk.billinglibrary.BillingSdk.getProductId("sub_offer_trial")
        var lifetime = com.sdk.billinglibrary.BillingSdk.getProductId("sub_offer_lifetime")
        if (weekly.isEmpty()) {
            weekly = "weeklyacessspecialoffer"
        }
        if (trial.isEmpty()) {
            trial = "weeklytrialspecialoffer"
        }
        if (lifetime.isEmpty()) {
            lifetime = "lifetimespecialoffer"
        }
        val list = ArrayList<String>()
        list.add(weekly)
        list.add(trial)
        list.add(lifetime)
        activity.billingHelper.queryProducts(list, offers.OfferProductsCallback(activity, weekly, trial, lifetime))
    }

    override fun execute(): Any? {
        return (target as LocalStore).fetch()
    }

    /**
     * Scores a codec for the format in target: 1 when it supports it, 0 when it does not, and -1
     * when the support query throws, so a codec that cannot be queried scores lowest.
     */
    override fun getScore(o: Any?): Int {
        val format = target as TrackFormat
        val info = o as CodecInfo
        var score = -1
        try {
            score = if (info.supportsFormat(format)) 1 else 0
        } catch (e: CodecSelector.QueryException) {
            // A failed query keeps the score at -1
        }
        return score
    }

    /**
     * Type 1 forwards the pair to a_2.c0; any other type replays a PlaybackSnapshot's
     * playWhenReady and playbackState to the listener o.
     */
    override fun invoke(o: Any?) {
        val target = this.target
        when (type) {
            1 -> com.applovin.exoplayer2.a.a_2.c0(
                target as com.applovin.exoplayer2.a.b_2.a_2,
                o as com.applovin.exoplayer2.a.b_2
            )
            else -> {
                val snapshot = target as PlaybackSnapshot
                val listener = o as PlayerEvents.Listener
                listener.onPlayerStateChanged(snapshot.playWhenReady, snapshot.playbackState)
            }
        }
    }

    /**
     * One menu item navigates away; every other item opens a dropdown anchored to the toolbar's
     * end with rename and delete options, and the method returns false in both cases.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as ControlFragment
        if (item.itemId == 2131362654) {
            fragment.navController.navigate(2131361862)
        } else {
            val toolbar = (fragment.binding as ControlBinding).toolbar
            val popupBinding = FrameTextBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
            val root = popupBinding.root
            val popup = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            // Stored on the fragment before the options are wired, since both option listeners
            // dismiss fragment.menuPopup after opening their own popups.
            fragment.menuPopup = popup
            popup.isOutsideTouchable = true
            popupBinding.renameOption.setOnClickListener(ActionClickListener(fragment, 0))
            popupBinding.deleteOption.setOnClickListener(NavigationClickListener(fragment, 0))
            fragment.menuPopup.contentView = root
            fragment.menuPopup.showAsDropDown(toolbar, 0, 0, Gravity.END)
        }
        return false
    }

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy,
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2) {
        com.applovin.exoplayer2.i.c_2.a(
            target as com.applovin.exoplayer2.i.c_2,
            buffer as com.applovin.exoplayer2.i.k_2
        )
    }

    override fun a(isEnabled: Boolean) {
        n6_2.a(target as n6_2, isEnabled)
    }
}
