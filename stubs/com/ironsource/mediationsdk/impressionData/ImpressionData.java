// Stand-in for the ironSource impression data.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    public Double getRevenue() {
        // Null here, while the ironSource SDK returns the impression revenue.
        return null;
    }
}
