// Stand-in for InMobi's ad meta info, for compilation only.
package com.inmobi.ads;

import org.json.JSONObject;

public class AdMetaInfo {
    public JSONObject getBidInfo() {
        return new JSONObject();
    }

    public double getBid() {
        // Always zero here, while InMobi returns the bid of the loaded ad.
        return 0;
    }
}
