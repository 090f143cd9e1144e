/*
 * Process-wide holder for the current ConfigResponse.Data and an optional fallback listener,
 * exposing values read from that data. The app key is also saved to persistent storage through
 * AppHelper, so getAppKey can return it while no data is set.
 */
package WelveMex;

import H1llsxG_jewelhunter.ConfigResponse;

import android.text.TextUtils;

import com.appsflyer.ApplicationHolder;
import com.appsflyer.JsonMapper;

public class RewardedAdManager {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static RewardedAdManager INSTANCE = new RewardedAdManager();
    private ConfigResponse.Data listener;
    private ConfigResponse.FallbackListener fallbackListener = null;

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The key is written only while the stored value is empty, so the first key saved stays stored
     * even when later data carries another key.
     */
    public void setListener(ConfigResponse.Data listener) {
        this.listener = listener;
        // Persist the app key once so it is available before a listener is set
        if (TextUtils.isEmpty(dalrito.AppHelper.getByKey(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), "")))
            dalrito.AppHelper.putAndCommitKey(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), listener.YWjs9n7_jewelhunter);
    }

    public ConfigResponse.Data getListener() {
        return this.listener;
    }

    public String getMediaId() {
        if (this.listener != null)
            return getListener().h81nQyl_jewelhunter;
        return "";
    }

    public String getAppKey() {
        if (this.listener != null)
            return this.listener.YWjs9n7_jewelhunter;
        // With no data set, returns the saved key, or an empty string if none was saved.
        return dalrito.AppHelper.getByKey(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void setFallbackListener(ConfigResponse.FallbackListener fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    public ConfigResponse.FallbackListener getFallbackListener() {
        return this.fallbackListener;
    }

    /**
     * Uses the shared Gson instance; without data, or with that field null, returns a fixed
     * decoded string.
     */
    public String getExtraJson() {
        if (this.listener != null && listener.pBr9R0B_jewelhunter != null)
            return JsonMapper.gson().toJson(listener.pBr9R0B_jewelhunter);
        return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    }
}
