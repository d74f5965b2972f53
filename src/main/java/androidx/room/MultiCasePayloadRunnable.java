/*
 * Packs a deferred call into a Runnable. The constructor stores a case number with a target and a
 * payload, and run() casts both per case and calls the matching object. Cases 3 and 4 first enter
 * and leave the payload's monitor, which orders their reads after any earlier synchronized writes
 * to that object. Case 5 changes shared state, and it does so under the set's lock.
 */
package androidx.room;

import android.widget.ProgressBar;

import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.my.target.s5_2;
import com.yandex.mobile.ads.nativeads.t_2;

import media.InternalPlayer;
import media.MediaMessage;
import media.MediaPlaybackException;

import java.util.List;

import video.VideoEventListener;

import metrics.Counters;

import util.DeviceUtil;
import util.LogUtil;

import components.LazyValueSet;

import inject.ValueProvider;

/**
 * Runs one of nine calls chosen by type, with target and payload each cast per case.
 */
public final class MultiCasePayloadRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiCasePayloadRunnable(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((TransactionExecutor) this.payload).execute((Runnable) this.target);
                return;
            case 1:
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target).getCallback().accept((List) this.payload);
                return;
            case 2:
                n_2.a_2.h((n_2.a_2) this.target, (o_2) this.payload);
                return;
            case 3:
                InternalPlayer player = (InternalPlayer) this.target;
                MediaMessage message = (MediaMessage) this.payload;
                player.getClass();
                try {
                    // The empty block waits for any thread holding the message's lock and makes
                    // its earlier writes visible before delivery.
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                        return;
                    } finally {
                        // The message is marked processed whether delivery returns normally or
                        // throws.
                        message.markProcessed(true);
                    }
                } catch (MediaPlaybackException e) {
                    // run() cannot throw a checked exception, so the playback error is logged and
                    // rethrown wrapped in RuntimeException.
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 4:
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.target;
                Counters counters = (Counters) this.payload;
                dispatcher.getClass();
                // As in case 3, the empty block only syncs with writers of the counters before
                // they are reported.
                synchronized (counters) {
                }
                VideoEventListener listener = dispatcher.listener;
                int sdkInt = DeviceUtil.sdkInt;
                listener.reportCounters(counters);
                return;
            case 5:
                LazyValueSet valueSet = (LazyValueSet) this.target;
                ValueProvider provider = (ValueProvider) this.payload;
                synchronized (valueSet) {
                    // A null values list means the set is not yet resolved, so the provider is
                    // queued in pending; otherwise it is resolved at once with get(). Holding the
                    // set's lock keeps this check and the add atomic.
                    if (valueSet.values == null) {
                        valueSet.pending.add(provider);
                    } else {
                        valueSet.values.add(provider.get());
                    }
                }
                return;
            case 6:
                s5_2.a((s5_2) this.target, (ProgressBar) this.payload);
                return;
            case 7:
                com.yandex.mobile.ads.exo.drm.f_2.a_2.f((com.yandex.mobile.ads.exo.drm.f_2.a_2) this.target, (com.yandex.mobile.ads.exo.drm.f_2) this.payload);
                return;
            default:
                // Handles type 8 and every value outside 0 to 7.
                t_2.e((t_2) this.target, (List) this.payload);
                return;
        }
    }
}
