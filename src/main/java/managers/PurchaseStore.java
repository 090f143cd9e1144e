package managers;

import android.text.TextUtils;

import com.appsflyer.JsonMapper;

import event.EventBus;
import event.EventListener;
import event.EventType;

import model.PurchaseData;

import response.ServerResponse;

// The purchases the server holds for this player, as its last reply that listed them; each new list is posted as PURCHASES_SYNCED
public class PurchaseStore implements EventListener {
    private static PurchaseStore instance;
    public PurchaseData purchaseData;

    public static PurchaseStore getInstance() {
        if (instance == null) {
            instance = new PurchaseStore();
            EventBus.getInstance().register(instance, EventType.SERVER_RESPONSE);
        }
        return instance;
    }

    @Override
    public void onEvent(EventType type, Object param) {
        ServerResponse response = (ServerResponse) param;
        PurchaseData data = TextUtils.isEmpty(response.body) ? null : JsonMapper.gson().fromJson(response.body, PurchaseData.class);
        if (data != null && data.items != null) {
            purchaseData = data;
            EventBus.getInstance().post(EventType.PURCHASES_SYNCED, null);
        }
    }
}
