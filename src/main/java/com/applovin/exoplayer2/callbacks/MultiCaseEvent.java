/*
 * Defers an analytics callback: invoke passes the stored event time and the listener to a_2.q for
 * kind 0, a_2.I for kind 1, and a_2.P for any other kind.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;

public final class MultiCaseEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    // selects which callback body invoke runs
    public final int kind;
    public final b_2.a_2 eventTime;

    public MultiCaseEvent(b_2.a_2 eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                a_2.q(eventTime, (b_2) listener);
                return;
            case 1:
                a_2.I(eventTime, (b_2) listener);
                return;
            // Every kind except 0 and 1, negatives included, lands here.
            default:
                a_2.P(eventTime, (b_2) listener);
                return;
        }
    }
}
