package storage;

import channel.ChannelInfo;

/** ChannelInfo under the name network.ConnectionManager uses. */
public class Preferences extends ChannelInfo {

    public static String getCachedUrl() {
        return getRawChannel();
    }
}
