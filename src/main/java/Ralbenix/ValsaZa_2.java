package Ralbenix;

import android.app.Activity;

public class ValsaZa_2 extends billing.BillingFacade {
    public static void EltaLin(Activity activity) {
        onDestroy(activity);
    }
}
