package storage_jewelhunter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored settings of the transport (the URL balancer's weights). They keep a preferences file of their own: the shared
 * one (dalrito.AppHelper) holds every other setting under keys that are hidden strings too, and here those come
 * back empty, so one key would carry values of several types.
 */
public class Storage {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(Storage.class.getName(), Context.MODE_PRIVATE);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
