// Stand-in for a Yandex DivKit tabs class (obfuscated name), for compilation only.
package com.yandex.div.core.view.tabs;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout;

import java.util.List;
import java.util.Map;

public class a_2 {
    public interface g_2 {
        interface a_3 {
            Integer a();
        }

        List c();
    }

    public static class d_2 {
        public Object a(Object tag) {
            return null;
        }
    }

    public class e {
        public View a;

        public e(ViewGroup view, g_2.a_3 tab, int index) {
            a = view;
        }

        public void a() {
        }
    }

    public d_2 a;
    public ViewPagerFixedSizeLayout e;
    public Map h;
    public Object i;
    public g_2 m;
}
