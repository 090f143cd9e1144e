/*
 * Types the server's config answer as an ApiResponse over Data, which groups a RemoteConfig.Values
 * block, an Info pair of strings and loose string and object fields.
 */
package H1llsxG_jewelhunter;

/** The server's config answer. */
public class ConfigResponse extends QpsDCVM_jewelhunter.ApiResponse<ConfigResponse.Data> {
    public static class Data {
        /**
         * Same Values type that RemoteConfig.Config caches, under the same field name.
         */
        public H1llsxG_jewelhunter.RemoteConfig.Values TDZVbx1_jewelhunter;
        public String bW5SfYZ_jewelhunter;
        public ConfigResponse.Info C1rjacd_jewelhunter;
        public String YWjs9n7_jewelhunter;
        public String h81nQyl_jewelhunter;
        public Object pBr9R0B_jewelhunter;
    }

    public static class Info {
        public String AXEztP1_jewelhunter;
        public String m2du5IJ_jewelhunter;
    }

    public interface FallbackListener {
    }
}
