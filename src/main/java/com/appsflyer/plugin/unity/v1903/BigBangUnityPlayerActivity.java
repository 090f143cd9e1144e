/*
 * Extends the Unity host activity so that onCreate registers it with AppInfo, starts UmengUtil
 * with the device language and stores it in the static appActivity, which onDestroy clears. The
 * static hideSplash lets callers without an activity reference post the splash dismissal to the
 * handler from ApplicationHolder.
 */
package com.appsflyer.plugin.unity.v1903;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.garvibex.jewelhunter.utils.AppInfo;
import com.garvibex.jewelhunter.utils.DeviceUtil;
import com.garvibex.jewelhunter.utils.UmengUtil;

public class BigBangUnityPlayerActivity extends UnityPlayerActivity {

    private long mTime;

    private static ImageView sSplashBgImageView;
    private static BigBangUnityPlayerActivity appActivity;


    /**
     * Returns the instance stored by onCreate, or, if none is stored, a plain new instance that
     * the system has not started.
     */
    public static BigBangUnityPlayerActivity getSingletonappActivity() {
        if (appActivity == null) {
            appActivity = new BigBangUnityPlayerActivity();
        }
        return appActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.setAppActivity(this);
        UmengUtil.initUmeng(this, DeviceUtil.SystemLanguge());
        appActivity = this;

        showSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops an older instance being destroyed late from clearing a newer one that
        // its own onCreate already stored.
        if (appActivity == this) {
            appActivity = null;
        }
    }

    private static void showSplash() {
    }

    public static void hideSplash() {
        com.appsflyer.ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                calvivel.SplashOverlay.getInstance().dismiss();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // mTime only moves when more than 2000 ms have passed since the last recorded press:
            // presses at 10000, 11500 and 12600 record 10000 and 12600. Both branches still hand
            // the key to the superclass.
            if ((currentTime - mTime) > 2000) {
                mTime = currentTime;
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
