/*
 * Static entry points that reach Android features: analytics events through UmengUtil, clipboard
 * copy and paste, share and mail choosers, web links, store pages or other apps, the in-app review
 * flow, toasts, vibration and exit. Most methods take their activity from AppInfo.getAppActivity,
 * which BigBangUnityPlayerActivity sets in onCreate, so that activity must be created first.
 * Clipboard work runs through ThreadUtil.executeOnSubThread, while getDevice and loadData build
 * JSON maps and return them encrypted by ThreeDESCBC. Shared state across calls is the copy buffer
 * and the cached review manager and review info.
 */
package com.talmetor;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.plugin.unity.v1903.BigBangUnityPlayerActivity;
import com.appsflyer.plugin.unity.v1903.UnityPlayerActivity;
import com.bytedance.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.garvibex.jewelhunter.JHApplication;
import com.garvibex.jewelhunter.utils.AppInfo;
import com.garvibex.jewelhunter.utils.DESUtil;
import com.garvibex.jewelhunter.utils.DeviceUtil;
import com.garvibex.jewelhunter.utils.MyLog;
import com.garvibex.jewelhunter.utils.ThreadUtil;
import com.garvibex.jewelhunter.utils.ThreeDESCBC;
import com.garvibex.jewelhunter.utils.ToastUtil;
import com.garvibex.jewelhunter.utils.UmengUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class UAction {

    private static String MARKET_PKG = "com.android.vending";


    /**
     *  关闭闪屏
     */
    public static void hideSplash() {
        // The returned activity is discarded; the dismissal happens in the static call below,
        // posted to a handler.
        AppInfo.getAppActivity();
        BigBangUnityPlayerActivity.hideSplash();
    }
    /**
     *  统计事件
     * @param key value
     */
    public static void event(String key,String value) {

        // value 以 { 开头时按 JSON 解析成参数表，否则按字符串上报

        if(value!=null && value.length()>0 && value.charAt(0)=='{') {

            try {
                // Each top-level key and value goes into the map as parsed, so {"level":3} becomes
                // level -> 3 and nested objects stay JSONObject values; any parse error falls back
                // to sending the raw string.
                JSONObject jsonObject = new JSONObject(value);
                HashMap<String, Object> map = new HashMap<String, Object>();
                Iterator<?> it = jsonObject.keys();
                while (it.hasNext()) {
                    String k = String.valueOf(it.next().toString());
                    Object v = jsonObject.get(k);
                    map.put(k, v);
                }
                UmengUtil.UmengOnEventObject(key, map);

            } catch (Exception e) {
                MyLog.w("Umeng", "Invalid Value:"+value);
                UmengUtil.UmengOnEvent(key,value);
            }
        }else{
            UmengUtil.UmengOnEvent(key,value);
        }
    }

    /**
     * Shared between copy and its background task, which reads this field when it runs rather than
     * a captured argument.
     */
    public static String copuStr = "";

    /**
     *  拷贝内容（字符串格式）
     * @param content
     */
    public static void copy(String content) {
        copuStr = content;
        // The clipboard write and the success toast run on the thread chosen by
        // ThreadUtil.executeOnSubThread, not the caller's.
        ThreadUtil.executeOnSubThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard=(ClipboardManager) JHApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", copuStr);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showToast("Copy Success");
            }
        });
    }
    /**
     *  粘贴
     */
    public static void paste()  {
        ThreadUtil.executeOnSubThread(new Runnable() {
            @Override
            public void run() {

                ClipboardManager clipboard = (ClipboardManager) JHApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // With no primary clip nothing happens; otherwise only the first item is read, and
                // its text is shown only when it has text.
                if (!(clipboard.hasPrimaryClip())) {
                } else { //如果剪贴板中有内容 获取内容并以Toast显示

                    ClipData clipData = clipboard.getPrimaryClip(); //获取数据
                    ClipDescription description = clipboard.getPrimaryClipDescription();
                    CharSequence label = description.getLabel();
                    ClipData.Item item = clipData.getItemAt(0);

                    if (item.getText() != null) {
                        ToastUtil.showToast(item.getText().toString());
                    }
                }
            }
        });
    }

    /**
     *  分享链接
     * @param msg
     * @param url
     */
    public static void share(String msg, String url) {
        // The intent is switched to ACTION_SEND right away; message and URL are joined with one
        // space, so "Hi" and "abc" send "Hi abc". The chooser is started with request code 10, so
        // its result reaches the host activity's onActivityResult.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg+" "+url);
        AppInfo.getAppActivity().startActivityForResult(
                (Intent.createChooser(intent,
                        AppInfo.getAppActivity().getText(R.string.app_name))), 10);
    }
    public static void launch(String url) {
        // Null or empty input returns without doing anything.
        if (TextUtils.isEmpty(url)) {
          return;
        }
        if(url.startsWith("http://") == true || url.startsWith("https://") == true)
        {
            Intent mainIntent = new Intent();
            mainIntent.setAction("android.intent.action.VIEW");
            mainIntent.setData(Uri.parse(url));
            AppInfo.getAppActivity().startActivity(mainIntent);
        }
        else
        {
            // A failure to start the store activity is printed and swallowed.
            try {
                Uri uri = Uri.parse("market://details?id=" + url);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppInfo.getAppActivity().startActivity(goToMarket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Created on the first markApp call and reused afterwards; reviewInfo keeps the result of the
     * latest successful request.
     */
    private static ReviewManager manager;
    private static ReviewInfo reviewInfo;

    /**
     *  应用内评分
     */
    public static void markApp()  {
        if(manager == null)
            manager = ReviewManagerFactory.create(JHApplication.getAppContext());

        // Two asynchronous steps: requestReviewFlow, then, only on success, launchReviewFlow with
        // the current activity. Failures of either step are logged; the launch completion listener
        // is empty, so the caller learns nothing about the outcome.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(AppInfo.getAppActivity(), reviewInfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            MyLog.e("Review", e.getLocalizedMessage());
                        }
                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                        }
                    });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                MyLog.e("Review", e.getLocalizedMessage());
            }
        });
    }

    /*
     *  发送邮件
     */
    public static void email(String to, String subject, String body)
    {
        // ACTION_SENDTO with a mailto URI targets apps that handle mail addresses; subject and
        // body travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        UnityPlayerActivity activity = AppInfo.getAppActivity();
        try {
            // If no app can handle the intent, the exception is printed and the method returns
            // normally.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    /*
     *  启动APP
     */
    public static void open(String packageName)
    {
        PackageManager packageManager = AppInfo.getAppActivity().getPackageManager();
        // getLaunchIntentForPackage gives null for a package that is not installed or has no
        // launcher entry, and then nothing is started.
        Intent enterIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (enterIntent != null) {
            AppInfo.getAppActivity().startActivity(enterIntent);
        }
    }


    public static boolean isWhite(){
        return false;
    }

    public static void wxLogin(){
    }

    /**
     * 获取设备信息
     *
     * @return 返回设备信息加密后的json字符串
     * @throws Exception
     */
    public static String getDevice() throws Exception {
        // Gathers system, locale, network, screen and signing details into one map, turns it into
        // JSON and returns it encrypted by ThreeDESCBC.getEncryptString; exceptions from the
        // DeviceUtil calls or the encryption reach the caller.
        Map<String, Object> map = new HashMap<String, Object>();
        String os_version = DeviceUtil.SystemVersion(); //获取系统版本
        int isRoot = DeviceUtil.isRoot();

        String SystemTimeZone = DeviceUtil.SystemTimeZone();
        String imsi = com.garvibex.jewelhunter.utils.DeviceUtil.getIMSI(AppInfo.getAppActivity());
        String net = com.garvibex.jewelhunter.utils.DeviceUtil.NetConfig();

        String getUuid = com.garvibex.jewelhunter.utils.DeviceUtil.getDeviceId();
        com.garvibex.jewelhunter.utils.DeviceUtil.UID();
        int SystemSDK = DeviceUtil.SystemSDK();
        String SystemLanguge = DeviceUtil.SystemLanguge();
        String SystemFrom = DeviceUtil.SystemFrom();
        String SystemModel = DeviceUtil.SystemModel();
        String getNetWorkStates = DeviceUtil.getNetWorkStates(AppInfo.getAppActivity());
        String SystemScreen = DeviceUtil.getScreenInfo(AppInfo.getAppActivity());

        map.put("", SystemSDK);
        map.put("", os_version);
        map.put("lang", SystemLanguge);
        map.put("", SystemFrom);
        map.put("model", SystemModel);
        map.put("network", getNetWorkStates);
        map.put("resolution", SystemScreen);
        map.put("root", isRoot);
        map.put("", SystemTimeZone);
        map.put("imsi", imsi);
        map.put("network_config", net);
        map.put("", getUuid);
        map.put("", "1.0.0");
        map.put("uid", "");
        // The current time in milliseconds, stored as a string rather than a number.
        map.put("", String.valueOf(new Date().getTime()));
        map.put("pg_sha", com.garvibex.jewelhunter.utils.DeviceUtil.sHA1(AppInfo.getAppActivity()));
        map.put("private",false);
        map.put("isWawa",1);
        map.put("channel","wawa");
        map.put("langCode", com.garvibex.jewelhunter.utils.DeviceUtil.isoLanguage());
        map.put("country", com.garvibex.jewelhunter.utils.DeviceUtil.isoCountry());
        map.put("local", com.garvibex.jewelhunter.utils.DeviceUtil.isoIdentifier());
        map.put("currencySymbol", com.garvibex.jewelhunter.utils.DeviceUtil.currencySymbol());
        map.put("currency", com.garvibex.jewelhunter.utils.DeviceUtil.currencyCode());
        map.put("cdraw",true);
        // JSONObject keeps Integer and Boolean values as JSON numbers and booleans, so root,
        // isWawa, private and cdraw are not quoted.
        String data = new JSONObject(map).toString();
        /**
         * 加密data
         */
        return ThreeDESCBC.getEncryptString(data);
    }

    public static String loadData(){
        String PackageName = com.garvibex.jewelhunter.utils.DeviceUtil.getPackageName(JHApplication.getAppContext());
        // The key is the first 8 characters of the package name: "com.example.app" gives
        // "com.exam"; shorter names get no prefix.
        String appKey = PackageName.length() >= 8 ? PackageName.substring(0, 8) : "" ;

        // 解密key
        byte[] keyBytes = appKey.getBytes();

        String data = "";

        String loadStr = DESUtil.decryptMode(keyBytes,data);

        try {
            // Every decrypted value is stored in its string form, so numbers and booleans become
            // strings; the fixed entries put afterwards keep their types and replace any decrypted
            // entry with the same key.
            JSONObject jsonObject = new JSONObject(loadStr);
            Map<String, Object> loadMap = new HashMap<>();
            Iterator<?> keys = jsonObject.keys();
            while( keys.hasNext() ){
                String key =  String.valueOf(keys.next().toString());
                String value = jsonObject.get(key).toString();
                loadMap.put(key, value);
            }

            loadMap.put("deviceID", com.garvibex.jewelhunter.utils.DeviceUtil.getDeviceId());
            loadMap.put("", PackageName);
            loadMap.put("", "1.0.0");
            loadMap.put("isWawa", 1);
            loadMap.put("private", false);
            loadMap.put("channel", "wawa");
            loadMap.put("type", "product");

            AtomicReference<JSONObject> dataObject = new AtomicReference<>();
            dataObject.set(new JSONObject(loadMap));
            // AtomicReference.toString returns the string of the JSONObject it holds, so the
            // encrypted text is that JSON.
            return ThreeDESCBC.getEncryptString(dataObject.toString());
        } catch (Exception e) {
            // Any parse or encryption failure is printed and logged, and the method then returns
            // an empty string instead of throwing.
            e.printStackTrace();
            MyLog.e("SystemUtil", "");
        }
        return "";
    }


    /**
     *  退出
     */
    public static void exit()  {
        // Ends the whole process with status 0 without running the activity's onDestroy.
        System.exit(0);
    }
    public static void toast(String str)  {
        ToastUtil.showToast(str);
    }

    public static void vibrator(int time,int Intensity)  {
        AppInfo.getAppActivity();

        Vibrator vibrator = (Vibrator) AppInfo.getAppActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 0 ms and then vibrates for time ms; repeat index -1 plays it once, so
        // time 200 gives one 200 ms pulse.
        long[] pattern = { 0, time};

        vibrator.vibrate(pattern, -1);
    }

}
