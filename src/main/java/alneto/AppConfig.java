package alneto;

/** The operation platform's ids for this app; no file of the program sets them. */
public class AppConfig {
    static long portalId;
    static String appId;

    public static long getPortalId() {
        return portalId;
    }

    public static String getAppId() {
        return appId;
    }
}
