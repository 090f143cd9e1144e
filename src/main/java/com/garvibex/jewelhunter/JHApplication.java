/*
 * Records itself as the static application instance, then starts the program's subsystems in a
 * fixed order on process start.
 */
package com.garvibex.jewelhunter;

import android.app.Application;
import android.content.Context;

/** The manifest's Application: keeps itself for getAppContext() and starts the program's parts. */
public class JHApplication extends Application {

    private static JHApplication instance;

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any subsystem starts, so getAppContext() is non-null during their init.
        instance = this;
        // Runs first of the inits; its day check reads prefs through the Application just stored.
        com.appsflyer.ApplicationHolder.init(this);
        com.hjq.toast.ToastUtils.init(this);
        lifecycle_jewelhunter.ActivityTracker.getInstance().init(this);
        renneNor.AnalyticsManager.getInstance().initSdk(this);
        new com.appsflyer.widget.AppsFlyerNetworkChangedReceiver(this);
        RalreRen.ActionHandler.getInstance().init();
        velroNia.ConnectionManager.getInstance().init();
        SolmeMex.AdFacade.adManager().init(this);
        network.ConnectionManager.getInstance().init();
        session.SessionManager.getInstance().start();
    }
}
