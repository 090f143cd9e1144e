package util;

/** The name its callers use for com.appsflyer.DebugLogger (logs while the debug switch is on). */
public class LogUtil extends com.appsflyer.DebugLogger {
}
