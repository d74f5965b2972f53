// Stand-in for the ironSource ad info.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public String getAuctionId() {
        // Null here, while the ironSource SDK returns the auction id.
        return null;
    }
}
