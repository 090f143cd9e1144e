/*
 * Keeps a weight history for each URL, stored as JSON, and uses it to choose among a set of URLs.
 * start uses a ProbingSelector on the first call, or when more than five minutes have passed since
 * construction or the last reprobe, and a FallbackSelector otherwise, then prepares it. Selectors
 * create entries through newWeight, read totals through getTotalWeight and report back through
 * onSelectorSuccess or onSelectorFailed; only reports from the current selector reach the caller's
 * Callback. Weights load once when the lazily created singleton is built and are saved whenever a
 * selector calls saveWeights.
 */
package zalrilix;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.ApplicationHolder;
import com.appsflyer.DebugLogger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import alrarix.XorCipher;
import network_jewelhunter.Response;
import storage_jewelhunter.Storage;

public class UrlBalancer {
    /**
     * Each URL keeps at most this many weight entries; newWeight drops the oldest entry beyond
     * this limit.
     */
    private static final int MAX_HISTORY = 10;
    private static final long RESET_INTERVAL_MS = 5*60*1000;
    private final Map<String, List<Weight>> weightsByUrl;
    private static UrlBalancer instance;
    private static String TAG = "";
    private Callback callback;
    private BaseSelector selector;
    private long lastProbeTime = 0;
    private boolean isFirstStart = true;
    String[] urls;

    public static class Weight {
        public int weight;

        public void setWeight(int value){
            this.weight = value;
        }
    }

    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }

    public void onSelectorFailed(BaseSelector anotherSelector) {
        // Ignores reports from a selector that a later start has replaced.
        if(this.selector != anotherSelector) return;

        if(callback != null){
            callback.onFailed();
        }
    }

    public int getTotalWeight(String url) {
        // Sums every stored entry, so a history of [2, 1, 0] totals 3; unknown URLs score 0.
        if (!weightsByUrl.containsKey(url)) return 0;

        List<Weight> weightList = weightsByUrl.get(url);
        if(weightList == null) return 0;

        int result = 0;
        for (Weight weight : weightList) {
            if (weight == null) continue;
            result += weight.weight;
        }
        return result;
    }

    public interface Callback {
        void onFailed();

        void onSuccess(Call call, Response response);
    }

    public static UrlBalancer getInstance() {
        // Created lazily on first use, with no locking.
        if (instance == null) {
            instance = new UrlBalancer();
        }
        return instance;
    }

    protected UrlBalancer() {
        weightsByUrl = new ArrayMap<>();
        lastProbeTime = System.currentTimeMillis();

        loadWeights();
    }

    private void loadWeights() {
        String strWeights = Storage.getByKey(ApplicationHolder.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
        JSONArray jsonUrls;
        JSONObject jsonWeights;
        try {
            // With nothing stored, the map stays empty and every URL scores 0.
            if (TextUtils.isEmpty(strWeights)) return;

            jsonWeights = new JSONObject(strWeights);
            for (Iterator<String> keys = jsonWeights.keys(); keys.hasNext(); ) {
                String url = keys.next();
                List<Weight> weightList = new LinkedList<>();
                // The URL is registered before its array is read, so a value that is not an array
                // still leaves an empty history.
                weightsByUrl.put(url, weightList);
                jsonUrls = jsonWeights.optJSONArray(url);
                if(jsonUrls != null){
                    for(int j = 0; j < jsonUrls.length(); j++){
                        Weight weightItem = new Weight();
                        // Entries that are not numbers load as 0.
                        weightItem.weight = jsonUrls.optInt(j, 0);
                        weightList.add(weightItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveWeights() {
        try {
            JSONObject jsonWeights = new JSONObject();
            Weight weightItem;
            JSONArray jsonUrls;
            List<Weight> weightList;
            Set<Map.Entry<String, List<Weight>>> entries = weightsByUrl.entrySet();
            for (Map.Entry<String, List<Weight>> entry : entries) {
                String url = entry.getKey();
                jsonUrls = new JSONArray();
                weightList = entry.getValue();
                for (int i = 0; i < weightList.size(); i++) {
                    weightItem = weightList.get(i);
                    jsonUrls.put(weightItem.weight);
                }
                jsonWeights.put(url, jsonUrls);
            }
            Storage.putAndCommitKey(ApplicationHolder.getContext(), XorCipher.xorToString(new byte[]{}, ""), jsonWeights.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Weight newWeight(String url) {
        Weight weightItem = new Weight();
        List<Weight> weightList;
        if (!weightsByUrl.containsKey(url)) {
            weightList = new LinkedList<>();
            weightsByUrl.put(url, weightList);
        } else {
            weightList = weightsByUrl.get(url);
        }
        weightList.add(weightItem);

        if (weightList.size() > MAX_HISTORY) {
            // Index 0 is the oldest entry because new entries are appended at the end.
            weightList.remove(0);
        }

        return weightItem;
    }

    public void start(String[] urls, Callback callback) {
        this.callback = callback;
        this.urls = urls;

        // 首次启动或距上次探测超过间隔时重新探测，否则使用备用选择器
        if (isFirstStart) {
            isFirstStart = false;
            selector = new ProbingSelector(this);
        }
        else {
            if(System.currentTimeMillis() - lastProbeTime > RESET_INTERVAL_MS){
                selector = new ProbingSelector(this);
                // Only reprobes reset the timer, so fallback rounds do not delay the next probe.
                lastProbeTime = System.currentTimeMillis();
            } else{
                selector = new FallbackSelector(this);
            }
        }

        // prepare builds candidates from this.urls, so urls must be assigned first.
        selector.prepare();
    }

    public void onSelectorSuccess(BaseSelector anotherSelector, Call call, Response response) {
        if (this.selector != anotherSelector) return;

        // The selector sets winner before it calls this method.
        DebugLogger.d(TAG, selector.getName() + XorCipher.xorToString(new byte[]{}, "") + selector.winner.url);

        if (callback != null) {
            callback.onSuccess(call, response);
        }
    }

    public void init() {
    }
}
