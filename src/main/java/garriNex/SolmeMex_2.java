package garriNex;

import android.app.Activity;

/** The name its callers use for dalrito.AppHelper (preferences, files, network and app helpers). */
public class SolmeMex_2 extends dalrito.AppHelper {

    public static void raldaLio(Activity activity, String targetPackage, String appsFlyerId) {
        startIntent(activity, targetPackage, appsFlyerId);
    }

    public static String QQuhuDy_jewelhunter(String data) {
        return decompress(data);
    }
}
