package DorriTix;

/** The name its callers use for com.appsflyer.IGYHAOs_jewelhunter_2; the day is checked once a start, by the start's init. */
public class ContextHolder extends com.appsflyer.IGYHAOs_jewelhunter_2 {

    public static void init(android.app.Application application) {
        if (getContext() != application) {
            com.appsflyer.IGYHAOs_jewelhunter_2.init(application);
        }
    }
}
