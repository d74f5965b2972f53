package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.m70;
import com.yandex.mobile.ads.impl.n8_2;
import com.yandex.mobile.ads.impl.um;

/**
 * Kind 0 sends the owner and the index to a_2.w. Any other kind treats the owner as n8_2.a_2 and
 * calls um.f instead.
 */
public final class k0_2 implements com.applovin.exoplayer2.l.p_2.a_2, m70.a_2 {
    // selects which callback body invoke runs
    public final int c;
    public final Object e;
    public final int d;

    public k0_2(Object owner, int index, int kind) {
        this.c = kind;
        this.e = owner;
        this.d = index;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        int index = this.d;
        Object owner = this.e;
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
