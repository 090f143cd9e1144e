package report;

/** Whether the reporter is there to take the tracking config. */
public class ReportState {
    private static final ReportState INSTANCE = new ReportState();

    public boolean ready;

    public static ReportState getInstance() {
        return INSTANCE;
    }
}
