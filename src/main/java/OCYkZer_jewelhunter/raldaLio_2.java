package OCYkZer_jewelhunter;

import com.appsflyer.OCYkZer_jewelhunter_2;

/** The server debug switch (the one DorriTix.AnalyticsAgent's setServerDebug sets) under the name velroNia.ConnectionManager reads. */
public class raldaLio_2 {
    private static final raldaLio_2 instance = new raldaLio_2();

    public static raldaLio_2 ObneVio() {
        return instance;
    }

    public boolean ryT5RKb_jewelhunter() {
        return OCYkZer_jewelhunter_2.getDebug();
    }
}
