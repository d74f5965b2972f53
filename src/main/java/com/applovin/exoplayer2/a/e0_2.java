package com.applovin.exoplayer2.a;

/**
 * Deferred listener event. Kind 0 passes the event time in e and the index in d to a_2.Z. Any
 * other kind only casts the listener to PlaybackListener.
 */
public final class e0_2 implements com.applovin.exoplayer2.l.p_2.a_2, listeners.ListenerGroup.Event {
    // selects which callback body invoke runs
    public final int c;
    public final Object e;
    public final int d;

    public e0_2(Object target, int index, int kind) {
        this.c = kind;
        this.e = target;
        this.d = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a_2.Z((b_2.a_2) this.e, this.d, (b_2) listener);
                return;
            default:
                ((player.PlaybackListener) listener).getClass();
                return;
        }
    }
}
