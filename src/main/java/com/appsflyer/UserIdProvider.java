package com.appsflyer;

/** The player's id that the ad facade is given (ads.AdManager.setUserId) and AppLovin is told. */
public class UserIdProvider {
    private static String userId = "";

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
