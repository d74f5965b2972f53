// Stand-in for the Mintegral SDK factory; the SDK is not bundled, so init fails.
package com.mbridge.msdk.out;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDKFactory {
    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return new MBridgeSDK();
    }

    public static final class MBridgeSDK {
        public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
            return new HashMap<>();
        }

        public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
            // Always reports failure here, while the SDK initializes and reports success.
            listener.onInitFail("SDK Not Found");
        }
    }
}
