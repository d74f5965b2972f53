package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;

/**
 * Deferred listener event. Kind 0 passes the event time in target and the index to a_2.Z. Any
 * other kind only casts the listener to PlaybackListener.
 */
public final class MultiCaseGroupIndexEvent implements com.applovin.exoplayer2.l.p_2.a_2, listeners.ListenerGroup.Event {
    // selects which callback body invoke runs
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The argument order is target, index, kind.
     */
    public MultiCaseGroupIndexEvent(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // target must be a b_2.a_2 and the listener a b_2, or the casts throw.
                a_2.Z((b_2.a_2) this.target, this.index, (b_2) listener);
                return;
            // target and index are not read on this branch.
            default:
                ((player.PlaybackListener) listener).getClass();
                return;
        }
    }
}
