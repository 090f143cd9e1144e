/*
 * Static wrapper over a single SharedPreferences file and over org.json puts. The file is opened
 * lazily on first use, named from the first Context's package name plus a decoded suffix. That
 * same file is then reused for every later call, whatever Context is passed. Writes use commit(),
 * which blocks until the value is stored. A null Context turns writes into no-ops and makes reads
 * return the given default. The putJson overloads print and swallow any JSONException.
 */
package EltaLin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning that recommends apply() over the synchronous commit() used below.
 */
@SuppressLint("ApplySharedPref")
public class PrefsHelper {

    private static SharedPreferences sharedPreferences;

    /**
     * The method is synchronized so that two threads racing on the first call cannot both open and
     * assign the cached instance; once set, the field is never reassigned.
     */
    private synchronized static SharedPreferences getPrefs(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(
                    context.getPackageName()
                            + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                                },
                            ""),
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        // commit() writes on the calling thread and its boolean success result is discarded; the
        // other put overloads follow the same pattern.
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // Returns defaultValue when the key is absent; reading a key stored under a different type
        // throws ClassCastException from SharedPreferences.
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getString(key, defaultValue);
    }

    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static boolean isDebug(Context context) {
        // Masks FLAG_DEBUGGABLE out of the flags bitfield, so a set bit gives a nonzero AND and
        // true. Unlike the other helpers, this one throws on a null context.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Overload resolution picks this fallback only when no primitive or String overload matches
     * the static type of value.
     */
    public static void putJson(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, String value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, boolean value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, long value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, int value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * org.json rejects NaN and infinite doubles with JSONException, which is printed, and the key
     * is not written.
     */
    public static void putJson(JSONObject obj, String key, double value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
