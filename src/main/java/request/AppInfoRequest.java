/*
 * Envelope carrying versionName, versionCode and packageName, all as strings. The constructor sets
 * type through StringDecoder and allocates an empty AppInfo, so callers can fill data's fields
 * directly.
 */
package request;

import json.JsonField;
import protocol.Envelope;
import strings.StringDecoder;

public class AppInfoRequest extends Envelope<AppInfoRequest.AppInfo> {

    public AppInfoRequest() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new AppInfo();
    }

    public static class AppInfo {

        @JsonField("")
        public String versionName;

        @JsonField("")
        public String versionCode;

        @JsonField("")
        public String packageName;
    }
}
