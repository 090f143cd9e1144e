package garriNex;

import android.content.Context;

/** The name its callers use for calvivel.VibrateHelper. */
public class EltaLin_2 extends calvivel.VibrateHelper {

    public static void dTAbUes_jewelhunter(Context context, int milliseconds, int amplitude) {
        vibrate(context, milliseconds, amplitude);
    }

    public static void raldaLio(Context context, String timings, int repeat) {
        vibrateJsonPattern(context, timings, repeat);
    }

    public static void IGYHAOs_jewelhunter(Context context) {
        cancel(context);
    }
}
