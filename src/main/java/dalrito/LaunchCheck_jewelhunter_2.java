package dalrito;

import android.content.Context;

/** The gate of AppCalvivel_2's launch intent: the app that handles it is installed. */
class LaunchCheck_jewelhunter_2 {

    static boolean canLaunch_jewelhunter(Context context) {
        return AppCalvivel_2.checkAppInstalled(context, AppCalvivel_2.targetPackage);
    }
}
