package DorriTix;

/** The name its callers use for com.appsflyer.ApplicationHolder; the day is checked once a start, by the start's init. */
public class ContextHolder extends com.appsflyer.ApplicationHolder {

    public static void init(android.app.Application application) {
        if (getContext() != application) {
            com.appsflyer.ApplicationHolder.init(application);
        }
    }
}
