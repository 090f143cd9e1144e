/*
 * Routes every delegate call to the Reporter that ReportManager's singleton supplies when the
 * delegate is built. Events are enqueued with their log flag, and flush, resume and pause pass
 * straight through. Foreground restarts the reporter's periodic work, a user-info change resets
 * its retry state, and server debug toggles DebugLogger.
 */
package DorriTix;

import alneto.Reporter;

import com.appsflyer.DebugLogger;

import events.AnalyticsEvent;

import report.ReportManager;

/** Operation mode: events go to the operation platform through alneto's batch reporter. */
class OperationDelegate implements AnalyticsDelegate {
    private final Reporter reporter = ReportManager.getInstance().getReporter();

    @Override
    public void sendEvent(String name, AnalyticsEvent event, boolean isEventLog) {
        reporter.enqueue(name, event, isEventLog);
    }

    @Override
    public void flush() {
        reporter.flush();
    }

    @Override
    public void onForeground() {
        reporter.restartPeriodic();
    }

    @Override
    public void onResume() {
        reporter.onResume();
    }

    @Override
    public void onPause() {
        reporter.onPause();
    }

    @Override
    public void onUserInfoChanged() {
        reporter.resetRetry();
    }

    @Override
    public void setServerDebug(boolean serverDebug) {
        DebugLogger.setIsDebug(serverDebug);
    }
}
