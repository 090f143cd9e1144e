package dalrito;

import android.content.Context;

/** The gate of AppHelper's launch intent: the app that handles it is installed. */
class LaunchCheck {

    static boolean canLaunch(Context context) {
        return AppHelper.checkAppInstalled(context, AppHelper.targetPackage);
    }
}
