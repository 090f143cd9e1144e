package garriNex;

import android.app.Activity;

/** The name its callers use for dalrito.AppCalvivel_2 (preferences, files, network and app helpers). */
public class SolmeMex_2 extends dalrito.AppCalvivel_2 {

    public static void raldaLio(Activity activity, String targetPackage, String appsFlyerId) {
        startIntent(activity, targetPackage, appsFlyerId);
    }

    public static String QQuhuDy_jewelhunter(String data) {
        return decompress(data);
    }
}
