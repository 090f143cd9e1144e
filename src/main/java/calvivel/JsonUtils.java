/*
 * Typed getters for org.json objects that never throw: each starts from the caller's default and
 * replaces it only when the key is present and the typed read succeeds. A missing key, a value the
 * typed getter cannot convert, or a null obj (whose NullPointerException is caught) all yield the
 * default. Callers therefore cannot tell an absent key from a bad value.
 */
package calvivel;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    public static int getInt(JSONObject obj, String key, int defaultValue) {
        int value = defaultValue;
        try {
            // has() is checked first, so an absent key skips the throwing getter entirely.
            if (obj.has(key)) {
                // org.json converts where it can, so a string "12" becomes 12, while a non-numeric
                // value throws and the default is kept.
                value = obj.getInt(key);
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static long getLong(JSONObject obj, String key, long defaultValue) {
        long value = defaultValue;
        try {
            if (obj.has(key)) {
                value = obj.getLong(key);
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static double getDouble(JSONObject obj, String key, double defaultValue) {
        double value = defaultValue;
        try {
            if (obj.has(key)) {
                value = obj.getDouble(key);
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean defaultValue) {
        boolean value = defaultValue;
        try {
            if (obj.has(key)) {
                value = obj.getBoolean(key);
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static String getString(JSONObject obj, String key, String defaultValue) {
        String value = defaultValue;
        try {
            if (obj.has(key)) {
                // getString coerces non-string values to text, so a number under the key returns
                // its string form rather than the default.
                value = obj.getString(key);
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static JSONArray getJSONArray(JSONObject obj, String key, JSONArray defaultValue) {
        JSONArray value = defaultValue;
        try {
            if (obj.has(key)) {
                value = obj.getJSONArray(key);
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static JSONObject getJSONObject(JSONObject obj, String key, JSONObject defaultValue) {
        JSONObject value = defaultValue;
        try {
            if (obj.has(key)) {
                value = obj.getJSONObject(key);
            }
        } catch (Exception e) {
        }
        return value;
    }
}
