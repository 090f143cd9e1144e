// Stand-in for Google Mobile Ads' full-screen ad screen (ad service, not rebuilt): an empty screen.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
