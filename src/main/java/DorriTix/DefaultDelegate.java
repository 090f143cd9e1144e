/*
 * Hands each event straight to an EventReporter that is created and initialised with the delegate.
 * flush calls the reporter's sendMessage(1), and foreground, pause and user-info changes all
 * flush, while resume does nothing. Server debug only toggles the shared DebugLogger.
 */
package DorriTix;

import com.appsflyer.DebugLogger;

import events.AnalyticsEvent;

/** Default mode: events go to the event server through EventReporter, each one at once. */
class DefaultDelegate implements AnalyticsDelegate {
    private final EventReporter reporter = new EventReporter();

    DefaultDelegate() {
        reporter.init();
    }

    @Override
    public void sendEvent(String name, AnalyticsEvent event, boolean isEventLog) {
        reporter.addEvent(name, event);
    }

    @Override
    public void flush() {
        reporter.sendMessage(1);
    }

    @Override
    public void onForeground() {
        flush();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        flush();
    }

    @Override
    public void onUserInfoChanged() {
        flush();
    }

    @Override
    public void setServerDebug(boolean serverDebug) {
        DebugLogger.setIsDebug(serverDebug);
    }
}
