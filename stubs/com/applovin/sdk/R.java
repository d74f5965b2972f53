// Stand-in for the merged resource ids the CAS consent dialog names (compilation only; the consent flow is off here).
package com.applovin.sdk;

public final class R {
    public static final class attr {
        public static final int colorPrimary = 0;
    }

    public static final class id {
        public static final int cas_logo = 0;
        public static final int cas_message = 0;
        public static final int cas_button_agree = 0;
        public static final int cas_button_disagree = 0;
        public static final int cas_options = 0;
    }

    public static final class string {
        public static final int accept_share = 0;
    }

    public static final class drawable {
        public static final int ic_bullet_active = 0;
        public static final int ic_bullet_like = 0;
        public static final int ic_bullet_share = 0;
    }
}
