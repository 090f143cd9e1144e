package utils;

/** The name its callers use for com.appsflyer.IGYHAOs_jewelhunter_2 (the application and main-thread handler). */
public class AppContext extends com.appsflyer.IGYHAOs_jewelhunter_2 {
}
