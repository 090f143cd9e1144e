package channel;

import garriNex.DeviceUtils;

/** The stored suffix value (DeviceUtils.getStoredValue), under the name client.SocketClient uses. */
public class ChannelInfo extends DeviceUtils {

    public static String getRawChannel() {
        return getStoredValue();
    }
}
