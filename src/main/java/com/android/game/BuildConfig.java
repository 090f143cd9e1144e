package com.android.game;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.android.game";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String CHANNEL_ID = "";
    public static final int CONFIG_VERSION = 1;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.65";
    public static final String CHANNEL_NAME = "default";
    public static final String GAME_VERSION = "1.0.65";
    public static final String LOG_MODE = "off";
    public static final String CHANNEL_TAG = "";
    public final static String JEWELHUNTER_MAX_PREFIX = "jewelhunter-max-";

}
