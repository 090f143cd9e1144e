package dalrito;

import android.content.Context;

/** The gate of AppHelper's launch intent: the app that handles it is installed. */
class LaunchCheck_jewelhunter_2 {

    static boolean canLaunch_jewelhunter(Context context) {
        return AppHelper.checkAppInstalled(context, AppHelper.targetPackage);
    }
}
