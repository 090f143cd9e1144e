package market_jewelhunter;

import android.app.Activity;

/** The name DialogHelper uses for the store opener of dalrito.AppCalvivel_2 (the one JewelHunterSdk.openAppInPlay uses). */
public class MarketLauncher extends dalrito.AppCalvivel_2 {

    public static void open(Activity activity, String targetPackage, String marketPackage) {
        startIntent(activity, targetPackage, marketPackage);
    }
}
