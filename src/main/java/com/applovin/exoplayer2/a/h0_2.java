package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;

/**
 * Carries an event time and an e item. Kind 0 forwards them to a_2.G, and every other kind
 * forwards them to a_2.s.
 */
public final class h0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // selects which callback body invoke runs
    public final int c;
    public final b_2.a_2 d;
    public final e e;

    public h0_2(b_2.a_2 eventTime, int kind, e item) {
        this.c = kind;
        this.d = eventTime;
        this.e = item;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        b_2.a_2 eventTime = this.d;
        e item = this.e;
        switch (kind) {
            case 0:
                a_2.G(eventTime, item, (b_2) listener);
                return;
            default:
                a_2.s(eventTime, item, (b_2) listener);
                return;
        }
    }
}
