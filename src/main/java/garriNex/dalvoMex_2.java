package garriNex;

import org.json.JSONObject;

/** The name its callers use for calvivel.JsonUtils. */
public class dalvoMex_2 extends calvivel.JsonUtils {

    public static boolean raldaLio(JSONObject obj, String key, boolean defaultValue) {
        return getBoolean(obj, key, defaultValue);
    }
}
