package utils;

import android.content.Context;

/** The name its callers use for EltaLin.PrefsHelper, with calvivel.DeviceInfo's version code. */
public class PreferenceUtils extends EltaLin.PrefsHelper {

    public static int getVerCode(Context context) {
        return calvivel.DeviceInfo.getVerCode(context);
    }
}
