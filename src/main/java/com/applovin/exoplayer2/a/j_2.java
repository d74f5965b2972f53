package com.applovin.exoplayer2.a;

/**
 * Kind 0 passes the event time in e and the flag in d to a_2.Y. Any other kind only casts the
 * listener.
 */
public final class j_2 implements com.applovin.exoplayer2.l.p_2.a_2, listeners.ListenerGroup.Event {
    // selects which callback body invoke runs
    public final int c;
    public final Object e;
    public final boolean d;

    public j_2(int kind, Object target, boolean flag) {
        this.c = kind;
        this.e = target;
        this.d = flag;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a_2.Y((b_2.a_2) this.e, this.d, (b_2) listener);
                return;
            default:
                ((player.PlaybackListener) listener).getClass();
                return;
        }
    }
}
