/*
 * Base for a rewarded-video source bound to one placement, counting shows per session and per day
 * against optional limits. The daily count is stored under KEY_PREFIX plus the placement: it is
 * loaded in the constructor, written on each show and reset on a new day, while the session count
 * lives only in memory. Subclasses supply readiness, loading and showing, and call addShowCount
 * after each show so the limits take effect; canShowAd combines readiness with the limits.
 */
package ValsaZa;

import android.content.Context;
import android.util.Log;

public abstract class AdProvider {
    private final String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    private static String KEY_PREFIX;
    private Context context;
    /**
     * A limit of zero or below means no limit.
     */
    private int dailyLimit = -1;
    private int sessionLimit = -1;
    private int sessionCount = 0;
    private int dailyCount = 0;
    private String placement = "";
    private String network = "";
    private String requestInfo = "";
    private int priority = -1;
    private RewardedVideoListener listener;

    static {
        KEY_PREFIX =  dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    }

    public AdProvider(Context context, String placement) {
        this.context = context;
        this.placement = placement;

        // Restore the persisted daily show count for this placement
        dailyCount = dalrito.AppHelper.getByKey(
                context,
                getKey(),
                0);
    }

    public void setListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public RewardedVideoListener getListener() {
        return this.listener;
    }

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public RewardedVideoListener getCurrentListener() {
        return this.listener;
    }

    public String getPlacement() {
        return this.placement;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return this.network;
    }

    private String getKey() {
        return KEY_PREFIX + this.placement;
    }

    private void saveCount() {
        dalrito.AppHelper.putAndCommitKey(context, getKey(), dailyCount);
    }

    /**
     * With sessionLimit 3 and sessionCount 3, the result is true; a limit of -1 never limits.
     */
    public boolean isLimited() {
        boolean sessionLimited =  sessionLimit > 0 && sessionCount >= sessionLimit;
        boolean dailyLimited = dailyLimit > 0 && dailyCount >= dailyLimit;

        boolean result = sessionLimited || dailyLimited;
        Log.v(TAG, new StringBuilder()
                .append(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                .append(placement)
                .append(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                .append(result)
                .append(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                .append(sessionCount)
                .append(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                .append(sessionLimit)
                .append(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                .append(dailyCount)
                .append(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                .append(dailyLimit).toString());

        return result;
    }

    // True when one more show would reach the session or daily limit
    public boolean isLastResort() {
        // With dailyLimit 5 and dailyCount 4, the result is true one show early, because 4 >= 5 -
        // 1.
        boolean sessionNearLimit =  sessionLimit > 0 && sessionCount >= (sessionLimit -1);
        boolean dailyNearLimit = dailyLimit > 0 && dailyCount >= (dailyLimit -1);
        boolean result = sessionNearLimit || dailyNearLimit;

        Log.v(TAG, new StringBuilder()
                .append(placement)
                .append(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                .append(result)
                .toString());

        return result;
    }

    /**
     * Resets both counts and persists the zero daily count; the caller decides when a day has
     * changed.
     */
    public void onNewDay() {
        this.sessionCount = 0;
        this.dailyCount = 0;
        this.saveCount();
    }

    public void resetSessionCount() {
        this.sessionCount = 0;
    }

    /**
     * Sets the daily limit only; existing counts are kept.
     */
    public void setLimit(int limit) {
        dailyLimit = limit;
    }

    public void setSessionLimit(int limit) {
        sessionLimit = limit;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    protected void addShowCount() {
        // The daily count is saved after every show, so it survives a restart until onNewDay
        // resets it.
        sessionCount++;
        dailyCount++;
        saveCount();
    }

    public boolean canShowAd() {
        return isVideoReady() && !isLimited();
    }

    public abstract boolean isVideoReady();

    public abstract void showVideoAd(String placement);

    public abstract void load();
}
