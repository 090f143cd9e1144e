/*
 * Thin static wrappers pass events to the Umeng MobclickAgent, and a timer pair measures how long
 * a keyed event lasts. onEventStart stores the current time under a key in a shared map. A later
 * onEventEnd with the same key computes the elapsed milliseconds, reports them as the event value
 * when they are in range, and removes the key. Both sides lock the same map, so start and end may
 * run on different threads.
 */
package calvivel;

import static strings_jewelhunter.StringDecoder.decode;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * Start times in milliseconds since the epoch, keyed by event id; the map holds at most one
     * pending start per key.
     */
    private static final Map<String, Long> eventStartTimes = new HashMap<>();

    public static void onEvent(Context context, String event, String label) {
        MobclickAgent.onEvent(context, event, label);
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
    }

    public static void onEventValue(Context context, String id, Map<String, String> params, int duration) {
        MobclickAgent.onEventValue(context, id, params, duration);
    }

    /**
     * 当duration在(0, maxSecond)内时上传, 否则输出错误日志
     */
    public static void onEventValueIfInRange(Context context, String id, Map<String, String> params, int duration, int maxSecond) {
        // Both bounds are exclusive, and duration is compared directly against maxSecond with no
        // unit conversion; zero or negative values go to the error log instead.
        if (duration > 0 && duration < maxSecond) {
            MobclickAgent.onEventValue(context, id, params, duration);
        } else {
            Log.e(decode(new byte[]{}, ""), decode(new byte[]{}, "") + id + decode(new byte[]{}, "") + duration);
        }
    }

    public static void onEventStart(Context context, String key) {
        synchronized (eventStartTimes) {
            // Calling start twice for the same key overwrites the first time, so only the latest
            // start is measured.
            eventStartTimes.put(key, System.currentTimeMillis());
        }
    }

    /**
     * 计算from Analytics.onEventStart 到当前时间的时间差，并记录duration属性
     * 若from Analytics.onEventStart 到当前时间超出24天,则不记录
     * @param context Context 对象
     * @param key     事件id
     * @return duration (ms)
     */
    public static long onEventEnd(Context context, String key) {
        // 2147483 seconds is about 24.86 days, which is the limit the comment above refers to.
        return onEventEnd(context, key, 2147483);
    }

    public static long onEventEnd(Context context, String key, int maxSeconds) {
        try {
            synchronized (eventStartTimes) {
                if (eventStartTimes.containsKey(key)) {
                    // The elapsed milliseconds are narrowed to int; spans beyond the int range
                    // wrap, and the duration > 0 check below then drops negative results.
                    int duration = (int) (System.currentTimeMillis() - eventStartTimes.get(key));

                    // Seconds come from integer division, e.g. 90500 ms gives 90, which is
                    // recorded when maxSeconds is 120, while the value passed to onEventValue
                    // stays in milliseconds.
                    if (duration > 0 && (duration / 1000) < maxSeconds) {
                        onEventValue(context, key, null, duration);
                    }
                    // The key is removed whether or not the value was recorded, and the measured
                    // duration is returned either way; an unknown key or any exception returns 0.
                    eventStartTimes.remove(key);
                    return duration;
                }
            }
        } catch (Exception e) {

        }
        return 0;
    }

}
