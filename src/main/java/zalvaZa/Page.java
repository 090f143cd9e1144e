/*
 * Models a page response whose static Data payload gathers a Link, a Config, a Meta, an open
 * extras map and a detail from another package. Only Config has behavior: parse updates its three
 * fields in place from a JSONObject.
 */
package zalvaZa;

import java.util.Map;

import org.json.JSONObject;

public class Page extends QpsDCVM_jewelhunter.ApiResponse<Page.Data> {
    /**
     * Data is static, unlike Link, Config and Meta, so it can be built without a Page instance.
     */
    public static class Data {
        @S78v43t_jewelhunter.JsonName("")
        public Link link;
        @S78v43t_jewelhunter.JsonName("")
        public Config config;
        @S78v43t_jewelhunter.JsonName("")
        public Map<String, Object> extras;
        @S78v43t_jewelhunter.JsonName("")
        public long id;
        @S78v43t_jewelhunter.JsonName("")
        public String name;
        @S78v43t_jewelhunter.JsonName("")
        public Meta meta;
        @S78v43t_jewelhunter.JsonName("")
        public H1llsxG_jewelhunter.RemoteConfig.Detail detail = null;
    }

    public class Link {
        @S78v43t_jewelhunter.JsonName("")
        public String label;
        @S78v43t_jewelhunter.JsonName("")
        public String url;
        /**
         * A newly built Link starts with mode 1 and style 2.
         */
        @S78v43t_jewelhunter.JsonName("")
        public int mode = 1;
        @S78v43t_jewelhunter.JsonName("")
        public int style = 2;
    }

    public class Meta {
        @S78v43t_jewelhunter.JsonName("")
        public String value;
    }

    public class Config {
        @S78v43t_jewelhunter.JsonName("")
        public String title;
        @S78v43t_jewelhunter.JsonName("")
        public String subtitle;
        @S78v43t_jewelhunter.JsonName("")
        public boolean  enabled = false;

        // Reads the fields from the JSON object, keeping the current values as defaults.
        public void parse(Config parent, JSONObject json){
            // A null object leaves all three fields untouched.
            if(json == null){
                return;
            }

            try{
                // Fields are read in order: enabled, title, subtitle. If the title read throws,
                // enabled keeps its new value and subtitle its old one, because the catch only
                // prints the trace.
                enabled = calvivel.JsonUtils.getBoolean(json, dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""), enabled);
                title = calvivel.JsonUtils.getString(json, dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""), title);
                subtitle = calvivel.JsonUtils.getString(json, dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""), subtitle);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
