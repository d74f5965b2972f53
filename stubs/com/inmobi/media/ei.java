// Stand-in for an InMobi SDK class, for compilation only.
package com.inmobi.media;

import android.view.View;

public final class ei {
    public static void b(View view, Object obj) {
    }
}
