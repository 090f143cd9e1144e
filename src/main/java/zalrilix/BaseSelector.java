/*
 * Base for strategies that pick one URL from the balancer's list. prepare builds one Candidate per
 * URL, scores it by the URL's summed past weights, adds a fresh weight entry for this round and
 * sorts candidates highest score first; subclasses then attach a Call to each candidate.
 * checkAllFailed tells the balancer once every candidate's call has failed or been canceled.
 */
package zalrilix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseSelector {

    protected Candidate[] candidates;
    protected final UrlBalancer balancer;

    protected boolean hasWinner = false;
    /**
     * Set by a subclass to the candidate that succeeded first; the balancer reads its url when
     * logging.
     */
    Candidate winner;

    abstract String getName();

    public void prepare() {
        // 为每个url建立候选项，并按历史权重从高到低排列
        String[] urls = balancer.urls;
        List<Candidate> mediateCandidates = new ArrayList<>();
        for (String url : urls) {
            Candidate candidate = new Candidate();
            candidate.url = url;
            candidate.score = balancer.getTotalWeight(url);
            // The new history entry is added right away with weight 0 and only gets a value if the
            // round later calls setWeight on it.
            candidate.weightEntry = balancer.newWeight(url);

            mediateCandidates.add(candidate);
        }
        Collections.sort(mediateCandidates, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareCandidates((Candidate) o1, (Candidate) o2);
            }

            public int compareCandidates(Candidate arg0, Candidate arg1) {
                // Gives descending order: scores 5 and 3 give a difference of 2, so the comparator
                // returns -1 and the 5 sorts first.
                int score = arg0.score - arg1.score;
                if (score > 0) {
                    return -1;
                }
                if (score < 0) {
                    return 1;
                }
                return 0;
            }
        });

        candidates = new Candidate[urls.length];
        mediateCandidates.toArray(candidates);
    }

    BaseSelector(UrlBalancer balancer) {
        this.balancer = balancer;
    }

    protected void checkAllFailed(){
        int failedCount = 0;
        for (int i = 0; i < candidates.length; i++) {
            Candidate candidate = candidates[i];
            if (candidate == null || candidate.call == null) continue;

            if(candidate.call.getState() == Call.Status.FAILED || candidate.call.getState() == Call.Status.CANCELED){
                failedCount++;
            }
        }
        // Candidates without a call are skipped yet still counted in the length, so the balancer
        // hears of failure only when every candidate has a call that failed or was canceled.
        if(failedCount == candidates.length){
            balancer.onSelectorFailed(this);
        }
    }

    class Candidate {
        String url;
        /**
         * 评估得分
         */
        public int score;
        public int rank;
        Call call;
        public UrlBalancer.Weight weightEntry;

        /**
         * 这一轮的名次
         */
        public int order;
    }
}
