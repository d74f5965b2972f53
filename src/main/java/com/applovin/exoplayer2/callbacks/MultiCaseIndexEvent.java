/*
 * Stores an owner and an int index for a later listener call. Kind 0 treats owner as an event time
 * and calls a_2.w; every other kind treats it as n8_2.a_2 and calls um.f.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.yandex.mobile.ads.impl.m70;
import com.yandex.mobile.ads.impl.n8_2;
import com.yandex.mobile.ads.impl.um;

public final class MultiCaseIndexEvent implements com.applovin.exoplayer2.l.p_2.a_2, m70.a_2 {
    // selects which callback body invoke runs
    public final int kind;
    /**
     * Its type must match kind, or invoke's cast throws ClassCastException.
     */
    public final Object owner;
    public final int index;

    public MultiCaseIndexEvent(Object owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                a_2.w((b_2.a_2) owner, index, (b_2) listener);
                return;
            default:
                um.f((n8_2.a_2) owner, index, (n8_2) listener);
                return;
        }
    }
}
