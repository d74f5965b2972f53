// Stand-in for ExoPlayer's AnalyticsCollector event dispatchers (obfuscated names), for compilation only.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;

/**
 * Every dispatcher here has an empty body, so no listener is ever called; in ExoPlayer each one
 * forwards its event to the listener.
 */
public final class a_2 {
    public static void K(b_2.a_2 t, Exception e, b_2 l) {}
    public static void o(b_2.a_2 t, Exception e, b_2 l) {}
    public static void d0(b_2.a_2 t, com.applovin.exoplayer2.g.a_2 v, b_2 l) {}
    public static void u(b_2.a_2 t, an.a_2 v, b_2 l) {}
    public static void V(b_2.a_2 t, ac_2 v, b_2 l) {}
    public static void L(b_2.a_2 t, com.applovin.exoplayer2.h.j_2 a, com.applovin.exoplayer2.h.m_2 b, b_2 l) {}
    public static void j0(b_2.a_2 t, e v, b_2 l) {}
    public static void G(b_2.a_2 t, e v, b_2 l) {}
    public static void s(b_2.a_2 t, e v, b_2 l) {}
    public static void R(b_2.a_2 t, e v, b_2 l) {}
    public static void Z(b_2.a_2 t, int v, b_2 l) {}
    public static void X(b_2.a_2 t, int v, b_2 l) {}
    public static void w(b_2.a_2 t, int v, b_2 l) {}
    public static void O(b_2.a_2 t, boolean v, b_2 l) {}
    public static void i(b_2.a_2 t, boolean v, b_2 l) {}
    public static void Y(b_2.a_2 t, boolean v, b_2 l) {}
    public static void q(b_2.a_2 t, b_2 l) {}
    public static void I(b_2.a_2 t, b_2 l) {}
    public static void P(b_2.a_2 t, b_2 l) {}
    public static void i0(b_2 l, com.applovin.exoplayer2.l.m_2 flags) {}
    public static void c0(b_2.a_2 t, b_2 l) {}
    public static void m(b_2.a_2 t, b_2 l) {}
}
