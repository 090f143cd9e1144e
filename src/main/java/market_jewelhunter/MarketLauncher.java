package market_jewelhunter;

import android.app.Activity;

/** The name DialogHelper uses for the store opener of dalrito.AppHelper (the one JewelHunterSdk.openAppInPlay uses). */
public class MarketLauncher extends dalrito.AppHelper {

    public static void open(Activity activity, String targetPackage, String marketPackage) {
        startIntent(activity, targetPackage, marketPackage);
    }
}
