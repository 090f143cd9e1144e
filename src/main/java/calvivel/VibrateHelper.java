/*
 * Drives the device vibrator with one-shot pulses or on/off waveforms. A single Vibrator is
 * fetched lazily from the application context and cached, and every overload goes through it.
 * Android O and later use VibrationEffect, and earlier releases use the older vibrate calls.
 * Missing hardware, a null service or a runtime exception ends the call silently, so callers get
 * no error.
 */
package calvivel;

import static strings_jewelhunter.StringDecoder.decode;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibrateHelper {

    private static Vibrator vibrator;

    /**
     * Using the application context keeps the cached service from holding an Activity; a null
     * result is not cached, so a later call tries again.
     */
    private static Vibrator getVibrator(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(decode(new byte[]{}, ""));
        }
        return vibrator;
    }

    public static void vibrate(Context context, long milliseconds){
        // An amplitude of -1 selects VibrationEffect.DEFAULT_AMPLITUDE below.
        vibrate(context, milliseconds, -1);
    }

    public static void vibrate(Context context, long milliseconds, int amplitude){
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : amplitude));
                } else {
                    // Before O the amplitude cannot be set, so it is ignored.
                    vibrator.vibrate(milliseconds);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void vibrate(Context context, long[] pattern){
        // A repeat index of -1 plays the pattern once.
        vibrate(context, pattern, -1);
    }

    public static void vibrateJsonPattern(Context context, String pattern, int repeat) {
        JSONObject json;
        try {
            json = new JSONObject(pattern);
            // Expects a JSON object holding an array under a decoded key, with each element parsed
            // from its text; for example, [0, 200, 100, 300] waits 0 ms, vibrates 200 ms, pauses
            // 100 ms and vibrates 300 ms.
            JSONArray timings = json.getJSONArray(decode(new byte[]{64, 88, 65, 23, 83, 68, 94}, ""));
            long[] timingsLong = new long[timings.length()];
            for (int i=0; i<timings.length(); i++) {
                // Only JSONException is caught, so a non-numeric element throws
                // NumberFormatException to the caller.
                timingsLong[i] = Long.parseLong(timings.get(i).toString());
            }
            vibrate(context, timingsLong, repeat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void vibrate(Context context, int[] pattern, int repeat){
        // A null or empty pattern does nothing; otherwise each int is widened to long and passed
        // on.
        if (pattern != null && pattern.length > 0) {
            long[] p = new long[pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                p[i] = pattern[i];
            }
            vibrate(context, p, repeat);
        }
    }

    public static void vibrate(Context context, long[] pattern, int repeat){
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // repeat is the pattern index to loop from, e.g. 0 repeats the whole pattern
                    // until cancel, and -1 plays it once.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
                } else {
                    vibrator.vibrate(pattern, repeat);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void vibrate(Context context, long[] pattern, int[] amplitudes, int repeat){
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : repeat));
                } else {
                    // Before O the amplitudes are dropped and only the timings play.
                    vibrator.vibrate(pattern, repeat);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void cancel(Context context) {
        try {
            // If no vibrator service was found, getVibrator returns null, and the resulting
            // NullPointerException is swallowed.
            getVibrator(context).cancel();
        } catch (Exception e) {

        }
    }
}
