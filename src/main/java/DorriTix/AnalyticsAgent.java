/*
 * Static entry point for the app's analytics: init records the key, starts a SessionTracker whose
 * callbacks turn session ends and heartbeats into MobclickAgent value events and unfiltered map
 * events, and then creates one delegate, OperationDelegate in operation mode and DefaultDelegate
 * otherwise. The public send methods check that the delegate exists, and most drop an empty event
 * id, optionally run EventFilter, wrap the data in an AnalyticsEvent subtype and pass it to
 * dispatch, which forwards to the delegate. The static delegate field is the shared state: until
 * init creates it, calls that need it return without sending anything. The login methods check
 * their arguments, then post preference writes to ContextHolder's handler and tell the delegate
 * that user info changed.
 */
package DorriTix;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import codec.StringCodec;
import com.appsflyer.DebugLogger;
import com.umeng.analytics.MobclickAgent;
import events.AnalyticsEvent;
import events.AttributeEvent;
import events.AttributeJsonEvent;
import events.BaseDataEvent;
import events.CountEvent;
import events.DataEvent;
import events.JsonEvent;
import events.LabelEvent;
import events.MapEvent;
import events.PayEvent;
import filter.EventFilter;
import EvdeTor.SessionTracker;
import EvdeTor.SessionListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsAgent
{
	/**
	 * Tag for every Log call in this class; the login runnables also pass it to DebugLogger.
	 */
	private static String TAG = StringCodec.decode(new byte[]{}, "");
	/**
	 * Assigned only inside init's null branch and never replaced in this class; a second init
	 * skips setup only if the first one managed to create it.
	 */
	private static AnalyticsDelegate delegate;

	/**
	 * Passes an event id to GameTracker and prints any Exception it throws, so a tracker failure
	 * does not reach the caller.
	 */
	private static void trackEvent(final String event)
	{
		try
		{
			com.appsflyer.GameTracker.track(event);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Falls back to a fixed decoded constant when SdkConfig holds no key or an empty one.
	 */
	public static void init(Application application)
	{
		String key = SdkConfig.getKey();
		init(application,TextUtils.isEmpty(key) ? StringCodec.decode(new byte[]{}, "") : key);
	}

	public static void init(Application application,final String key)
	{
		//在此初始化Context以方面后续使用Context调用其他的方法
		ContextHolder.init(application);

		// The context is set on every call, but the rest of setup runs only while no delegate
		// exists, so repeat calls after a successful init only refresh the context.
		if (delegate == null)
		{
			// The key and the current wall-clock time are stored before the tracker starts.
			SdkConfig.setKey(key);
			Log.v(TAG, StringCodec.decode(new byte[]{}, "") + key);
			PrefsUtil.putAndCommitKey(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), System.currentTimeMillis());
			try
			{
				// Any exception while creating the tracker or from its init is swallowed, and the
				// delegate is still created below.
				new SessionTracker().init(application, new SessionListener()
				{
					@Override
					public void onSessionEnd(String sessionId, long sessionStartTime, long sessionTime)
					{
						try
						{
							// Reports the session length in milliseconds as the event's int value,
							// with an empty attribute map.
							MobclickAgent.onEventValue(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), new HashMap<String, String>(), (int) sessionTime);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					@Override
					public void onHeartbeat(String sessionId, long sessionStartTime, long lastHeartbeat, long duration)
					{
						try
						{
							// Each heartbeat sends the milliseconds since the previous beat as a
							// value event, then a plain count event.
							MobclickAgent.onEventValue(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), new HashMap<String, String>(), (int) duration);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						try
						{
							MobclickAgent.onEvent(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""));
						}
						catch (Exception e)
						{
						}

						try
						{
							// The map holds one key whose value is a JSON object of the session
							// fields; for example, a 30000 ms duration is stored as 30.0.
							Map<String, Object> data = new HashMap<String, Object>();
							JSONObject json_data = new JSONObject();
							json_data.put(StringCodec.decode(new byte[]{}, ""), sessionId);
							json_data.put(StringCodec.decode(new byte[]{}, ""), sessionStartTime);
							json_data.put(StringCodec.decode(new byte[]{}, ""), lastHeartbeat);
							// 时长以秒上报
							json_data.put(StringCodec.decode(new byte[]{}, ""), duration / 1000.0);
							data.put(StringCodec.decode(new byte[]{}, ""), json_data);
							// Sent logged and with the filter bypassed, so EventFilter cannot drop
							// heartbeats; before the delegate exists this call only logs an error.
							AnalyticsAgent.sendEvent(StringCodec.decode(new byte[]{}, ""), data, true, false);
							Log.v(TAG, StringCodec.decode(new byte[]{}, "") + (duration / 1000.0));
						}catch (Exception e) { }
					}
					@Override
					public void onActivityDuration(String sessionId, long sessionStartTime, String activityName, long activityStartTime, long duration)
					{
						
					}
					@Override
					public void onActivityResumed(Activity activity)
					{
						
					}

					@Override
					public void onPause()
					{
						// Called after every activity pause and forwards to the private onPause,
						// which in default mode makes the delegate flush.
						AnalyticsAgent.onPause();
					}
					@Override
					public void onSessionStart()
					{
						// Guarded because the tracker's init starts the first session, and so
						// calls this, before the delegate below is assigned.
						if (delegate != null)
						{
							delegate.onForeground();
						}
					}
					@Override
					public void onActivityPaused(Activity activity)
					{
						
					}
				});
			}catch (Exception e) { }

			try
			{
				// Operation mode needs a positive portal id and a non-empty app id in alneto's
				// config; the mode is read once here to pick the delegate.
				if (isOperationMode())
				{
					delegate = new OperationDelegate();
					Log.v(TAG, StringCodec.decode(new byte[]{}, "") + key);
				}
				else
				{
					delegate = new DefaultDelegate();
					Log.v(TAG, StringCodec.decode(new byte[]{}, "") + key);
				}
			}catch (Exception e) { }

			try
			{
				// The map is an anonymous HashMap subclass filled by an instance initializer; it
				// is sent unlogged and unfiltered now that the delegate exists.
				final Map<String, Object> data = new HashMap<String, Object>()
				{
				{
					put(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
					put(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
				}
				};
				AnalyticsAgent.sendEvent(StringCodec.decode(new byte[]{}, ""), data, false, false);
			}catch (Exception e) { e.printStackTrace(); }

			// A second startup event, with null data, logged and unfiltered.
			AnalyticsAgent.sendEvent(StringCodec.decode(new byte[]{}, ""), null, true, false);

			try
			{
				// Also counts the startup in MobclickAgent; a failure is printed and ignored.
				MobclickAgent.onEvent(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""));
				Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
			}catch (Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * 付费事件
	 */
	public static void onPay(String dLevel, String dOrderID, String dCash, String dPayment, String dItem, float dCount) {
		// The float count widens to double, so this reaches the ten-argument overload with the
		// four currency fields null.
		onPay(dLevel, dOrderID, dCash, dPayment, dItem, dCount, null, null, null, null);
	}

	/**
	 * 付费事件
	 */
	public static void onPay(String dLevel, String dOrderID, String dCash, String dPayment, String dItem, double dCount) {
		onPay(dLevel, dOrderID, dCash, dPayment, dItem, dCount, null, null, null, null);
	}

	/**
	 * 付费事件
	 */
	public static void onPay(String dLevel, String dOrderID, String dCash, String dPayment, String dItem, double dCount,
	                                    String dRealCash, String dRealCurrencyType, String dVirtualCurrency, String dVirtualCurrencyType) {
		// A payment before init is dropped with an error log and reaches neither the JSON event
		// nor the delegate.
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}

		Log.v(TAG, StringCodec.decode(new byte[]{}, "") + dLevel + StringCodec.decode(new byte[]{}, "") + dOrderID + StringCodec.decode(new byte[]{}, "") + dItem + StringCodec.decode(new byte[]{}, "") + dCount);
		// Each payment is sent twice: as a JSON event from sendPayJson, with a null event type and
		// null times, and as a PayEvent that dispatch logs by default.
		sendPayJson(null, dLevel, dCount, dOrderID, dItem, dPayment, dRealCash, null, null);
		dispatch(StringCodec.decode(new byte[]{}, ""), new PayEvent(dLevel, dOrderID, dCash, dPayment, dItem, dCount, dRealCash, dRealCurrencyType, dVirtualCurrency, dVirtualCurrencyType));
	}

	/**
	 * 付费事件
	 */
	public static void onPay(String dLevel, String dOrderID, String dCash, String dPayment, String dItem, double dCount,
											String dRealCash, String dRealCurrencyType, String dVirtualCurrency, String dVirtualCurrencyType, String dStartTime, String dEndTime) {
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}

		Log.v(TAG, StringCodec.decode(new byte[]{}, "") + dLevel + StringCodec.decode(new byte[]{}, "") + dOrderID + StringCodec.decode(new byte[]{}, "") + dItem + StringCodec.decode(new byte[]{}, "") + dCount + StringCodec.decode(new byte[]{}, "") + dRealCash + StringCodec.decode(new byte[]{}, "") + dStartTime);
		// Same as the shorter overload, except that the start and end times go into both the JSON
		// event and the PayEvent.
		sendPayJson(null, dLevel, dCount, dOrderID, dItem, dPayment, dRealCash, dStartTime, dEndTime);
		dispatch(StringCodec.decode(new byte[]{}, ""), new PayEvent(dLevel, dOrderID, dCash, dPayment, dItem, dCount, dRealCash, dRealCurrencyType, dVirtualCurrency, dVirtualCurrencyType, dStartTime, dEndTime));
	}
	
	/**
	 * Builds a nested object, with the fields under one key and a fixed type string under another,
	 * and sends it by the JSON path, which skips EventFilter; JSONObject.put with a null value
	 * removes that key, so null fields are simply absent.
	 */
	private static void sendPayJson(String eventType, String dLevel, double dCount, String dOrderID, String dItem, String dPayment, String dRealCash, String dStartTime, String dEndTime)
	{
		try
		{
			JSONObject json = new JSONObject();
			JSONObject data = new JSONObject();
			data.put(StringCodec.decode(new byte[]{}, ""), dLevel);
			data.put(StringCodec.decode(new byte[]{}, ""), eventType);
			data.put(StringCodec.decode(new byte[]{}, ""), dOrderID);
			data.put(StringCodec.decode(new byte[]{}, ""), dItem);
			data.put(StringCodec.decode(new byte[]{}, ""), dPayment);
			data.put(StringCodec.decode(new byte[]{}, ""), dRealCash);
			// A NaN or infinite count makes put throw; the catch prints it and the JSON event is
			// skipped, while onPay still dispatches the PayEvent.
			data.put(StringCodec.decode(new byte[]{}, ""), dCount);
			data.put(StringCodec.decode(new byte[]{}, ""), dStartTime);
			data.put(StringCodec.decode(new byte[]{}, ""), dEndTime);
			json.put(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
			json.put(StringCodec.decode(new byte[]{}, ""), data);
			sendEvent(StringCodec.decode(new byte[]{}, ""), json);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 发送事件不带参数
	 */
	public static void sendCountEvent(String eventID, int count)
	{
		// Defaults to an unlogged event.
		sendCountEvent(eventID, count, false);
	}

	public static void sendCountEvent(String eventID, int count, boolean isEventLog)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, "") + eventID);
		// The id is logged before this check, so a null or empty id still produces a log line but
		// is neither dispatched nor tracked.
		if (TextUtils.isEmpty(eventID)){
			return;
		}
		dispatch(StringCodec.decode(new byte[]{}, ""), new CountEvent(eventID, count), isEventLog);
		// Each non-empty count event also goes to GameTracker after dispatch.
		trackEvent(eventID);
	}

	/**
	 * 发送事件不带参数
	 */
	public static void sendLabelEvent(String eventID, String label)
	{
		sendLabelEvent(eventID, label, false);
	}

	public static void sendLabelEvent(String eventID, String label, boolean isEventLog)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, "") + eventID);
		if (TextUtils.isEmpty(eventID)){
			return;
		}

		dispatch(StringCodec.decode(new byte[]{}, ""), new LabelEvent(eventID, label), isEventLog);
		// Only label ids that end with a fixed suffix are passed on to GameTracker.
		if (eventID.endsWith(StringCodec.decode(new byte[]{}, ""))) {
			trackEvent(eventID);
		}
	}

	/**
	 * 发送事件带参数
	 * @param eventID 事件ID
	 * @param data 参数
	 */
	public static void sendEvent(String eventID, Map<String, Object> data)
	{
		sendEvent(eventID, data, false);
	}

	/**
	 * 发送事件带参数
	 * @param eventID 事件ID
	 * @param data 参数
	 * @param isEventLog 是否记录事件日志
	 */
	public static void sendEvent(String eventID, Map<String, Object> data, boolean isEventLog)
	{
		// The two- and three-argument forms always apply EventFilter; only callers that pass false
		// for isUseFilter, such as init and the heartbeat, skip it.
		sendEvent(eventID, data, isEventLog, true);
	}

	/**
	 * 发送事件带参数
	 * @param eventID 事件ID
	 * @param data 参数
	 * @param isEventLog 是否记录事件日志
	 * @param isUseFilter 是否使用过滤
	 */
	public static void sendEvent(String eventID, Map<String, Object> data, boolean isEventLog, boolean isUseFilter)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
		if (TextUtils.isEmpty(eventID)) {
			return;
		}
		if (isUseFilter)
		{
			// A rejected event is logged with its id and dropped before it reaches the delegate.
			if (!EventFilter.getInstance().accept(eventID,data))
			{
				Log.v(TAG, StringCodec.decode(new byte[]{}, "") + eventID);
			    return;
			}
		}
		dispatch(StringCodec.decode(new byte[]{}, ""), new MapEvent(eventID, data), isEventLog);
	}
	
	public static void sendEvent(String eventID, final JSONObject data) {
		sendEvent(eventID, data, false);
	}
	
	public static void sendEvent(String eventID, final JSONObject data, boolean isEventLog)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));

		// Unlike the map form, this path neither rejects an empty id nor applies EventFilter, so
		// sendJsonEvent and sendPayJson reach the delegate whatever the id.
		dispatch(StringCodec.decode(new byte[]{}, ""), new JsonEvent(eventID,data), isEventLog);
	}

	/**
	 * 发送事件带参数data1
	 * @param eventID 事件ID
	 */
	public static void sendDataEvent(String eventID, String data1)
	{
		sendDataEvent(eventID, data1, false);
	}

	/**
	 * 发送事件带参数data1
	 * @param eventID 事件ID
	 * @param isEventLog 是否记录事件日志
	 */
	public static void sendDataEvent(String eventID, String data1, boolean isEventLog)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
		if (TextUtils.isEmpty(eventID)) {
			return;
		}
		// The filter is always applied here, and it gets the raw string rather than a map.
		if (!EventFilter.getInstance().accept(eventID, data1))
		{
			Log.v(TAG, StringCodec.decode(new byte[]{}, "") + eventID);
			return;
		}

		dispatch(StringCodec.decode(new byte[]{}, ""), new DataEvent(eventID,data1), isEventLog);
	}

	/**
	 * 发送事件带参数
	 * @param eventID 事件ID
	 * @param data json字符串
	 */
	public static void sendJsonEvent(String eventID, String data)
	{
		sendJsonEvent(eventID, data, false);
	}

	/**
	 * 发送事件带参数
	 * @param eventID 事件ID
	 * @param data json字符串
	 * @param isEventLog 是否记录事件日志
	 */
	public static void sendJsonEvent(String eventID, String data, boolean isEventLog)
	{
		if (delegate == null){
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
		try
		{
			// Text that is not valid JSON makes the JSONObject constructor throw; the exception is
			// printed and nothing is sent.
			sendEvent(eventID, new JSONObject(data), isEventLog);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * @param attribute 属性
	 * @param value 属性值
	 */
	public static void setAttribute(String attribute,String value){
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, "") + attribute);
		if (TextUtils.isEmpty(attribute)) {
			return;
		}
		// Attributes are always dispatched with logging on, whatever the caller wants.
		dispatch(StringCodec.decode(new byte[]{}, ""), new AttributeEvent(attribute,value), true);
	}
	public static void setAttributeJson(String event,String json){
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, "") + event);
		if (TextUtils.isEmpty(event)) {
			return;
		}
		dispatch(StringCodec.decode(new byte[]{}, ""), new AttributeJsonEvent(event,json), true);
	}
	
	//基础数据
	public static void sendBaseData(){
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
		// Sends a logged BaseDataEvent that carries no caller data.
		dispatch(StringCodec.decode(new byte[]{}, ""), new BaseDataEvent(), true);
	}
	
	/**
	 * Defaults to logging; onPay relies on this.
	 */
	private static void dispatch(String name, AnalyticsEvent data)
	{
		dispatch(name, data, true);
	}
	
	private static void dispatch(String name, AnalyticsEvent data, boolean isEventLog)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}

		// The delegate decides what isEventLog means: DefaultDelegate ignores it and
		// OperationDelegate passes it to its reporter's queue.
		delegate.sendEvent(name, data, isEventLog);
	}
	
	/**
	 * Before init this returns silently, while most calls here log an error.
	 */
	public static void flush() {
		if (delegate == null) {
			return;
		}
		delegate.flush();
	}
	
	public static void onLoginSuccess(final String userID, final String serverUrl)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}

		// Both values must be non-empty; these checks run on the caller's thread and the writes
		// run later in the posted runnable.
		if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(serverUrl)) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));

		ContextHolder.getHandler().post(new Runnable()
		{
			public void run()
			{
				DebugLogger.v(TAG, StringCodec.decode(new byte[]{}, "") + userID + StringCodec.decode(new byte[]{}, "") + serverUrl);

				// 去掉末尾的 '/'
				String trimmedUrl = serverUrl.charAt(serverUrl.length() - 1) == '/' ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
				PrefsUtil.putAndCommitKey(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), trimmedUrl);
				DebugLogger.v(TAG, StringCodec.decode(new byte[]{}, "") + serverUrl);
				PrefsUtil.putAndCommitKey(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), userID);
				// Notified only after both values are written; in default mode this triggers a
				// flush.
				delegate.onUserInfoChanged();

				// MobclickAgent gets the untrimmed server URL as its label.
				try
				{
					//发送数据到友盟
					MobclickAgent.onEvent(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), serverUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void onLoginSuccess(final long userID, final String token, final String serverUrl)
	{
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}

		// A user id of zero or less, or an empty token or URL, rejects the login before anything
		// is written.
		if (userID <= 0L || TextUtils.isEmpty(token) || TextUtils.isEmpty(serverUrl))
		{
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));

		ContextHolder.getHandler().post(new Runnable()
		{
			public void run()
			{
				// The token is masked in this debug line.
				DebugLogger.v(TAG, StringCodec.decode(new byte[]{}, "") + userID + StringCodec.decode(new byte[]{}, "") + "***" + StringCodec.decode(new byte[]{}, "") + serverUrl);

				// 去掉末尾的 '/' 后再做替换
				String trimmedUrl = (serverUrl.charAt(serverUrl.length() - 1) == '/' ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl)
						.replace(StringCodec.decode(new byte[]{}, ""), "")
						.replace(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
				// Logs the URL after the trailing slash is trimmed and the two fixed replacements
				// are applied, in that order.
				DebugLogger.v(TAG, StringCodec.decode(new byte[]{}, "") + trimmedUrl);
				PrefsUtil.putAndCommitKey(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), trimmedUrl);
				// The user id is stored twice, as a long and as its decimal string under separate
				// keys, and the token follows.
				PrefsUtil.putAndCommitKey(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), userID);
				PrefsUtil.putAndCommitKey(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), "" + userID);
				PrefsUtil.putAndCommitKey(ContextHolder.getContext(), StringCodec.decode(new byte[]{}, ""), token);

				// Unlike the string-id form, this one sends no MobclickAgent event.
				delegate.onUserInfoChanged();
			}
		});
	}
	
	/**
	 * Accepts the flag and does nothing with it.
	 */
	public static void setLogDebug(boolean isServerMode)
	{
		
	}

	/**
	 * 设置是否启用联调模式
	 * @param serverDebug 联调配置
	 */
	public static void setServerDebug(boolean serverDebug)
	{
		// The flag is logged before the null check, so a call before init still appears in the
		// log.
		Log.v(TAG, StringCodec.decode(new byte[]{}, "") + serverDebug);
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		delegate.setServerDebug(serverDebug);
	}
	
	public static void setAutomaticPage(boolean isAutomatic)
	{
		// Writes the shared flag directly, so it works before init.
		PageSettings.automaticPage = isAutomatic;
	}

	/**
	 * Before init this returns without logging an error, unlike onPause.
	 */
	private static void onResume()
	{
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
		if (delegate == null) {
			return;
		}
		delegate.onResume();
	}
	
	/**
	 * Reached from the tracker's onPause callback after each activity pause.
	 */
	private static void onPause()
	{
		Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
		if (delegate == null) {
			Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
			return;
		}
		delegate.onPause();
	}
	
	/**
	 * Read again from alneto's config on each call, so the result can differ from the mode chosen
	 * at init if that config changes later.
	 */
	public static boolean isOperationMode()
	{
		return SdkConfig.isOperationMode();
	}
	
	/**
	 * Takes no arguments and does nothing: it neither sets the context nor creates a delegate.
	 */
	public static void init() {}
}
