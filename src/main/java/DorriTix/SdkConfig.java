package DorriTix;

/** The analytics module's settings: its key, and operation mode when the operation platform's ids are set. */
public class SdkConfig {
    private static String key;

    public static String getKey() {
        return key;
    }

    public static void setKey(String key) {
        SdkConfig.key = key;
    }

    public static boolean isOperationMode() {
        return alneto.AppConfig.getPortalId() > 0 && !android.text.TextUtils.isEmpty(alneto.AppConfig.getAppId());
    }
}
