/*
 * Receives the broadcast action registered at construction and, on each delivery, checks
 * connectivity, flushes AnalyticsAgent when connected, then notifies AnalyticsManager; exceptions
 * are printed, never rethrown.
 */
package com.appsflyer.widget;

import DorriTix.AnalyticsAgent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import renneNor.AnalyticsManager;

import dTAbUes_jewelhunter.StringDecoder;

import garriNex.DeviceUtils;

public class AppsFlyerNetworkChangedReceiver extends BroadcastReceiver {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

  /**
   * Construction alone registers the receiver on the given context, so no separate register call
   * is needed.
   */
  public AppsFlyerNetworkChangedReceiver(Context applicationContext) {
    IntentFilter intentfilter = new IntentFilter();
    intentfilter.addAction(StringDecoder.decode(new byte[]{}, ""));
    applicationContext.registerReceiver(this, intentfilter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      boolean network = DeviceUtils.isNetworkConnected(context);
      Log.d(TAG,StringDecoder.decode(new byte[]{}, "")+network);
      // The flush has its own try so a flush failure still lets onNetworkChanged run.
      if (network){
        try {
          AnalyticsAgent.flush();
        }catch (Exception e){
          e.printStackTrace();
        }
      }
      // Runs whether or not a connection is present.
      AnalyticsManager.getInstance().onNetworkChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
