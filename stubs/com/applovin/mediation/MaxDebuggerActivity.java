// Stand-in for AppLovin MAX's mediation debugger screen (ad service, not rebuilt): an empty screen.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerActivity extends Activity {
}
