package utils;

/** The name its callers use for calvivel.DeviceInfo's debuggable flag, and for the log switch of com.appsflyer.DebugLogger. */
public class DebugUtils extends calvivel.DeviceInfo {

    public static boolean getDebug() {
        return com.appsflyer.DebugLogger.getDebug();
    }
}
