package garriNex;

import android.content.Context;

/** The name its callers use for DeviceUtils' network checks. */
public class raldaLio_2 extends DeviceUtils {

    public static boolean IeYq6ma_jewelhunter(Context context) {
        return isNetworkConnected(context);
    }

    public static int EltaLin(Context context) {
        return getActiveNetworkType(context);
    }
}
