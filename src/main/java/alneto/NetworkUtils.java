/*
 * Reports connectivity by delegating to garriNex.DeviceUtils.isNetworkConnected with the given
 * context.
 */
package alneto;

import android.content.Context;

class NetworkUtils {
    static boolean isConnected(Context context) {
        return garriNex.DeviceUtils.isNetworkConnected(context);
    }
}
