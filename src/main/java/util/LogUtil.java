package util;

/** The name its callers use for com.appsflyer.OCYkZer_jewelhunter_2 (logs while the debug switch is on). */
public class LogUtil extends com.appsflyer.OCYkZer_jewelhunter_2 {
}
