/*
 * Keeps one shared copy of remote settings and a second info record, takes them from a server
 * response or from files saved earlier, and hands parts of them to the tracking and ad layers.
 * handleResponse replaces the in-memory copies, falls back to the stored settings through
 * getConfig, and then pushes tracking parameters, an SDK priority list and an ad config.
 * saveFromJson writes the same two records to files, which loadConfig and loadInfo read back
 * lazily when the in-memory copy is null. The typed getters all read one key/value map inside the
 * settings and fall back to a caller default.
 */
package WelveMex;

import H1llsxG_jewelhunter.ConfigResponse;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ApplicationHolder;
import com.appsflyer.JsonMapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares the same cached
     * fields.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    /**
     * Null until a response or a file supplies a record whose TDZVbx1_jewelhunter is set;
     * getConfig retries the file on each call while it stays null.
     */
    private H1llsxG_jewelhunter.RemoteConfig.Config cachedConfig = null;
    private ConfigResponse.Info cachedInfo = null;
    /**
     * Holds the last non-empty result of decompressing the info record; an empty result leaves the
     * earlier value in place.
     */
    private String decodedInfo = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void handleResponse(ConfigResponse response) {
        if (response.data == null) {
            return;
        }

        // A response with settings replaces the cached ones outright, taking TDZVbx1_jewelhunter
        // and copying bW5SfYZ_jewelhunter into AXEztP1_jewelhunter.
        if (response.data.TDZVbx1_jewelhunter != null) {
            H1llsxG_jewelhunter.RemoteConfig.Config data = new H1llsxG_jewelhunter.RemoteConfig.Config();
            data.TDZVbx1_jewelhunter = response.data.TDZVbx1_jewelhunter;
            data.AXEztP1_jewelhunter = response.data.bW5SfYZ_jewelhunter;
            this.cachedConfig = data;
        }

        if (response.data.C1rjacd_jewelhunter != null) {
            // The info record is kept only when both of its fields are non-empty, the same rule
            // loadInfo applies to the stored copy.
            if (!TextUtils.isEmpty(response.data.C1rjacd_jewelhunter.AXEztP1_jewelhunter) && !TextUtils.isEmpty(response.data.C1rjacd_jewelhunter.m2du5IJ_jewelhunter)) {
                cachedInfo = response.data.C1rjacd_jewelhunter;
            }
        }

        // cachedInfo may come from an earlier call, so a response without info still decompresses
        // the previous one; it is not read from file here.
        if (cachedInfo != null && !TextUtils.isEmpty(cachedInfo.m2du5IJ_jewelhunter)) {
            String decoded = dalrito.AppHelper.decompress(cachedInfo.m2du5IJ_jewelhunter);
            if (!TextUtils.isEmpty(decoded)) {
                decodedInfo = decoded;

                if (calvivel.DeviceInfo.isDebug(ApplicationHolder.getContext())) {
                    Log.v(TAG, decodedInfo);
                }
            }
        }

        // Falls back to the stored config when the response carried none
        getConfig();

        if (this.cachedConfig != null && this.cachedConfig.TDZVbx1_jewelhunter != null) {
            if (this.cachedConfig.TDZVbx1_jewelhunter.BNccPp8_jewelhunter != null && !this.cachedConfig.TDZVbx1_jewelhunter.BNccPp8_jewelhunter.isEmpty()) {
                try {
                    // Flattens each inner map to the single value under one fixed key, so an entry
                    // whose inner map lacks that key is passed on with a null value.
                    Iterator<Map.Entry<String, Map<String, String>>> iterator = this.cachedConfig.TDZVbx1_jewelhunter.BNccPp8_jewelhunter.entrySet().iterator();
                    Map paramMap = new HashMap();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Map<String, String>> next = iterator.next();
                        paramMap.put(next.getKey(), next.getValue().get(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")));
                    }

                    if (!paramMap.isEmpty()) {
                        com.appsflyer.GameTracker.setConfigParams(paramMap);
                    }
                } catch (Exception e) {
                }
            }
        }

        if (this.cachedConfig != null && this.cachedConfig.TDZVbx1_jewelhunter != null
                && this.cachedConfig.TDZVbx1_jewelhunter.ek8AfMl_jewelhunter != null && !this.cachedConfig.TDZVbx1_jewelhunter.ek8AfMl_jewelhunter.isEmpty()) {
            // Runs after the fallback, so stored settings can set the priority when the response
            // had none.
            SolmeMex.AdFacade.adManager().setSdkPriority(this.cachedConfig.TDZVbx1_jewelhunter.ek8AfMl_jewelhunter);
        } else {
            Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        }

        if (this.cachedConfig != null && this.cachedConfig.TDZVbx1_jewelhunter != null
                && this.cachedConfig.TDZVbx1_jewelhunter.fMg7Ba1_jewelhunter != null && !this.cachedConfig.TDZVbx1_jewelhunter.fMg7Ba1_jewelhunter.isEmpty()) {
            // The list is serialized back to a JSON string with the shared Gson instance before it
            // reaches the ad layer.
            SolmeMex.AdFacade.adManager().setAdConfig(JsonMapper.gson().toJson(this.cachedConfig.TDZVbx1_jewelhunter.fMg7Ba1_jewelhunter));
        } else {
            Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void saveFromJson(String jsonString) {
        try {
            // A missing or non-object outer field throws here and is caught at the end, so neither
            // file is written.
            JSONObject data = new JSONObject(jsonString).getJSONObject(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));

            // The two blocks have their own try, so a malformed settings part still lets the info
            // part be saved.
            try {
                if (data.has(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")) && data.has(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject values = data.getJSONObject(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                    String string = data.getString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(string)) {
                        // Rebuilds a fresh object from just the two fields instead of saving the
                        // whole input; the string must be non-empty.
                        JSONObject config = new JSONObject();
                        config.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), values);
                        config.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), string);
                        String json = config.toString();
                        if (!TextUtils.isEmpty(json)) {
                            dalrito.AppHelper.saveFile(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), json, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Neither save touches cachedConfig or cachedInfo, so the in-memory copies stay as
                // they are until they are null and reloaded.
                if (data.has(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject info = data.getJSONObject(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                    if (info.has(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")) && info.has(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")) && !TextUtils.isEmpty(info.getString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")))) {
                        String json = info.toString();
                        if (!TextUtils.isEmpty(json)) {
                            dalrito.AppHelper.saveFile(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), json, true);
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public H1llsxG_jewelhunter.RemoteConfig.Config getConfig() {
        if (this.cachedConfig == null) {
            this.cachedConfig = loadConfig();
        }
        return this.cachedConfig;
    }

    public ConfigResponse.Info getInfo() {
        if (this.cachedInfo == null) {
            this.cachedInfo = loadInfo();
        }
        return this.cachedInfo;
    }

    /**
     * Reads the field directly without getConfig, so it returns 0 until a response or another
     * getter has filled the cache.
     */
    public float getScore() {
        if (this.cachedConfig == null || this.cachedConfig.TDZVbx1_jewelhunter == null || this.cachedConfig.TDZVbx1_jewelhunter.faWkXkt_jewelhunter == null) {
            return 0.0f;
        }
        return this.cachedConfig.TDZVbx1_jewelhunter.faWkXkt_jewelhunter.hcz1cR3_jewelhunter;
    }

    private H1llsxG_jewelhunter.RemoteConfig.Config loadConfig() {
        // The last argument matches the one given to saveFile, so the file is read the same way it
        // was written.
        String json = dalrito.AppHelper.loadFile(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            H1llsxG_jewelhunter.RemoteConfig.Config data = JsonMapper.gson().fromJson(json, H1llsxG_jewelhunter.RemoteConfig.Config.class);
            // A parsed record without TDZVbx1_jewelhunter is treated like a missing file and
            // yields null.
            if (data != null && data.TDZVbx1_jewelhunter != null) {
                return data;
            }
        }
        return null;
    }

    private ConfigResponse.Info loadInfo() {
        String json = dalrito.AppHelper.loadFile(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            ConfigResponse.Info info = JsonMapper.gson().fromJson(json, ConfigResponse.Info.class);
            if (info != null && !TextUtils.isEmpty(info.AXEztP1_jewelhunter) && !TextUtils.isEmpty(info.m2du5IJ_jewelhunter)) {
                return info;
            }
        }
        return null;
    }

    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Every key lookup goes through getConfig, so the first call may load the stored settings.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        Map values;
        H1llsxG_jewelhunter.RemoteConfig.Config config = getConfig();
        if (config == null || config.TDZVbx1_jewelhunter == null || config.TDZVbx1_jewelhunter.HGXqntX_jewelhunter == null) {
            values = null;
        } else {
            values = config.TDZVbx1_jewelhunter.HGXqntX_jewelhunter;
        }
        if (values != null && values.containsKey(key)) {
            String value = values.get(key).toString();
            try {
                // Boolean.parseBoolean takes any other text as false; leave numbers to the fallback below
                if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                    throw new IllegalArgumentException(value);
                }
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Only a value of exactly 1 forces true; "0" gives the default, so "0" with a
                    // default of true still returns true, and "yes" fails to parse and also gives
                    // the default.
                    return (1.0d == Double.parseDouble(value)) || defaultValue;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return defaultValue;
                }
            }
        }
        // A missing key or missing settings both log the key and return the default.
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + key);
        return defaultValue;
    }

    public float getNumberValue(String key, float defaultValue) {
        Map values;
        H1llsxG_jewelhunter.RemoteConfig.Config config = getConfig();
        if (config == null || config.TDZVbx1_jewelhunter == null || config.TDZVbx1_jewelhunter.HGXqntX_jewelhunter == null) {
            values = null;
        } else {
            values = config.TDZVbx1_jewelhunter.HGXqntX_jewelhunter;
        }
        if (values != null && values.containsKey(key)) {
            String value = values.get(key).toString();
            try {
                // Text such as "true" fails to parse and yields the default; "2.5" gives 2.5f.
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + key);
        return defaultValue;
    }

    public String getStringValue(String key, String defaultValue) {
        Map values;
        H1llsxG_jewelhunter.RemoteConfig.Config config = getConfig();
        if (config == null || config.TDZVbx1_jewelhunter == null || config.TDZVbx1_jewelhunter.HGXqntX_jewelhunter == null) {
            values = null;
        } else {
            values = config.TDZVbx1_jewelhunter.HGXqntX_jewelhunter;
        }
        if (values != null && values.containsKey(key)) {
            try {
                // A key mapped to null throws on toString and returns the default instead of null.
                return values.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + key);
        return defaultValue;
    }

    public Map<String, Object> getCustomMap() {
        // Returns null when there are no settings, and otherwise the first map if set, else the
        // second one, which may itself be null.
        if (getConfig() == null || getConfig().TDZVbx1_jewelhunter == null) {
            return null;
        }
        if (getConfig().TDZVbx1_jewelhunter.uLX5cbZ_jewelhunter != null) {
            return getConfig().TDZVbx1_jewelhunter.uLX5cbZ_jewelhunter;
        }
        return getConfig().TDZVbx1_jewelhunter.IS6gz9u_jewelhunter;
    }
}
