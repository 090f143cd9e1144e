package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

/**
 * The network-optimisation module: holds the listener that ads.AdManager registers, and tells it whether the config
 * the tracking config hands on (empty when off) turns network optimisation on. The game's activity tells it its
 * lifecycle steps, which it logs.
 */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private NetOptListener listener;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void setNetOptConfig(String config, String param) {
        if (listener != null) {
            listener.onEnable(!config.isEmpty());
        }
    }

    public void onActivityStarted(Activity activity) {
        Log.v("NetOptCtrl", "started " + activity);
    }

    public void onActivityResumed(Activity activity) {
        Log.v("NetOptCtrl", "resumed " + activity);
    }

    public void onActivityDestroyed(Activity activity) {
        Log.v("NetOptCtrl", "destroyed " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.v("NetOptCtrl", "result " + requestCode + ' ' + resultCode + ' ' + data);
    }
}
