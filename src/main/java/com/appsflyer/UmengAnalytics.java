/*
 * Starts Umeng analytics and the project's event tracker, stores a preference and tracks a startup
 * event. reportError forwards an error to Umeng unless it matches the last one stored, and
 * onResume and onPause pass activity lifecycle to MobclickAgent.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import strings.StringDecoder;
import tracking.EventTracker;
import utils.AppContext;
import utils.PreferenceUtils;

import java.util.HashMap;

public class UmengAnalytics {

	private static String TAG = StringDecoder.decode(new byte[] {}, "");

	public static void init(final Application application, final String analyticsKey) {
		// Read before setup; it switches Umeng's own log output on or off.
		final boolean isDebug = PreferenceUtils.isDebug(application);

		AppContext.init(application);
		// With a null key Umeng is not configured at all, but the tracker setup and startup event
		// below still run.
		if(analyticsKey != null) {
			// The channel is the locale string, e.g. "en_US"; a missing or empty locale leaves it
			// null.
			String channelId = null;
			if (application.getResources() != null && application.getResources()
					.getConfiguration() != null && application.getResources()
					.getConfiguration().locale != null) {
				channelId = application.getResources().getConfiguration().locale.toString();
			}
			if (TextUtils.isEmpty(channelId)) {
				channelId = null;
			}
			UMConfigure.init(application, analyticsKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, null);
			UMConfigure.setEncryptEnabled(true);
			UMConfigure.setLogEnabled(isDebug);
			MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
		}

		EventTracker.init(application);

		{
			PreferenceUtils.putAndCommitKey(application, StringDecoder.decode
							(new byte[] {}, ""),
					0);
		}

		Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		String eventKey = StringDecoder.decode(new byte[] {}, "");
		// Double-brace initialization: an anonymous HashMap subclass filled in its instance
		// initializer.
		HashMap<String, Object> params = new HashMap<String, Object>() {
			{
				put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
				put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
			}
		};

			EventTracker.trackEvent(eventKey, params);
	}

	public static void reportError(String message) {
		try {
			// Report only when the error differs from the last one stored for this version
			int code = (PreferenceUtils.getVerCode(AppContext.getContext()) + message).hashCode();
			// A version code 12 and message "boom" hash as "12boom"; only one code is kept, so
			// errors A, B, A are all sent.
			if (code != PreferenceUtils.getByKey(AppContext.getContext(), StringDecoder.decode(new byte[] {},
					""), 0)) {
				MobclickAgent.reportError(AppContext.getContext(), message);
				PreferenceUtils.putAndCommitKey(AppContext.getContext(), StringDecoder.decode(new byte[] {},
						""), code);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onResume(Activity activity) { MobclickAgent.onResume(activity); }
	public static void onPause(Activity activity) { MobclickAgent.onPause(activity); }
}
