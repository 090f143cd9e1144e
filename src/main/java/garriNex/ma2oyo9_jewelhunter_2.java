package garriNex;

import android.content.Context;

import java.util.Map;

/** The name its callers use for calvivel.Analytics (Umeng events). */
public class ma2oyo9_jewelhunter_2 extends calvivel.Analytics {

    public static void dTAbUes_jewelhunter(Context context, String id, Map<String, String> params, int duration, int max) {
        onEventValueIfInRange(context, id, params, duration, max);
    }
}
