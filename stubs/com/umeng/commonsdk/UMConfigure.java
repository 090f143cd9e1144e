// Stands in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure): keeps the set-up calls with the analytics
// replacement (com.umeng.analytics.MobclickAgent) and logs them.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        MobclickAgent.keep("init", appKey, channel, deviceType, pushSecret);
    }

    public static void setEncryptEnabled(boolean enabled) {
        MobclickAgent.keep("setEncryptEnabled", enabled);
    }

    public static void setLogEnabled(boolean enabled) {
        MobclickAgent.keep("setLogEnabled", enabled);
    }
}
