// Stand-in for an ironSource SDK class, for compilation only.
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;

public final class PangleAdapter {
    public static void g(String adm, PAGBannerRequest request, a_2 listener) {
    }
}
