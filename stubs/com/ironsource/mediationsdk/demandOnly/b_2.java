// Stand-in for a class of the IronSource SDK (obfuscated name), for compilation only.
package com.ironsource.mediationsdk.demandOnly;

import android.content.Context;

import com.ironsource.mediationsdk.i_2;

public class b_2 {
    public a_2 b;

    public void l(int event, Object[][] data) {
    }

    public interface a_2 {
        void a(Context context, i_2 response, b_2 instance);
    }
}
