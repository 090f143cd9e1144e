package H1llsxG_jewelhunter;

import java.util.List;
import java.util.Map;

/** The remote config as it is cached, and its parts. */
public class RemoteConfig {
    public static class Config {
        public Values TDZVbx1_jewelhunter;
        public String AXEztP1_jewelhunter;
    }

    /** The config's values: parameters for the hook, the ad parts, the score and the typed switches. */
    public static class Values {
        public Map<String, Map<String, String>> BNccPp8_jewelhunter;
        public Map<String, List<model.AdConfig.PriorityItem>> ek8AfMl_jewelhunter;
        public Map<String, Object> fMg7Ba1_jewelhunter;
        public Score faWkXkt_jewelhunter;
        public Map<String, Object> HGXqntX_jewelhunter;
        public Map<String, Object> uLX5cbZ_jewelhunter;
        public Map<String, Object> IS6gz9u_jewelhunter;
    }

    public static class Score {
        public float hcz1cR3_jewelhunter;
    }

    public static class Extra {
    }

    public static class Detail {
    }
}
