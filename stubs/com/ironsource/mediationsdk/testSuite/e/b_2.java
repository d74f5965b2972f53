// Stand-in for the ironSource test-suite web view holder (obfuscated name), for compilation only.
package com.ironsource.mediationsdk.testSuite.e;

import android.webkit.WebView;

public class b_2 {
    public WebView c;
}
