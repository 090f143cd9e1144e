package DorriTix;

import events.AnalyticsEvent;

/** Where the analytics module hands its events: an uploader. */
interface AnalyticsDelegate {
    void sendEvent(String name, AnalyticsEvent event, boolean isEventLog);

    void flush();

    void onForeground();

    void onResume();

    void onPause();

    void onUserInfoChanged();

    void setServerDebug(boolean serverDebug);
}
