package OCYkZer_jewelhunter;

import com.appsflyer.DebugLogger;

/** The server debug switch (the one DorriTix.AnalyticsAgent's setServerDebug sets) under the name velroNia.ConnectionManager reads. */
public class ServerDebugSwitch {
    private static final ServerDebugSwitch instance = new ServerDebugSwitch();

    public static ServerDebugSwitch getInstance() {
        return instance;
    }

    public boolean isServerDebug() {
        return DebugLogger.getDebug();
    }
}
