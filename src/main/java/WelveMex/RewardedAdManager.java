package WelveMex;

import H1llsxG_jewelhunter.IeYq6ma_jewelhunter_2;

import android.text.TextUtils;

import com.appsflyer.IGYHAOs_jewelhunter_2;
import com.appsflyer.d5yFn3x_jewelhunter_2;

public class RewardedAdManager {
    private static RewardedAdManager INSTANCE = new RewardedAdManager();
    private IeYq6ma_jewelhunter_2.raldaLio_2 listener;
    private IeYq6ma_jewelhunter_2.SolmeMex_2 fallbackListener = null;

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    public void setListener(IeYq6ma_jewelhunter_2.raldaLio_2 listener) {
        this.listener = listener;
        // Persist the app key once so it is available before a listener is set
        if (TextUtils.isEmpty(garriNex.SolmeMex_2.getByKey(IGYHAOs_jewelhunter_2.getContext(), dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), "")))
            garriNex.SolmeMex_2.putAndCommitKey(IGYHAOs_jewelhunter_2.getContext(), dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), listener.YWjs9n7_jewelhunter);
    }

    public IeYq6ma_jewelhunter_2.raldaLio_2 getListener() {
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
        return garriNex.SolmeMex_2.getByKey(IGYHAOs_jewelhunter_2.getContext(), dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), "");
    }

    public void setFallbackListener(IeYq6ma_jewelhunter_2.SolmeMex_2 fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    public IeYq6ma_jewelhunter_2.SolmeMex_2 getFallbackListener() {
        return this.fallbackListener;
    }

    public String getExtraJson() {
        if (this.listener != null && listener.pBr9R0B_jewelhunter != null)
            return d5yFn3x_jewelhunter_2.EltaLin().toJson(listener.pBr9R0B_jewelhunter);
        return dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
    }
}
