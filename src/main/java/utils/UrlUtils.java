package utils;

import util.ChannelUtils;

/** ChannelUtils under the names network.ConnectionManager uses for the URL's tail. */
public class UrlUtils extends ChannelUtils {

    public static String getDefaultUrl() {
        return getDefaultChannel();
    }

    public static boolean isValidUrl(String url) {
        return isValidChannel(url);
    }
}
