/*
 * Holds an event time and a boolean for a later listener call: invoke passes both with the
 * listener to a_2.O when kind is 0, and to a_2.i otherwise.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;

public final class MultiCaseFlagEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    // selects which callback body invoke runs
    public final int kind;
    public final b_2.a_2 eventTime;
    public final boolean flag;

    public MultiCaseFlagEvent(b_2.a_2 eventTime, boolean flag, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                a_2.O(eventTime, flag, (b_2) listener);
                return;
            // Every nonzero kind, negatives included, lands here.
            default:
                a_2.i(eventTime, flag, (b_2) listener);
                return;
        }
    }
}
