package core_jewelhunter;

/** The name its callers use for com.appsflyer.IGYHAOs_jewelhunter_2. */
public class ContextHolder extends com.appsflyer.IGYHAOs_jewelhunter_2 {
}
