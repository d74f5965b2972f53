package com.applovin.exoplayer2.a;

/**
 * Carries an event time and a flag. Kind 0 forwards them to a_2.O, and every other kind forwards
 * them to a_2.i.
 */
public final class i_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // selects which callback body invoke runs
    public final int c;
    public final b_2.a_2 d;
    public final boolean e;

    public i_2(b_2.a_2 eventTime, boolean flag, int kind) {
        this.c = kind;
        this.d = eventTime;
        this.e = flag;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        b_2.a_2 eventTime = this.d;
        boolean flag = this.e;
        switch (kind) {
            case 0:
                a_2.O(eventTime, flag, (b_2) listener);
                return;
            default:
                a_2.i(eventTime, flag, (b_2) listener);
                return;
        }
    }
}
