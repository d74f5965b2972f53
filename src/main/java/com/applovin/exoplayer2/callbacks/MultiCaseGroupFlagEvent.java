package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;

/**
 * Kind 0 passes the event time in target and the flag to a_2.Y. Any other kind only casts the
 * listener.
 */
public final class MultiCaseGroupFlagEvent implements com.applovin.exoplayer2.l.p_2.a_2, listeners.ListenerGroup.Event {
    // selects which callback body invoke runs
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * kind comes first here, unlike the classes that take it last.
     */
    public MultiCaseGroupFlagEvent(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                a_2.Y((b_2.a_2) this.target, this.flag, (b_2) listener);
                return;
            // The cast throws for a listener that is not a PlaybackListener, and getClass throws
            // for null. Nothing else happens.
            default:
                ((player.PlaybackListener) listener).getClass();
                return;
        }
    }
}
