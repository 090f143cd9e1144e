package config;

import org.json.JSONObject;

/** The tracking config: a base part and the remote part (reporting on or off, sampling percent). */
public class TrackingConfig {

    public static class ConfigBase {
        public ConfigRemote remoteConfig;
    }

    public static class ConfigRemote {
        public boolean enabled;
        public float percent = -1;

        /** Takes from other the values its json holds (all of them when json is null). */
        public ConfigRemote merge(ConfigRemote other, JSONObject json) {
            if (json == null || json.has("enabled")) enabled = other.enabled;
            if (json == null || json.has("percent")) percent = other.percent;
            return this;
        }
    }
}
