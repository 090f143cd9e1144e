/*
 * Keeps a single shared tracking configuration: a base config and a remote config, with later
 * configs merged into them, and works out whether reporting is enabled. applyRemoteConfig is the
 * main path. It merges the config, records a stat and compares the enabled flag with lastEnabled.
 * It then updates network optimisation, ReportManager and the stored preference. Until a remote
 * config arrives, isEnabled and checkAndReport fall back to the stored flag.
 */
package tracking;

import config.TrackingConfig.ConfigBase;
import config.TrackingConfig.ConfigRemote;

import prefs.PrefsHelper;

import report.ReportManager;
import report.ReportState;

import state.AppState;

import stats.StatsRecorder;

import strings.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ApplicationHolder;
import com.appsflyer.JsonMapper;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingConfigManager {
    /**
     * Created eagerly, so every caller of getInstance shares the same fields.
     */
    private static final TrackingConfigManager INSTANCE = new TrackingConfigManager();

    private ConfigBase baseConfig = null;

    public ConfigRemote remoteConfig = null;

    public String clientKey;

    /**
     * Starts false, so a first remote config with enabled true counts as a change in
     * applyRemoteConfig.
     */
    public boolean lastEnabled = false;
    private boolean initialized = false;

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static TrackingConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first config becomes the base. Later calls merge only their remote sections, and only
     * when both sides have one.
     */
    public void applyBaseConfig(ConfigBase config, JSONObject json) {
        if (baseConfig == null) baseConfig = config;
        if (baseConfig.remoteConfig == null || config.remoteConfig == null)
            return;
        JSONObject remoteJson = null;
        try {
            // If the key is missing, the exception is printed and merge is still called with a
            // null JSON object.
            remoteJson = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseConfig.remoteConfig.merge(config.remoteConfig, remoteJson);
    }

    public ConfigBase getBaseConfig() {
        return baseConfig;
    }

    /**
     * The first call adopts the given object as is. Later calls merge it in and pass the merged
     * result on to the base config's remote section.
     */
    public void applyRemoteConfig(ConfigRemote config, JSONObject json) {
        if (remoteConfig == null)
            remoteConfig = config;
        else {
            remoteConfig.merge(config, json);
            if (baseConfig != null && baseConfig.remoteConfig != null && remoteConfig != null) {
                baseConfig.remoteConfig.merge(remoteConfig, json);
            }
        }
        if (remoteConfig == null) {
            return;
        }
        // Recorded on every call, whether or not the flag changed.
        StatsRecorder.record(StringDecoder.decode(new byte[]{}, ""), remoteConfig.enabled ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, ""), true);
        // The network optimisation config is only pushed again when the enabled flag changed
        if (remoteConfig.enabled != lastEnabled) {
            if (com.appsflyer.FeatureSwitches.isNetOptOn()){
                // The holder's config is serialised with Gson and pushed. An empty string is
                // pushed instead when tracking is disabled or no holder config exists.
                if (remoteConfig.enabled && NetOptConfigHolder.getInstance().getConfig() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(JsonMapper.gson().toJson(NetOptConfigHolder.getInstance().getConfig()), AppSettings.getInstance().getNetOptParam());
                } else {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", AppSettings.getInstance().getNetOptParam());
                }
            }            StatsRecorder.record(StringDecoder.decode(new byte[]{}, ""),
                    remoteConfig.enabled ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, ""), true);
            // ReportManager and the stored flag are updated only when the flag has changed.
            ReportManager.getInstance().setEnabled(remoteConfig.enabled);
            PrefsHelper.putAndCommitKey(ApplicationHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), remoteConfig.enabled);
        } else if (!remoteConfig.enabled) {
            if (com.appsflyer.FeatureSwitches.isNetOptOn()){
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                NetOptCtrl.getInstance().setNetOptConfig("", AppSettings.getInstance().getNetOptParam());
            }
        }
        // Updated after the comparison, so the next call compares against this value.
        lastEnabled = remoteConfig.enabled;
        // The first call always stores the flag. For example, a first config with enabled false
        // equals the initial lastEnabled, so the write above is skipped and this one covers it.
        if (!initialized) {
            PrefsHelper.putAndCommitKey(ApplicationHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), remoteConfig.enabled);
            initialized = true;
        }
        // remoteConfig is non-null here, so this reduces to lastEnabled.
        if (isEnabled()) {
            MobclickAgent.onEvent(ApplicationHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Null or empty keys are ignored and the previous key is kept.
     */
    public void setClientKey(String clientKey) {
        if (!TextUtils.isEmpty(clientKey)){
            this.clientKey = clientKey;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "")+clientKey);
            ReportManager.getInstance().setClientKey(clientKey);
        }
    }

    /**
     * Uses the configured percent only when it is zero or more. A missing config or a percent of
     * -1 gives 100.
     */
    public float getPercent() {
        if (remoteConfig != null && remoteConfig.percent >= 0) {
            return remoteConfig.percent;
        }
        return 100.0f;
    }

    /**
     * Acts only before any remote config has arrived, and only once ReportState is ready.
     */
    public void checkAndReport() {
        if (remoteConfig != null) return;
        if (!ReportState.getInstance().ready) {
            return;
        }
        boolean ok = isEnabled();
        StatsRecorder.record(StringDecoder.decode(new byte[]{}, ""), ok ? StringDecoder.decode(new byte[]{}, "")
                : StringDecoder.decode(new byte[]{}, ""), true);
        ReportManager.getInstance().setEnabled(ok);
    }

    private boolean loadCachedValue() {
        String val = com.appsflyer.GameTracker.getConfigJson();
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "")+val);
        return !TextUtils.isEmpty(val);
    }

    /**
     * Once a remote config exists, or before the app state is loaded, the cached lastEnabled wins.
     * Otherwise the stored flag is read, defaulting to whether cached config JSON exists.
     */
    public boolean isEnabled() {
        if (remoteConfig != null) {
            return lastEnabled;
        }
        if (!AppState.getInstance().isLoaded()) {
            return lastEnabled;
        }
        boolean cached = loadCachedValue();
        return PrefsHelper.getByKey(ApplicationHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), Boolean.valueOf(cached));
    }

    public String getClientKey() {
        return clientKey;
    }
}
