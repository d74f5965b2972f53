// Stand-in for AppLovin's mediation debugger screen, for compilation only.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
