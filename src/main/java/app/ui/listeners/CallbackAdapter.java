/*
 * Adapts one stored target to several unrelated callback interfaces, so a single class can serve
 * as a menu, player, ad, display and accessibility listener. Each callback casts target to the
 * type it needs and forwards the call to it. Only a(o_2, String) and invoke read kind. The other
 * callbacks ignore it, so an instance works only for a callback whose cast matches its target, and
 * any other callback throws ClassCastException.
 */
package app.ui.listeners;

import adevents.AdEventDispatcher;

import adhandlers.AdEventHandler;

import airconditioner.acremote.control.R;
import airconditioner.acremote.control.ui.main.MainFragment;

import android.view.Display;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.applovin.exoplayer2.m.m_2;
import com.inmobi.media.ab_2;
import com.inmobi.media.da_2;
import com.my.target.a6_2;
import com.my.target.d2_2;
import com.my.target.d6_2;
import com.my.target.l_2;
import com.my.target.o3;
import com.my.target.o_2;
import com.my.target.v0_2;
import com.my.target.v3_2;

import events.ListenerNotifier;

import media.HttpRequest;
import media.PlaybackSnapshot;
import media.PlayerEvents;

import video.FrameSize;

public final class CallbackAdapter implements Toolbar.OnMenuItemClickListener, m_2.b_2.a_2, ListenerNotifier.Event, AccessibilityManagerCompat.TouchExplorationStateChangeListener, ab_2, l_2.b_2, d2_2.a_2, v0_2.a_2 {
    // Selects the handler in the shared callbacks and the type that target is cast to.
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(o_2 item, String event) {
        // Kind 8 casts item to o3 and target to AdEventHandler. Any other kind expects an a6_2
        // item and an AdEventDispatcher target.
        switch (kind) {
            case 8:
                ((AdEventHandler) target).onAdEvent((o3) item, event);
                return;
            default:
                AdEventDispatcher.dispatch((AdEventDispatcher) target, (a6_2) item, event);
                return;
        }
    }

    @Override
    public final void d() {
        ((v3_2) target).k();
    }

    @Override
    public final void finish() {
        da_2.a((da_2) target);
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 2 and 3 pass one field of the target to the listener, while any other kind passes
        // the target itself as the new video size. In every branch the listener must be a
        // PlayerEvents.Listener.
        switch (kind) {
            case 2:
                PlaybackSnapshot player = (PlaybackSnapshot) target;
                PlayerEvents.Listener playerListener = (PlayerEvents.Listener) listener;
                playerListener.onPlaybackSuppressionReasonChanged(player.suppressionReason);
                return;
            case 3:
                HttpRequest player2 = (HttpRequest) target;
                ((PlayerEvents.Listener) listener).onAvailableCommandsChanged(player2.availableCommands);
                return;
            default:
                FrameSize size = (FrameSize) target;
                ((PlayerEvents.Listener) listener).onVideoSizeChanged(size);
                return;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) target, display);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainFragment mainFragment = (MainFragment) target;
        // Only the settings item navigates, and it opens the settings screen. The method returns
        // false in every case, so the click is never reported as consumed.
        if (menuItem.getItemId() == R.id.menu_item_settings) {
            mainFragment.getNavController().navigate(R.id.action_mainFragment_to_settingsFragment);
            return false;
        }
        return false;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        com.google.android.material.textfield.l_2 delegate = (com.google.android.material.textfield.l_2) target;
        TextView textView = delegate.h;
        // Only a field with input type 0 (TYPE_NULL) is affected. A null h or an editable field
        // leaves accessibility as it is.
        if (textView == null || textView.getInputType() != 0) {
            return;
        }
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES. So d is hidden from
        // accessibility services while touch exploration is on and exposed again when it turns
        // off.
        ViewCompat.setImportantForAccessibility(delegate.d, enabled ? 2 : 1);
    }

    @Override
    public final void a(boolean state) {
        d6_2.a((d6_2) target, state);
    }
}
