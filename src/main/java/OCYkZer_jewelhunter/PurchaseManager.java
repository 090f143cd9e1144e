/*
 * Connects the payment client, the game server and the game for in-app purchases and
 * subscriptions. After register, events arrive in onEvent. A network INITIALIZED state loads SKU
 * lists from remote config into the payment client and resends queued verifications. A purchase
 * sync splits stored purchases into active subscriptions and one-time orders to consume, and
 * server responses settle or log requests. Verification requests wait in pendingRequests until
 * answered; they are written to a file on pause and merged back on resume. Consumed order ids
 * persist in a separate file so they are not consumed twice.
 */
package OCYkZer_jewelhunter;

import analytics.EventTracker;

import billing.ServerClock;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import bridge.GameBridge;

import com.appsflyer.ApplicationHolder;
import com.appsflyer.OwnedItem;
import com.appsflyer.DebugLogger;
import com.appsflyer.StoreProduct;
import com.appsflyer.JsonMapper;

import encoding.StringDecoder;

import event.EventBus;
import event.EventListener;
import event.EventType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import managers.AppSettings;
import managers.PurchaseStore;
import managers.RemoteConfigManager;

import model.GameConfig;
import model.PurchaseData;

import network.NetworkClient;
import network.NetworkState;

import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentClient;
import payment.PaymentListener;

import requests.ConsumeRequest;
import requests.PurchaseReportRequest;
import requests.VerifyRequest;

import response.ServerResponse;

import serialization.TypeHolder;

import utils.DebugUtils;
import utils.FileUtils;

/**
 * Listens both to the shared EventBus and, once register has passed it to PaymentClient.init, to
 * payment callbacks.
 */
public class PurchaseManager implements EventListener, PaymentListener {

    private static PurchaseManager instance;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Verification requests not yet answered, keyed by a value read from each request's order-info
     * JSON; a later request with the same key replaces the earlier one. Entries leave on a 200 or
     * -1 code answer, briefly in flushPending before a resend, or in savePending after being
     * written to file.
     */
    private Map<String, VerifyRequest> pendingRequests = new HashMap<>();

    /**
     * Product config taken from remote config by handleInitEvent and read by onSkuDetailsLoaded;
     * while it is null no product lists reach the game.
     */
    public GameConfig.ProductConfig config;

    /**
     * In-memory list of subscription items that were unexpired when last seen, filled by
     * updateCachedItem and pruned by cleanExpired.
     */
    private final List<PurchaseData.Item> cachedItems = new LinkedList<>();

    /**
     * Creates the single instance on first call; register must still be called with an Activity
     * before bus events or payment callbacks reach it.
     */
    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * Consumes an order at most once. An id already in the saved set returns at once. The id is
     * recorded only after NetworkClient reports the send, so a failed send can be retried with the
     * same id.
     */
    public void consumeBillingIapPurchase(String orderId) {
        java.util.HashSet<String> orders = loadConsumedOrders();
        if (orders.contains(orderId)) {
            return;
        }

        ConsumeRequest consumeRequest = new ConsumeRequest();
        consumeRequest.data.orderId = orderId;
        boolean sent = NetworkClient.getInstance().send(consumeRequest);
        if (sent) {
            orders.add(orderId);
            saveConsumedOrders(orders);
        }
    }

    /**
     * Reads the saved set of consumed order ids from file; a missing file, unparsable JSON, a null
     * result or any exception all yield an empty set, so callers never get null.
     */
    private java.util.HashSet<String> loadConsumedOrders() {
        try {
            String json = FileUtils.loadFile(
                    ApplicationHolder.getContext(),
                    StringDecoder.decode(new byte[]{}, ""),
                    true
            );
            java.util.HashSet<String> result = (java.util.HashSet<String>) JsonMapper.gson().fromJson(json, new TypeHolder<java.util.Set<String>>() {
            }.getType());
            return result == null ? new java.util.HashSet<String>() : result;
        } catch (Exception e) {
            return new java.util.HashSet<String>();
        }
    }

    /**
     * Writes the set back as JSON; returns false on any exception, a result the callers here
     * ignore.
     */
    private boolean saveConsumedOrders(java.util.HashSet<String> orders) {
        try {
            String json = JsonMapper.gson().toJson(orders);
            FileUtils.saveFile(
                    ApplicationHolder.getContext(),
                    StringDecoder.decode(new byte[]{}, ""),
                    json,
                    true
            );
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * PaymentClient gets this object as its listener, and the three EventBus types subscribed here
     * are exactly the cases onEvent switches on.
     */
    public void register(Activity activity) {
        PaymentClient.init(activity, this);
        EventBus.getInstance().register(this, EventType.SERVER_RESPONSE);
        EventBus.getInstance().register(this, EventType.NETWORK_STATE);
        EventBus.getInstance().register(this, EventType.PURCHASES_SYNCED);
    }

    /**
     * Keeps an unexpired item at the end of cachedItems by removing and then re-adding it, so it
     * appears once; an expired item is only logged.
     */
    private void updateCachedItem(PurchaseData.Item item) {
        // expireTime is in seconds, the server clock in milliseconds
        if (item.expireTime * 1000L >= ServerClock.getInstance().getCurrentTimeMillis()) {
            // remove goes through Item.equals, so whether another object for the same id is
            // replaced depends on that method.
            cachedItems.remove(item);
            cachedItems.add(item);
            DebugLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.id);
        } else {
            DebugLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.id);
        }
    }

    /**
     * Reads an id from the order JSON and reports the order to the server unless PurchaseStore
     * holds an unexpired item with that id, in which case only the local cache is refreshed. A
     * missing key or malformed JSON lands in the catch and nothing is sent.
     */
    @Override
    public void onPurchaseSucceeded(String orderInfo) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(orderInfo);
            String orderId = jsonObject.getString(StringDecoder.decode(new byte[]{72, 70, 93, 80, 68, 80, 76, 125, 86}, ""));
            List<PurchaseData.Item> cacheItems = null;
            if (PurchaseStore.getInstance().purchaseData != null && PurchaseStore.getInstance().purchaseData.items != null) {
                cacheItems = PurchaseStore.getInstance().purchaseData.items;
            }
            // With no stored items nothing can match, so the order is always reported.
            if (cacheItems == null || cacheItems.size() == 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                handleOrderResponse(jsonObject);
            } else {
                PurchaseData.Item cacheItem = findItemById(orderId);
                if (cacheItem == null) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    handleOrderResponse(jsonObject);
                } else if (cacheItem.expireTime * 1000L < ServerClock.getInstance().getCurrentTimeMillis()) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    handleOrderResponse(jsonObject);
                } else {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    updateCachedItem(cacheItem);
                }
            }
            DebugLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + (cacheItems == null || cacheItems.size() == 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument becomes the order info that addPendingRequest parses for its queue key,
     * the second the billing flag.
     */
    @Override
    public void onPurchaseVerify(String productId, String country) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        addPendingRequest(productId, country);
    }

    /**
     * For each configured SKU with a non-empty price from PaymentClient it fills id, price and
     * price info, and it hands the in-app and subscription lists to the game separately. Nothing
     * is sent while config is null, and a null SKU list skips only its own callback.
     */
    @Override
    public void onSkuDetailsLoaded() {
        if (config != null) {
            if (config.inappSkus != null) {
                List<StoreProduct> inappItems = new LinkedList<>();
                for (GameConfig.Sku skuItem : config.inappSkus) {
                    String price = PaymentClient.getPrice(skuItem.skuId);
                    // A SKU without a loaded price is left out rather than listed with an empty
                    // price.
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }
                    StoreProduct product = new StoreProduct();
                    product.id = skuItem.skuId;
                    product.XVVUsTX_jewelhunter = price;
                    product.KdAizKH_jewelhunter = PaymentClient.getPriceInfo(skuItem.skuId);
                    product.type = StringDecoder.decode(new byte[]{}, "");
                    inappItems.add(product);
                }
                GameBridge.getInstance().onInappProductsLoaded(inappItems);
            }
            if (config.subscriptionSkus != null) {
                List<StoreProduct> subItems = new LinkedList<>();
                for (GameConfig.Sku skuItem : config.subscriptionSkus) {
                    String price = PaymentClient.getPrice(skuItem.skuId);
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }
                    StoreProduct product = new StoreProduct();
                    product.id = skuItem.skuId;
                    product.XVVUsTX_jewelhunter = price;
                    product.KdAizKH_jewelhunter = PaymentClient.getPriceInfo(skuItem.skuId);
                    product.type = StringDecoder.decode(new byte[]{}, "");
                    subItems.add(product);
                }
                GameBridge.getInstance().onSubscriptionProductsLoaded(subItems);
            }
        }
    }

    /**
     * Only the INITIALIZED state has an action; every other network state is ignored.
     */
    private void handleBillingEvent(NetworkState.Event state) {
        switch (state) {
            case INITIALIZED:
                handleInitEvent();
                break;
        }
    }

    /**
     * Takes the products from remote config, stores them in config, and passes the billing key and
     * the SKU id arrays to PaymentClient. An array stays null when its list is null; three in-app
     * SKUs and no subscriptions give a three-entry array and null. Purchases are refreshed and
     * pending verifications resent even when no config was found.
     */
    private void handleInitEvent() {
        GameConfig.ProductConfig cx = null;
        GameConfig.ConfigData gp = RemoteConfigManager.getInstance().getConfig();

        if (gp != null) {
            if (gp.billing != null && gp.billing.products != null) {
                cx = gp.billing.products;
                config = cx;
            }
        }

        if (cx != null) {
            String[] sub_skuJson = null;
            if (cx.subscriptionSkus != null) {
                sub_skuJson = new String[cx.subscriptionSkus.size()];
                for (int index = 0; index < cx.subscriptionSkus.size(); index++) {
                    sub_skuJson[index] = cx.subscriptionSkus.get(index).skuId;
                }
            }
            String[] inapp_skuJson = null;
            if (cx.inappSkus != null) {
                inapp_skuJson = new String[cx.inappSkus.size()];
                for (int j_index = 0; j_index < cx.inappSkus.size(); j_index++) {
                    inapp_skuJson[j_index] = cx.inappSkus.get(j_index).skuId;
                }
            }
            PaymentClient.setBillingKey(AppSettings.getInstance().getBillingSettings().billingKey);
            PaymentClient.setSkus(inapp_skuJson, sub_skuJson);
        }
        PaymentClient.refreshPurchases();
        flushPending();
    }

    /**
     * Copies four fields from the order JSON into a PurchaseReportRequest; optString gives an
     * empty string for any missing one. One tracking event is logged before the send and another
     * only if NetworkClient accepted it.
     */
    private void handleOrderResponse(JSONObject jsonObject) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        EventTracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);

        PurchaseReportRequest birda = new PurchaseReportRequest();
        ((PurchaseReportRequest.Data) birda.data).orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        ((PurchaseReportRequest.Data) birda.data).packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        ((PurchaseReportRequest.Data) birda.data).productId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        ((PurchaseReportRequest.Data) birda.data).purchaseToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        boolean sent = NetworkClient.getInstance().send(birda);
        if (sent) {
            EventTracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Builds a verification request with the order info, the flag and the app's package name. The
     * request is queued in pendingRequests only when the order-info JSON yields a non-empty key.
     * Order info that is not JSON is logged and sent but never queued for resending.
     */
    private void addPendingRequest(String payOrderInfo, String billingFlag) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        EventTracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);

        VerifyRequest birda = new VerifyRequest();
        ((VerifyRequest.Data) birda.data).payOrderInfo = payOrderInfo;
        ((VerifyRequest.Data) birda.data).billingFlag = billingFlag;
        ((VerifyRequest.Data) birda.data).packageName = ApplicationHolder.getContext().getPackageName();

        try {
            JSONObject jsonObject = new JSONObject(((VerifyRequest.Data) birda.data).payOrderInfo);
            String pendingKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(pendingKey)) {
                pendingRequests.put(pendingKey, birda);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sending happens whether or not the request was queued; after a failed send, a queued
        // entry stays for flushPending to retry.
        boolean sent = NetworkClient.getInstance().send(birda);
        if (sent) {
            EventTracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Scans PurchaseStore's items for the first whose id equals the query; TextUtils.equals treats
     * two nulls as equal. Returns null when there is no data, no items or no match.
     */
    PurchaseData.Item findItemById(String queryItemId) {
        List<PurchaseData.Item> cacheItems = null;
        if (PurchaseStore.getInstance().purchaseData != null && PurchaseStore.getInstance().purchaseData.items != null) {
            cacheItems = PurchaseStore.getInstance().purchaseData.items;
        }
        if (cacheItems == null || cacheItems.size() == 0) {
            return null;
        } else {
            for (PurchaseData.Item cacheItem : cacheItems) {
                if (TextUtils.equals(cacheItem.id, queryItemId)) {
                    return cacheItem;
                }
            }
        }

        return null;
    }

    /**
     * Each type must be posted with the payload its handler casts args to: a ServerResponse, a
     * NetworkState.Event, or anything for PURCHASES_SYNCED.
     */
    @Override
    public void onEvent(EventType type, Object args) {
        switch (type) {
            case SERVER_RESPONSE:
                dispatchResponse((ServerResponse) args);
                break;
            case NETWORK_STATE:
                handleBillingEvent((NetworkState.Event) args);
                break;
            case PURCHASES_SYNCED:
                syncItems();
                break;
        }
    }

    /**
     * Subscriptions become OwnedItem entries with millisecond expiry and refresh cachedItems.
     * One-time purchases not yet consumed become DeliveredItem entries. The consumed set is then
     * cut to ids still present among one-time purchases and saved. Example: consumed {A, B} with
     * one-time orders B and C sends C to consume, skips B, drops A and saves {B}.
     */
    private void syncItems() {
        List<PurchaseData.Item> cacheItems = null;
        if (PurchaseStore.getInstance().purchaseData != null && PurchaseStore.getInstance().purchaseData.items != null) {
            cacheItems = PurchaseStore.getInstance().purchaseData.items;
        }

        // Without purchase data nothing reaches the game and the consumed file is left unchanged.
        if (cacheItems == null) {
            return;
        }

        if (DebugUtils.getDebug()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + JsonMapper.gson().toJson(cacheItems));
        }

        List<OwnedItem> unacknowledgedItems = new LinkedList<>();
        List<com.appsflyer.DeliveredItem> needConsumeItems = new LinkedList<>();
        java.util.HashSet<String> consumedOrders = loadConsumedOrders();
        java.util.Set<String> syncedOrderIds = new java.util.HashSet<>();
        for (PurchaseData.Item cacheItem : cacheItems) {
            if (PaymentClient.isSubscription(cacheItem.id)) {
                OwnedItem unacknowledgedItem = new OwnedItem();
                unacknowledgedItem.id = cacheItem.id;
                unacknowledgedItem.expireTime = cacheItem.expireTime * 1000L;
                unacknowledgedItems.add(unacknowledgedItem);

                updateCachedItem(cacheItem);
            } else {
                // Recording the id before the consumed check lets consumed orders that are still
                // listed survive the pruning below.
                syncedOrderIds.add(cacheItem.orderId);
                if (consumedOrders.contains(cacheItem.orderId)) {
                    continue;
                }
                com.appsflyer.DeliveredItem consumedItem = new com.appsflyer.DeliveredItem();
                consumedItem.id = cacheItem.id;
                consumedItem.orderId = cacheItem.orderId;
                needConsumeItems.add(consumedItem);
            }
        }

        // Forget consumed order ids that are no longer in the purchase list
        Iterator<String> iterator = consumedOrders.iterator();
        while (iterator.hasNext()) {
            String orderId = iterator.next();
            if (!syncedOrderIds.contains(orderId)) {
                iterator.remove();
            }
        }
        saveConsumedOrders(consumedOrders);

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // Both lists go to the game on every sync that has purchase data, whether empty or not.
        GameBridge.getInstance().onUnconsumedPurchases(needConsumeItems);
        GameBridge.getInstance().onActiveSubscriptions(unacknowledgedItems);
    }

    /**
     * Compares the response type with four decoded names in order; the first match picks the
     * handler and an unmatched type is ignored.
     */
    private void dispatchResponse(ServerResponse birda) {
        String type = birda.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            checkResponse(birda);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleSuccessResponse(birda);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            cleanExpired(birda.body);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleCodeResponse(birda);
        }
    }

    private void checkResponse(ServerResponse birda) {
        try {
            JSONObject jsonObject = new JSONObject(birda.body);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {

            }
        } catch (JSONException e) {
        }
    }

    /**
     * Looks for a nested object holding a code. Code 0 logs a tracking event and other codes are
     * only logged; without the nested object, a second key's string is logged. Parse errors and
     * missing or mistyped values fall into the empty catch.
     */
    private void handleSuccessResponse(ServerResponse birda) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(birda.body);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject successJson = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (successJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int code = successJson.getInt(StringDecoder.decode(new byte[]{}, ""));
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                    if (code == 0) {
                        EventTracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Codes 200 and -1 both remove the pending request named by a key in the nested object, so
     * neither is resent; 200 also logs a tracking event. Any other code keeps the request pending
     * for the next flushPending. Missing keys and parse errors are swallowed.
     */
    private void handleCodeResponse(ServerResponse birda) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(birda.body);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject codeJson = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (codeJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int code = codeJson.getInt(StringDecoder.decode(new byte[]{}, ""));
                    if (code == 200) {
                        EventTracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
                        String required = codeJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(required)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            pendingRequests.remove(required);
                        }
                    } else if (code == -1) {
                        String required = codeJson.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(required)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                            pendingRequests.remove(required);
                        }
                    } else {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                    }
                }
            } else if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBillingError(int responseCode) {
    }

    /**
     * Resends every pending verification; entries whose order info does not parse as JSON are sent
     * but not re-queued.
     */
    private void flushPending() {
        if (pendingRequests != null && !pendingRequests.isEmpty()) {
            // The loop walks a copy because each entry is removed from pendingRequests and
            // addPendingRequest may put it back; changing a HashMap while iterating it directly
            // throws ConcurrentModificationException.
            Map<String, VerifyRequest> temp = new HashMap<>(pendingRequests);
            Iterator<Map.Entry<String, VerifyRequest>> iterator = temp.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, VerifyRequest> c = iterator.next();
                pendingRequests.remove(c.getKey());
                VerifyRequest verifyRequest = c.getValue();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                addPendingRequest(((VerifyRequest.Data) verifyRequest.data).payOrderInfo, ((VerifyRequest.Data) verifyRequest.data).billingFlag);
                iterator.remove();
            }
        }
    }

    /**
     * Merges requests saved by savePending into pendingRequests, with loaded entries replacing
     * in-memory ones under the same key. An empty file or any failure leaves the map unchanged,
     * and the file itself is not cleared here.
     */
    private void loadPending() {
        try {
            String json = FileUtils.loadFile(ApplicationHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(json)) {
                HashMap<String, VerifyRequest> items = (HashMap<String, VerifyRequest>) JsonMapper.gson().fromJson(json, new TypeHolder<HashMap<String, VerifyRequest>>() {
                }.getType());
                if (items != null && !items.isEmpty()) {
                    pendingRequests.putAll(items);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes pendingRequests to file and then empties the map, so between onPause and the next
     * onResume pending requests live only on disk. An exception while writing skips the clear and
     * keeps them in memory.
     */
    private void savePending() {
        try {
            if (pendingRequests != null) {
                String json = JsonMapper.gson().toJson(pendingRequests);
                if (!TextUtils.isEmpty(json)) {
                    FileUtils.saveFile(ApplicationHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
                    pendingRequests.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unless the body parses and contains a certain key, drops subscription items whose expiry has
     * passed from cachedItems. A body that is not JSON does not stop the cleanup.
     */
    private void cleanExpired(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException e) {
        }

        boolean removed = false;
        Iterator<PurchaseData.Item> iterator = cachedItems.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().expireTime * 1000L < ServerClock.getInstance().getCurrentTimeMillis()) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            // The refresh runs only after a removal, so a pass with nothing expired makes no
            // billing call.
            PaymentClient.refreshPurchases();
        }
    }

    public void init(){
        return;
    }

    /**
     * Reports PaymentClient's own billing-init state.
     */
    public boolean isBillingInitSuccess() {
        return PaymentClient.isBillingInitSuccess();
    }

    /**
     * Reloads pending verifications from disk, pairing with the save in onPause.
     */
    public void onResume(Activity activity){
        loadPending();
    }

    public void onPause(Activity activity){
        savePending();
    }
}
