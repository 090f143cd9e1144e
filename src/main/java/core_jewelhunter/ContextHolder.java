package core_jewelhunter;

/** The name its callers use for com.appsflyer.ApplicationHolder. */
public class ContextHolder extends com.appsflyer.ApplicationHolder {
}
