/*
 * Static, process-wide holder for the Application, a replaceable String map and a shared String
 * set. The getters return the live objects, so callers read and mutate the same shared state.
 */
package EltaLin;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppContextHolder {

    private static Application application;
    private static Map<String, String> customData = new HashMap<>();
    private static Set<String> stringSet = new HashSet<>();

    /**
     * Removes every occurrence of the decoded substring, and throws NullPointerException when
     * value is null.
     */
    public static String strip(String value) {
        return value.replace(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
                ""), "");
    }

    /**
     * Must run before getContext, which otherwise returns null.
     */
    public static void init(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }

    public static void setCustomData(Map<String, String> data) {
        // A null map is ignored and the previous map, initially empty, is kept.
        if (data != null) {
            customData = data;
        }
    }

    public static Map<String, String> getCustomData() {
        return customData;
    }

    public static Set<String> getStringSet() {
        return stringSet;
    }
}
