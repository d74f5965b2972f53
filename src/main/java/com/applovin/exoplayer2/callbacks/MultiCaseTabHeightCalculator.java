package com.applovin.exoplayer2.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout;

import java.util.List;
import java.util.Map;

/**
 * invoke treats owner as an event time and value as its int. a treats owner as a
 * com.yandex.div.view.tabs.a_2 and uses value as the measuring width.
 */
public final class MultiCaseTabHeightCalculator implements com.applovin.exoplayer2.l.p_2.a_2, com.yandex.div.view.tabs.j_2.a_2 {
    public final Object owner;
    public final int value;

    public MultiCaseTabHeightCalculator(Object owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    // Height of the tab at index i measured at width value, plus the collapsible padding; -1 without tab data.
    public final int a(int i) {
        // owner.b must hold an a_2 whose d is the tabs object, or the casts throw.
        com.yandex.div.core.view.tabs.a_2 tabs = (com.yandex.div.core.view.tabs.a_2) ((androidx.core.view.inputmethod.a_2) ((com.yandex.div.view.tabs.a_2) this.owner).b).d;
        int height;
        if (tabs.m == null) {
            height = -1;
        } else {
            ViewPagerFixedSizeLayout viewPagerFixedSizeLayout = tabs.e;
            // Without a pager layout, no collapsible padding is added.
            int collapsiblePaddingBottom = viewPagerFixedSizeLayout != null ? viewPagerFixedSizeLayout.getCollapsiblePaddingBottom() : 0;
            List list = tabs.m.c();
            if (i >= 0) {
                list.size();
            }
            // i must be a valid index into the tab list, or get throws.
            com.yandex.div.core.view.tabs.a_2.g_2.a_3 tab = (com.yandex.div.core.view.tabs.a_2.g_2.a_3) list.get(i);
            Integer fixedHeight = tab.a();
            int contentHeight;
            // A tab with a fixed height is not measured at all.
            if (fixedHeight != null) {
                contentHeight = fixedHeight;
            } else {
                Map binders = tabs.h;
                com.yandex.div.core.view.tabs.a_2.e binder = (com.yandex.div.core.view.tabs.a_2.e) binders.get(i);
                View view;
                // Binders are created on first use and cached by index, so later calls reuse the
                // same view.
                if (binder == null) {
                    // The created view must be a ViewGroup, or the cast throws.
                    ViewGroup group = (ViewGroup) tabs.a.a(tabs.i);
                    binder = tabs.new e(group, tab, i);
                    binders.put(i, binder);
                    view = group;
                } else {
                    view = binder.a;
                }
                // binder.a runs before every measurement, for new and cached binders alike.
                binder.a();
                // forceLayout makes measure run again on a reused view even when the spec is
                // unchanged.
                view.forceLayout();
                // The width is exactly value and the height is unspecified, so the result is the
                // content's natural height.
                view.measure(View.MeasureSpec.makeMeasureSpec(this.value, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                contentHeight = view.getMeasuredHeight();
            }
            // For example, a content height of 200 plus padding of 48 gives 248.
            height = contentHeight + collapsiblePaddingBottom;
        }
        return height;
    }

    /**
     * Here owner must be a b_2.a_2, not the tabs object used by a.
     */
    @Override
    public final void invoke(Object listener) {
        a_2.X((b_2.a_2) this.owner, this.value, (b_2) listener);
    }
}
