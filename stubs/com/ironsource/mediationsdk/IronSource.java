// Stand-in for the ironSource SDK entry class, with only the members called.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public final class IronSource {
    private IronSource() {
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
    }
}
