/*
 * Creates the EventReporter on first need and sets ReportState.ready at that moment, so
 * ReportState tells whether a reporter exists. setEnabled() goes through getReporter(), creating
 * the reporter if it does not exist yet.
 */
package report;

import alneto.EventReporter;
import alneto.Reporter;

/** Holds the operation platform's reporter and turns its reporting on and off. */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private Reporter reporter;
    private String clientKey;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two first callers cannot build two reporters.
     */
    public synchronized Reporter getReporter() {
        if (reporter == null) {
            reporter = new EventReporter();
            ReportState.getInstance().ready = true;
        }
        return reporter;
    }

    public void setEnabled(boolean enabled) {
        getReporter().setEnabled(enabled);
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }
}
