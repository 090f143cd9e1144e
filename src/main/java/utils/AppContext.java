package utils;

/** The name its callers use for com.appsflyer.ApplicationHolder (the application and main-thread handler). */
public class AppContext extends com.appsflyer.ApplicationHolder {
}
