package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.c.e;

/**
 * Carries an event time and decoder counters. Kind 0 forwards them to a_2.G, and every other kind
 * forwards them to a_2.s.
 */
public final class MultiCaseCountersEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    // selects which callback body invoke runs
    public final int kind;
    public final b_2.a_2 eventTime;
    public final e counters;

    /**
     * The parameter order is eventTime, kind, counters, unlike the classes here that take kind
     * last.
     */
    public MultiCaseCountersEvent(b_2.a_2 eventTime, int kind, e counters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object listener) {
        // Both branches cast the listener to b_2.
        switch (kind) {
            case 0:
                a_2.G(eventTime, counters, (b_2) listener);
                return;
            default:
                a_2.s(eventTime, counters, (b_2) listener);
                return;
        }
    }
}
