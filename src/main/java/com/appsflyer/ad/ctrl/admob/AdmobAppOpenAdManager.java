/*
 * Keeps one lazily created manager that builds an AdmobAppOpenAd from a configuration map.
 * configure reads a unit id from the map; when that id is non-empty and differs from a fixed
 * rejected value, it recycles any previous instance and creates a new one. A null map or an
 * unusable id leaves the existing instance in place.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

import dTAbUes_jewelhunter.StringDecoder;

public class AdmobAppOpenAdManager {
    private static AdmobAppOpenAdManager instance;

    private AdmobAppOpenAdManager() {
    }

    /**
     * Created on the first call and returned unchanged after that.
     */
    public static AdmobAppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobAppOpenAdManager();
        }
        return instance;
    }

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private AdmobAppOpenAd admobAppOpenAd = null;

    public void configure(Application application, Map<String, String> map) {
        if (map != null) {
            String unitId = map.get(StringDecoder.decode(new byte[]{}, ""));
            if (!TextUtils.isEmpty(unitId)
                    && !TextUtils.equals(unitId, StringDecoder.decode(new byte[]{}, ""))) {
                // Recycling first unregisters the old instance, so two instances never both react
                // to foreground events.
                if (admobAppOpenAd != null) {
                    admobAppOpenAd.recycle();
                }
                this.admobAppOpenAd = new AdmobAppOpenAd(application, unitId);
            }
        }
    }
}
