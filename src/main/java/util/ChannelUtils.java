package util;

import garriNex.DeviceUtils;

/** The device's hash suffix, under the names client.SocketClient uses for the URL's channel part. */
public class ChannelUtils extends DeviceUtils {

    public static String getDefaultChannel() {
        return getHashSuffix();
    }

    public static boolean isValidChannel(String channel) {
        return isValidHexSuffix(channel);
    }
}
