package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.c.e;
import com.my.target.s9_2;
import com.yandex.mobile.ads.impl.m70;
import com.yandex.mobile.ads.impl.n8_2;
import com.yandex.mobile.ads.impl.um;

import collect.FixedCollection;
import collect.FixedList;
import collect.Order;
import media.TrackSet;
import tracks.TrackChooser;

/**
 * One object serves several callback shapes. kind picks the invoke branch, and each method casts
 * owner and value to the types it needs.
 */
public final class MultiCaseCandidateFactory implements com.applovin.exoplayer2.l.p_2.a_2, listeners.ListenerGroup.Event,
        TrackChooser.Candidate.Factory, com.my.target.b0_2.d_2, m70.a_2 {
    // selects which callback body invoke runs
    public final int kind;
    public final Object owner;
    public final Object value;

    /**
     * The argument order is owner, value, then kind.
     */
    public MultiCaseCandidateFactory(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a() {
        // owner must be an s9_2 and value a String, or the casts throw.
        s9_2.a((s9_2) this.owner, (String) this.value);
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 5, 6 and any other unlisted value reach the default branch, which needs value to be
        // an Exception.
        switch (kind) {
            // Kind 0 needs owner as b_2.a_2, value as e and a b_2 listener.
            case 0:
                a_2.j0((b_2.a_2) owner, (e) value, (b_2) listener);
                return;
            // Kinds 1 to 4 only cast the listener. A listener of another type or a null listener
            // throws.
            case 1:
                ((player.PlaybackListener) listener).getClass();
                return;
            case 2:
                ((player.PlaybackListener) listener).getClass();
                return;
            case 3:
                ((player.PlaybackListener) listener).getClass();
                return;
            case 4:
                ((player.PlaybackListener) listener).getClass();
                return;
            // Kind 7 needs owner as n8_2.a_2, value as a String and an n8_2 listener.
            case 7:
                um.t((n8_2.a_2) owner, (String) value, (n8_2) listener);
                return;
            default:
                um.O((n8_2.a_2) owner, (Exception) value, (n8_2) listener);
                return;
        }
    }

    /**
     * owner must be the chooser Settings and value the label String. One candidate list is built
     * for each track group.
     */
    @Override
    public final FixedCollection create(int rendererIndex, TrackSet group, int[] supports) {
        TrackChooser.Settings settings = (TrackChooser.Settings) this.owner;
        String label = (String) this.value;
        Order<Integer> order = TrackChooser.INTEGER_ORDER;
        FixedList.ListIter emptyIterator = FixedList.EMPTY_ITERATOR;
        FixedList.Builder builder = new FixedList.Builder<>();
        // Adds one candidate per track in the group. supports must have at least group.length
        // entries, indexed like the tracks.
        for (int i = 0; i < group.length; i++) {
            // An empty group adds nothing, so the built list is empty.
            builder.add(new TrackChooser.LabeledCandidate(rendererIndex, group, i, settings, supports[i], label));
        }
        return builder.build();
    }
}
