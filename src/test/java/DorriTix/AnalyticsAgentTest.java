/*
 * Robolectric tests of AnalyticsAgent. They cover the session tracker's heartbeats and
 * end-of-session value on the main looper, and check that each send method's event reaches the
 * delegate. record() swaps that delegate for one that writes every event's JSON and log flag into
 * sent; MobclickAgent.getKept() lists what reached the Umeng agent. Reflection resets the statics
 * before each test so that init runs again.
 */
package DorriTix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.umeng.analytics.MobclickAgent;

import config.TrackingConfig;
import events.AnalyticsEvent;
import tracking.TrackingConfigManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One entry per delegate call: the event's JSON, a space and its isEventLog flag, or else the
     * method's name.
     */
    private final List<String> sent = new ArrayList<>();

    /** The module starts once per process: start it again on this test's application. */
    @Before
    public void restart() throws Exception {
        // Without this reset the statics would keep the previous test's delegate and tracker, and
        // init would not run again.
        setStatic(AnalyticsAgent.class, "delegate", null);
        setStatic(EvdeTor.SessionTracker.class, "isInit", false);
    }

    /** The stored values share one hidden key: leave it a time, as the app's start reads it. */
    @After
    public void keepStoredTime() {
        SdkUtils.putAndCommitKey(app, "", System.currentTimeMillis());
    }

    @Test
    public void sessionTrackerSendsHeartbeatsAndEndsTheSessionInBackground() {
        // Read before init, so the session's final value can be compared with the elapsed time.
        long start = SystemClock.elapsedRealtime();
        AnalyticsAgent.init(app);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Counting from here ignores calls that were kept before the activity started.
        int from = MobclickAgent.getKept().size();

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // After 30 seconds of looper time, a heartbeat with the value 30000 ms has been kept.
        assertTrue(keptSince(from).contains(value(30000)));

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Stopping the only activity ends the session; its last kept value must equal all realtime
        // since start, at least the 40 seconds idled.
        activity.pause().stop();
        List<List<Object>> kept = MobclickAgent.getKept();
        assertEquals(value((int) (SystemClock.elapsedRealtime() - start)), kept.get(kept.size() - 1));

        // A minute in the background adds no kept call, so heartbeats stop while no activity is
        // started.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(kept.size(), MobclickAgent.getKept().size());

        // Back in the foreground, the first heartbeat again reports 30000.
        activity.restart().resume();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(keptSince(kept.size()).contains(value(30000)));
    }

    @Test
    public void eachKindOfEventReachesTheUploaderUnderItsCallersNames() throws Exception {
        record();
        Map<String, Object> params = new HashMap<>();
        params.put("gold", 5);

        // In the expected list, counts, labels, maps, JSON strings and data events appear as
        // count, label, data, data and data1.
        AnalyticsAgent.sendCountEvent("level", 3, true);
        AnalyticsAgent.sendLabelEvent("stage", "won", false);
        AnalyticsAgent.sendEvent("shop", params, false);
        AnalyticsAgent.sendJsonEvent("quest", "{\"step\":2}", false);
        AnalyticsAgent.sendDataEvent("referrer", "utm=x");
        AnalyticsAgent.flush();
        // An event with an empty name reaches nothing, so the list ends at flush.
        AnalyticsAgent.sendEvent("", params, true, false);

        assertEquals(asList(
                "{\"eventID\":\"level\",\"count\":3} true",
                "{\"eventID\":\"stage\",\"label\":\"won\"} false",
                "{\"eventID\":\"shop\",\"data\":{\"gold\":5}} false",
                "{\"eventID\":\"quest\",\"data\":{\"step\":2}} false",
                "{\"eventID\":\"referrer\",\"data1\":\"utm=x\"} false",
                "flush"), sent);
    }

    @Test
    public void payEventCarriesEachValueUnderItsName() throws Exception {
        record();
        // The two nulls are left out, so the JSON keeps the eight given values and is sent with
        // true.
        AnalyticsAgent.onPay("7", "order-1", "0.99", "gp", "gems", 2.0, "0.99", "USD", null, null);

        String pay = sent.get(sent.size() - 1);
        assertEquals("{\"dLevel\":\"7\",\"dOrderID\":\"order-1\",\"dCash\":\"0.99\",\"dPayment\":\"gp\",\"dItem\":\"gems\","
                + "\"dCount\":2,\"dRealCash\":\"0.99\",\"dRealCurrencyType\":\"USD\"} true", pay);
    }

    @Test
    public void filterDropsSampledOutEventsUnlessTheCallerSkipsIt() throws Exception {
        record();
        TrackingConfig.ConfigRemote sampling = new TrackingConfig.ConfigRemote();
        // A sampling percent of 0 drops every event that the filter checks.
        sampling.percent = 0;
        TrackingConfigManager.getInstance().remoteConfig = sampling;
        try {
            Map<String, Object> params = new HashMap<>();
            // Only the session event, called with true then false, reaches the delegate; the data
            // event and the shop event are dropped.
            AnalyticsAgent.sendDataEvent("referrer", "utm=x");
            AnalyticsAgent.sendEvent("shop", params, false, true);
            AnalyticsAgent.sendEvent("session", params, true, false);
        } finally {
            // Restoring the config keeps later tests from being sampled.
            TrackingConfigManager.getInstance().remoteConfig = null;
        }
        assertEquals(asList("{\"eventID\":\"session\",\"data\":{}} true"), sent);
    }

    @Test
    public void loginHandsTheServerOnAndTellsTheUploader() throws Exception {
        record();
        // Two logins, the first with an empty address, record a single onUserInfoChanged; the last
        // Umeng call carries the second address.
        AnalyticsAgent.onLoginSuccess("u1", "");
        AnalyticsAgent.onLoginSuccess("u1", "http://127.0.0.1:8/ev/");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(asList("onUserInfoChanged"), sent);
        List<List<Object>> kept = MobclickAgent.getKept();
        assertEquals(asList("onEvent", "", "http://127.0.0.1:8/ev/"), kept.get(kept.size() - 1));
    }

    private List<List<Object>> keptSince(int from) {
        List<List<Object>> kept = MobclickAgent.getKept();
        return kept.subList(from, kept.size());
    }

    /**
     * The kept form of an onEventValue call with an empty name, an empty attribute map and the
     * given value.
     */
    private static List<Object> value(int value) {
        return asList("onEventValue", "", new HashMap<String, String>(), value);
    }

    /** Stands in for the uploader behind the module, keeping what it is handed. */
    private void record() throws Exception {
        // Every event now reaches these methods instead of the uploader, and each method appends
        // to sent.
        setStatic(AnalyticsAgent.class, "delegate", new AnalyticsDelegate() {
            public void sendEvent(String name, AnalyticsEvent event, boolean isEventLog) {
                sent.add(event.toJSONObject() + " " + isEventLog);
            }
            public void flush() { sent.add("flush"); }
            public void onForeground() { sent.add("onForeground"); }
            public void onResume() { sent.add("onResume"); }
            public void onPause() { sent.add("onPause"); }
            public void onUserInfoChanged() { sent.add("onUserInfoChanged"); }
            public void setServerDebug(boolean serverDebug) { sent.add("setServerDebug " + serverDebug); }
        });
    }

    /**
     * Sets a private static field; Field.set takes null as the target for statics.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
