package selsarex;

import android.content.Context;

// Values the billing helper tags its purchase events with
class AppGlobals {
    static String purchaseSource;
    static Context context;
}
