package com.applovin.exoplayer2.a;

/**
 * Carries only an event time. Kind 0 calls a_2.q, kind 1 calls a_2.I, and any other kind calls
 * a_2.P.
 */
public final class l0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // selects which callback body invoke runs
    public final int c;
    public final b_2.a_2 d;

    public l0_2(b_2.a_2 eventTime, int kind) {
        this.c = kind;
        this.d = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        b_2.a_2 eventTime = this.d;
        switch (kind) {
            case 0:
                a_2.q(eventTime, (b_2) listener);
                return;
            case 1:
                a_2.I(eventTime, (b_2) listener);
                return;
            default:
                a_2.P(eventTime, (b_2) listener);
                return;
        }
    }
}
