// Stand-in for a ByteDance (Pangle) SDK class, for compilation only.
package com.bytedance.sdk.openadsdk.api.banner;

public final class PAGBannerRequest {
}
