/*
 * Holds ad event-id constants and reports custom analytics events to Umeng's MobclickAgent. Each
 * event is sent against the activity returned by AppInfo.getAppActivity() and then logged through
 * MyLog. Events with a null or empty id are dropped without being sent or logged. ad_position_type
 * is a mutable static shared by any caller, and initUmeng has an empty body, so no setup happens
 * here.
 */
package com.garvibex.jewelhunter.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

public class UmengUtil {

    //  AD文字说明：
    //  横幅：
    public static final String banner_click = "AD_Banner_click";
    public static final String banner_show = "AD_Banner_show";
    public static final String banner_apply = "";     //申请横幅广告

    //  视频(总的申请和播失败)：
    public static final String video_apply = "";      //申请视频广告
    public static final String video_click = "AD_Video_click";
    public static final String video_show = "AD_Video_show";
    public static final String video_fail = "AD_Video_fail";
    public static final String video_suc = "AD_Video_over";

    //  插页：
    public static final String inter_apply = "";      //申请插页广告
    public static final String inter_click = "AD_Inters_click";
    public static final String inter_show = "AD_Inters_show";
    public static final String inter_fail = "AD_Inters_fail";

    //    AD 分区：
    public static String ad_position_type;

    public static void initUmeng(Context context, String channelName) {

    }

    //  Umeng 自主事件1：
    public static void UmengOnEvent(String eventId, String label) {
        // A null or empty label falls back to the two-argument onEvent, so the event is still
        // counted, just without a label. The log line joins eventId and label directly, so a null
        // label prints as "null".
        if (eventId != null && eventId.length() != 0) {

            if (label != null && label.length() != 0) {
                MobclickAgent.onEvent(AppInfo.getAppActivity(), eventId, label);
            } else {
                MobclickAgent.onEvent(AppInfo.getAppActivity(), eventId);
            }
            MyLog.i("UmengOnEvent", eventId + label);
        }
    }

    public static void UmengOnEventObject(String eventId, Map<String, Object> params) {
        if (eventId != null && eventId.length() != 0) {
            // Only a null map takes the plain onEvent path; an empty map is still passed to
            // onEventObject.
            if (params != null) {
                MobclickAgent.onEventObject(AppInfo.getAppActivity(), eventId, params);
            } else {
                MobclickAgent.onEvent(AppInfo.getAppActivity(), eventId);
            }
            MyLog.i("UmengOnEvent", eventId + params);
        }
    }

    /**
     * 安全获取字符串，空返回“”
     */
    private static String safeGetString(JSONObject jsonObj, String key) {
        // Returns "" when the object or the key is null, or when getString throws, for example
        // because the key is missing. Otherwise it returns whatever getString yields.
        if (jsonObj == null || key == null) {
            return "";
        }
        String value = "";
        try {
            value = jsonObj.getString(key);
        } catch (Exception e) {
            MyLog.e("JSON", e.getStackTrace() + "");
            return "";
        }
        return value;
    }

}
