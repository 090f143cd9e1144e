/*
 * Races all candidate URLs at once: prepare creates a Call for each, and all of them share one
 * listener. The first successful session becomes the winner and is reported to the balancer; later
 * successes only receive a finishing order. Once the race settles, maybeFinish stores a weight for
 * each ranked candidate, cancels every call except the winner's and saves the weights.
 */
package zalrilix;

import androidx.annotation.Nullable;

import alrarix.XorCipher;
import network_jewelhunter.Response;
import network_jewelhunter.Session;
import network_jewelhunter.SocketListener;

/**
 * 对所有url发起探测，取第一个回应的请求通道为优胜对象
 */
public class ProbingSelector extends BaseSelector {
    private int orderCounter = 0;
    private int successCount;
    private boolean finished;

    @Override
    String getName(){
        return XorCipher.xorToString(new byte[]{}, "");
    }

    ProbingSelector(UrlBalancer balancer) {
        super(balancer);
    }

    SocketListener listener = new SocketListener() {
        @Override
        public void onSuccess(Session session, Response response) {
            for (int i = 0; i < candidates.length; i++) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.call == null) continue;

                if (candidate.call == session) {
                    successCount++;
                    // Successes are numbered 1, 2, 3 in arrival order; an order of 0 means the
                    // candidate never succeeded.
                    candidate.order = ++orderCounter;
                    if (!hasWinner) {
                        hasWinner = true;
                        winner = candidate;
                        balancer.onSelectorSuccess(ProbingSelector.this, (Call) session, response);
                    }
                }
            }
            maybeFinish();
        }

        @Override
        public void onFailure(Session session, Throwable throwable, @Nullable Response response) {
            maybeFinish();
            checkAllFailed();
        }

        @Override
        public void onClosed(Session session, int i, String s) {
            maybeFinish();
            checkAllFailed();
        }
    };

    private void maybeFinish() {
        if(finished) return;

        int connectingCount = 0;
        for(Candidate candidate: candidates){
            if(candidate.call.getState() == Call.Status.CONNECTING){
                connectingCount ++;
            }
        }

        // Finishes when no call is still connecting, or when a winner exists and at most one call
        // is still connecting.
        if((hasWinner && connectingCount <= 1) || connectingCount == 0){
            finished = true;
            for(Candidate candidate: candidates){
                if(candidate.order != 0 && candidate.order != candidates.length) { // 不计失败的项目，但要扣除最后一名的失败
                    // With 3 candidates and 2 successes, order 1 gets 2*3-1-2-1 = 2 and order 2
                    // gets 1, while a candidate with order 3, equal to the length, keeps weight 0.
                    candidate.weightEntry.setWeight(2 * candidates.length - candidate.order - successCount - 1);
                }

                // 取消已请求的项目
                if(candidate != winner){
                    // This cancels each non-winner, including calls that have already succeeded.
                    candidate.call.cancel();
                }
            }
            balancer.saveWeights();
        }
    }

    @Override
    public void prepare() {
        super.prepare();

        for (Candidate candidate: candidates) {
            candidate.call = new Call(candidate.url, listener);
        }
    }
}
