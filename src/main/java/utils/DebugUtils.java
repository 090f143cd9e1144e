package utils;

/** The name its callers use for calvivel.DeviceInfo's debuggable flag, and for the log switch of OCYkZer_jewelhunter_2. */
public class DebugUtils extends calvivel.DeviceInfo {

    public static boolean getDebug() {
        return com.appsflyer.OCYkZer_jewelhunter_2.getDebug();
    }
}
