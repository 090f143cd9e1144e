/*
 * Checks network connectivity by delegating to garriNex.DeviceUtils for the given context.
 */
package DorriTix;

import android.content.Context;

class NetworkUtils {
    static boolean isNetworkAvailable(Context context) {
        return garriNex.DeviceUtils.isNetworkConnected(context);
    }
}
