/*
 * Holds string constants, each decoded once while the class initializes, in declaration order.
 * BASE_URLS is a fixed three-entry array; its reference is final but callers can still reassign
 * its elements.
 */
package com.appsflyer;

import strings.StringDecoder;

public class GameServers {

    public static final String h9u37Eo_jewelhunter = StringDecoder.decode(new byte[] {}, "");
    public static final String KDH9Skr_jewelhunter = StringDecoder.decode(new byte[] {}, "");
    public static final String RvtGkOB_jewelhunter = StringDecoder.decode(new byte[] {}, "");
    public static final String LrCHPOT_jewelhunter = StringDecoder.decode(new byte[] {}, "");
    public static final String DuwD2E8_jewelhunter = StringDecoder.decode(new byte[] {}, "");
    public static final String[] BASE_URLS = new String[] {StringDecoder.decode(new byte[] {}, ""),
            StringDecoder.decode(new byte[] {}, ""),
            StringDecoder.decode(new byte[] {}, ""),};
}
