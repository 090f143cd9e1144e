package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.ApplicationHolder;

/** A key-value store in preferences of its own; put() writes at once when commit is set, else in the background. */
public class KeyValueStore {

    public static void put(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = ApplicationHolder.getContext()
                .getSharedPreferences("KeyValueStore", Context.MODE_PRIVATE).edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
