// Stand-in for an InMobi SDK class, for compilation only.
package com.inmobi.media;

import android.view.View;

public final class ek {
    public interface a_2 {
        void onImpressed(View view, Object obj);
    }
}
