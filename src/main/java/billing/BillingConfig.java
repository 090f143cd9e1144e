package billing;

import android.app.Activity;

// What BillingFacade.init and setPublicKey were handed
public class BillingConfig {
    public static Activity activity;
    public static BillingListener listener;
    public static String publicKey;
}
