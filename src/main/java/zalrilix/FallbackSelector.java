/*
 * Tries the candidate addresses one at a time, in array order. prepare starts the first Call; each
 * failure or close starts the next one and then runs checkAllFailed. The first call that opens
 * becomes the winner: its weight is stored and the balancer gets the call.
 */
package zalrilix;

import network_jewelhunter.Response;
import network_jewelhunter.Session;
import network_jewelhunter.SocketListener;

/** Between probes: tries the addresses one at a time, best weight first, and takes the first that opens. */
public class FallbackSelector extends BaseSelector {
    private int next;

    FallbackSelector(UrlBalancer balancer) {
        super(balancer);
    }

    @Override
    String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void prepare() {
        super.prepare();
        tryNext();
    }

    private void tryNext() {
        // Once every candidate has been started, nothing new begins and checkAllFailed decides the
        // outcome.
        if (next < candidates.length) {
            Candidate candidate = candidates[next++];
            candidate.call = new Call(candidate.url, listener);
        }
    }

    private final SocketListener listener = new SocketListener() {
        @Override
        public void onSuccess(Session session, Response response) {
            hasWinner = true;
            // next moved past the running call when it started, so next - 1 is the call that just
            // opened.
            winner = candidates[next - 1];
            // The weight a lone first finisher gets in a probe.
            winner.weightEntry.setWeight(2 * candidates.length - 2);
            // With three candidates the winner's weight is 2 * 3 - 2 = 4, and it is saved before
            // the balancer is told.
            balancer.saveWeights();
            balancer.onSelectorSuccess(FallbackSelector.this, (Call) session, response);
        }

        @Override
        public void onFailure(Session session, Throwable throwable, Response response) {
            tryNext();
            checkAllFailed();
        }

        @Override
        public void onClosed(Session session, int code, String reason) {
            tryNext();
            checkAllFailed();
        }
    };
}
