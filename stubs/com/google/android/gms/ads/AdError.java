// Stand-in for Google Mobile Ads' error (ad service, not rebuilt).
package com.google.android.gms.ads;

public class AdError {
}
