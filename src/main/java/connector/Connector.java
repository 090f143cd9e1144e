package connector;

import java.util.Arrays;
import java.util.Comparator;

/** A way to pick one of the manager's addresses: it tries candidates, best priority first, until one opens. */
public abstract class Connector {
    protected final ConnectionManager manager;
    protected Candidate[] candidates;
    protected Candidate winner;
    protected boolean finished;
    private int failures;

    Connector(ConnectionManager manager) {
        this.manager = manager;
    }

    abstract String getName();

    public void start() {
        candidates = new Candidate[manager.urls.length];
        for (int i = 0; i < candidates.length; i++) {
            candidates[i] = new Candidate();
            candidates[i].url = manager.urls[i];
            candidates[i].source = manager.priorityOf(manager.urls[i]);
        }
        Arrays.sort(candidates, Comparator.comparingInt((Candidate c) -> -c.source.priority));
    }

    /** One candidate closed or failed; when all have, the manager hears that none could connect. */
    void onCandidateFailed() {
        if (!finished && ++failures == candidates.length) {
            finished = true;
            manager.onConnectorFailed(this);
        }
    }

    class Candidate {
        String url;
        int index;
        ServerConnection connection;
        ConnectionManager.Priority source;
    }
}
