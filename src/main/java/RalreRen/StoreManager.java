/*
 * Links Google Play billing, the game server and the game bridge. When the session reaches READY,
 * it fetches the store config, registers product ids with GoogleBilling, queries owned purchases
 * and resends pending ones; once products load, it publishes the titled products and subscriptions
 * to the bridge. A purchase runs from an order request by payId, through the billing flow, to
 * sendPurchase, which keeps the purchase in pendingPurchases until the server accepts it. Server
 * pushes then deliver items or clear pending entries. Consumed order ids are kept in a file so an
 * order is not delivered twice, and pending purchases are saved on pause and merged back on
 * resume; register must run before any billing callback or event can arrive.
 */
package RalreRen;

import billing.ServerClock;

import googlebilling.BillingListener;
import googlebilling.GoogleBilling;

import stats.StatCounter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.UmengAnalytics;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.OwnedItem;
import com.appsflyer.DebugLogger;
import com.appsflyer.StoreProduct;
import com.appsflyer.JsonMapper;
import com.appsflyer.DeliveredItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import requests.ConsumeRequest;

public class StoreManager implements BillingListener, event.EventListener {
    private static String TAG = "";

	static
    {
        TAG = strings.StringDecoder.decode(new byte[]{}, "");
    }

	/*
	 * 待发送给服务器的支付信息
	 */
	private final Map<String, requests.PurchaseRequest.PurchaseInfo> pendingPurchases;
	/**
	 * Null until a config response succeeds; until then findItemId returns -1 and onProductsLoaded
	 * publishes nothing.
	 */
	private responses.ConfigResponse.Config config;

	/*
	 * 已同步到服务器的道具
	 */
	private final List<push.ItemList.Item> validItems;
	/**
	 * Filled from item-list pushes, keyed by productId; handleOrderJson looks entries up with the
	 * value it reads from a purchase's JSON.
	 */
	private final Map<String, push.ItemList.Item> itemsById;

	private final boolean initialized = false;

	private static StoreManager instance = null;
	/**
	 * Created lazily on the first call.
	 */
	public static StoreManager getInstance() {
		if (instance == null)
			instance = new StoreManager();
		return instance;
	}

	public StoreManager() {
		pendingPurchases = new HashMap<String, requests.PurchaseRequest.PurchaseInfo>();
		validItems = new LinkedList<push.ItemList.Item>();
		itemsById = new HashMap<String, push.ItemList.Item>();
	}

	public void init() {

	}

	/**
	 * Makes this object the billing listener and subscribes to the three event types that onEvent
	 * dispatches.
	 */
	public void register(Activity activity) {
		GoogleBilling.init(activity, this);
		event.EventBus.getInstance().register(this, event.EventType.EXPIRY_CHECK);
		event.EventBus.getInstance().register(this, event.EventType.SERVER_PUSH);
		event.EventBus.getInstance().register(this, event.EventType.SESSION_STATE);
	}

	public boolean isBillingInitSuccess() {
		return GoogleBilling.isBillingInitSuccess();
	}

	public void onResume(Activity activity) {
		// Merges pending purchases saved by onPause back into memory.
		restoreState();
	}

	public void onPause(Activity activity) {
		// saveState clears the in-memory map after writing it, so the restore on resume does not
		// duplicate entries.
		saveState();
	}

	@Override
	public void onProductsLoaded() {
		if (config != null) {
			if (config.products != null) {
				List<StoreProduct> items = new LinkedList<StoreProduct>();
				for (responses.ConfigResponse.ProductEntry b : config.products) {
					String title = null;
					if (b.product != null)
						title = GoogleBilling.getTitle(b.product.productId);
					// An empty title means billing has no details loaded for that id.
					if (TextUtils.isEmpty(title)) continue;
					StoreProduct item = new StoreProduct();
					item.id = b.product.productId;
					item.XVVUsTX_jewelhunter = title;
					item.KdAizKH_jewelhunter = GoogleBilling.getPrice(b.product.productId);
					item.type = strings.StringDecoder.decode(new byte[]{}, "");
					items.add(item);
				}
				bridge.GameBridge.getInstance().setProducts(items);
			}
			if (config.subscriptions != null) {
				List<StoreProduct> items = new LinkedList<StoreProduct>();
				for (responses.ConfigResponse.ProductEntry b : config.subscriptions) {
					String title = null;
					if (b.product != null)
						title = GoogleBilling.getTitle(b.product.productId);
					if (TextUtils.isEmpty(title)) continue;
					StoreProduct item = new StoreProduct();
					item.id = b.product.productId;
					item.XVVUsTX_jewelhunter = title;
					item.KdAizKH_jewelhunter = GoogleBilling.getPrice(b.product.productId);
					item.type = strings.StringDecoder.decode(new byte[]{}, "");
					items.add(item);
				}
				bridge.GameBridge.getInstance().setSubscriptions(items);
			}
		}
	}

    @Override
    public void onError(int responseCode) {
    }

	@Override
	public void onPurchaseOwned(String json) {
		Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
		try {
			handleOrderJson(json);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
    public void onPurchased(String data, String dataSignature) {
        Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
		sendPurchase(data, dataSignature);
    }

    /**
     * The request name depends on whether the id is a subscription. Billing is launched only after
     * the server answers with code 0 and non-null data; an unknown product logs and sends nothing.
     */
    public void launchBillingFlow(String productId) {
		boolean isSubscription = GoogleBilling.isSubscription(productId);
        String productType = strings.StringDecoder.decode(new byte[]{}, "");
        if (isSubscription)
            productType = strings.StringDecoder.decode(new byte[]{}, "");
		long payId = findItemId(productId, isSubscription);
		if (payId < 0) {
			Log.e(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		requests.OrderRequest req = new requests.OrderRequest();
		req.payId = payId;
		http.RequestSender.getInstance().send(productType, req, new callbacks.ResponseCallback() {
            @Override
            public void onResponse(messages.NetMessage response) {
                // An empty body ends the flow silently, and billing is not launched.
                if (!TextUtils.isEmpty(response.body)) {
                    String json = response.body;
                    responses.OrderResponse o = JsonMapper.gson().fromJson(json, responses.OrderResponse.class);
                    if (o.code != 0) {
                        Log.e(strings.StringDecoder.decode(new byte[]{}, ""), o.message);
                        return;
                    }
                    if (o.data == null) return;
                    GoogleBilling.launchBillingFlow(productId);
                }
            }
        });
    }

    public void consumeBillingIapPurchase(String orderId) {
        // Passing true makes an order id already in the consumed set a no-op.
        consumeItem(orderId, true);
    }
    @Override
	public void onEvent(event.EventType evtType, Object evtData) {
		switch (evtType) {
			case EXPIRY_CHECK: {
				removeExpiredItems();
				break;
			}
			case SERVER_PUSH: {
				messages.NetMessage o = (messages.NetMessage) evtData;
				try
				{
					// Only two push commands are handled; others are ignored, and any parse
					// failure is reported to analytics and swallowed.
					String command = o.command;
					if (command.equals(strings.StringDecoder.decode(new byte[]{}, ""))) {
						handleOrderStatus(o.body);
					}
					else if (command.equals(strings.StringDecoder.decode(new byte[]{}, ""))) {
						handleItemList(o.body);
					}
				}
				catch(Exception e) {
					e.printStackTrace();
					UmengAnalytics.reportError(strings.StringDecoder.decode(new byte[]{}, "") + e.getMessage());
				}
				break;
			}
			case SESSION_STATE: {
				handleEvent((session.Session.State) evtData);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Searches the subscription list when isSubscription is true, otherwise the product list, and
	 * returns the config id of the first entry whose productId matches.
	 */
	private long findItemId(String productId, boolean isSubscription) {
		if (config == null) return -1;
		List<responses.ConfigResponse.ProductEntry> products = config.products;
		if (isSubscription) {
			products = config.subscriptions;
		}
		if (products == null || products.size() <= 0) return -1;
		for (int i = 0; i < products.size(); ++i) {
			responses.ConfigResponse.ProductEntry b = products.get(i);
			if (b.product == null) continue;
			if (TextUtils.equals(b.product.productId, productId))
				return b.id;
		}
		return -1;
	}

	/**
	 * The order id must parse as a non-negative long: "123" becomes 123, while "abc" stays -1,
	 * logs an error and is not marked.
	 */
	private void consumeItem(String orderId, boolean checkConsumed) {
		HashSet<String> consumedSet = loadConsumedSet();
		if (checkConsumed) {
			if (consumedSet.contains(orderId)) return;
		}
		long id = -1;
		try
		{
			id = Long.parseLong(orderId);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		if (id < 0) {
			Log.e(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		// The id is recorded and saved before the request is sent, so it stays marked consumed
		// even if the request fails.
		consumedSet.add(orderId);
		saveConsumedSet(consumedSet);

		ConsumeRequest reqData = new ConsumeRequest();
		reqData.id = id;
		http.RequestSender.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), reqData, new callbacks.ResponseCallback()
		{
			@Override
			public void onResponse(messages.NetMessage response)
			{
				if(!TextUtils.isEmpty(response.body))
				{

					String json = response.body;
					responses.ConsumeResponse o = JsonMapper.gson().fromJson(json, responses.ConsumeResponse.class);

					if (o.code != 0) {
						Log.e(strings.StringDecoder.decode(new byte[]{}, ""), o.message);
						return;
					}
				}
			}
		});
	}

	/**
	 * A missing file, bad JSON, a null result or any exception during conversion all give an empty
	 * set.
	 */
	private HashSet<String> loadConsumedSet() {
		try {
			String data = util.FileUtils.loadFile(ApplicationHolder.getContext(), strings.StringDecoder.decode(new byte[]{}, ""), true);
			HashSet<String> result = (HashSet<String>) JsonMapper.gson().fromJson(data, new reflect.GenericType<Set<String>>() {
            }.getType());
			if (result == null) result = new HashSet<String>();

			return result;
		}
		catch(Exception e) {
		}
		return new HashSet<String>();
	}

	/**
	 * Write failures are ignored, so the consumed set may not survive a restart.
	 */
	private void saveConsumedSet(HashSet<String> data) {
		try {
			util.FileUtils.saveFile(ApplicationHolder.getContext(), strings.StringDecoder.decode(new byte[]{}, ""), JsonMapper.gson().toJson(data), true);
		}
		catch (Exception e) {

		}

	}

	/**
	 * Only the READY state triggers a config request.
	 */
	private void handleEvent(session.Session.State evtType) {
		if (evtType == session.Session.State.READY) {
			requestConfig();
		}
	}

	private void requestConfig() {
		requests.ConfigRequest req = new requests.ConfigRequest();
		List<String> platforms = new LinkedList<String>();
		platforms.add(strings.StringDecoder.decode(new byte[]{}, ""));
		platforms.add(strings.StringDecoder.decode(new byte[]{}, ""));
		req.platforms = platforms;
		http.RequestSender.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), req, new callbacks.ResponseCallback() {
			@Override
			public void onResponse(messages.NetMessage response) {
				if(!TextUtils.isEmpty(response.body))
				{
					handleConfigResponse(response.body);
				}
			}
		});
	}

	/**
	 * config is replaced only on code 0 with data. Entries without a product leave null slots in
	 * the id arrays. queryPurchases and retryPendingPurchases run after every successful config,
	 * even when both lists are empty.
	 */
	private void handleConfigResponse(String json) {
		responses.ConfigResponse o = JsonMapper.gson().fromJson(json, responses.ConfigResponse.class);

		if (o.code != 0) {
			Log.e(TAG, o.message);
			return;
		}
		if (o.data == null) return;
		config = o.data;
		List<responses.ConfigResponse.ProductEntry> products = o.data.products;
		List<responses.ConfigResponse.ProductEntry> subProducts = o.data.subscriptions;
		String[] skuList = null;
		String[] subSkuList = null;
		if (products != null && products.size() > 0) {
			skuList = new String[products.size()];

			for (int i = 0; i < products.size(); ++i) {
				if (products.get(i).product != null)
					skuList[i] = products.get(i).product.productId;
			}
		}
		if (subProducts != null && subProducts.size() > 0) {
			subSkuList = new String[subProducts.size()];
			for (int i = 0; i < subProducts.size(); ++i) {
				if (subProducts.get(i).product != null)
					subSkuList[i] = subProducts.get(i).product.productId;
			}
		}
		// Account id and product ids are pushed to billing only when at least one list exists.
		if (skuList != null || subSkuList != null) {
			GoogleBilling.setAccountId("" + account.UserManager.getInstance().getUid());
			GoogleBilling.setProducts(skuList, subSkuList);
		}
		GoogleBilling.queryPurchases();
		retryPendingPurchases();
	}

	/**
	 * When itemsById holds an unexpired entry for the id read from the purchase, the item is
	 * re-added as valid and nothing is sent. Any other outcome, including a JSON parse failure,
	 * falls through and sends the raw purchase JSON to the server, with counters bumped on send
	 * and on success.
	 */
	private void handleOrderJson(String json) {
		Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
		util.LogUtils.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + json);
		try {
			JSONObject o = new JSONObject(json);
			String orderId = o.getString(strings.StringDecoder.decode(new byte[]{}, ""));
			if (itemsById != null && !itemsById.isEmpty()) {
				push.ItemList.Item item = itemsById.get(orderId);
				if (item != null) {
					// An expiry equal to the server time still counts as valid.
					if (item.expireTime >= ServerClock.getInstance().getServerTime()) {
						Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
						addValidItem(item);
						return;
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		StatCounter.add(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);
		requests.OrderInfoRequest reqData = new requests.OrderInfoRequest();
		reqData.order = new requests.OrderInfoRequest.OrderData();
		reqData.order.purchaseData = json;

		if (http.RequestSender.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), reqData, new callbacks.ResponseCallback() {
			@Override
			public void onResponse(messages.NetMessage response) {
				if(!TextUtils.isEmpty(response.body))
				{
					String json2 = response.body;
					responses.OrderInfoResponse o = JsonMapper.gson().fromJson(json2, responses.OrderInfoResponse.class);

					if (o.code != 0) {
						Log.e(strings.StringDecoder.decode(new byte[]{}, ""), o.message);
						return;
					}
					StatCounter.add(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);
				}
			}
		})) {
			StatCounter.add(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);
		}
	}

    /**
     * The purchase is stored in pendingPurchases under the order id read from its data, and is
     * removed only when the server answers code 0. Data without that id is sent but not tracked,
     * so it is never retried.
     */
    private void sendPurchase(String data, String signature) {
		Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
		StatCounter.add(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);
		try {
			requests.PurchaseRequest.PurchaseInfo item = new requests.PurchaseRequest.PurchaseInfo();
			item.purchaseData = data;
			item.signature = signature;
			item.packageName = ApplicationHolder.getContext().getPackageName();
			String localOrderId = null;
			try
			{
				JSONObject object = new JSONObject(data);
				localOrderId = object.optString(strings.StringDecoder.decode(new byte[]{}, ""), "");
				object.optString(strings.StringDecoder.decode(new byte[]{}, ""), "");
				if (!TextUtils.isEmpty(localOrderId))
				{
					pendingPurchases.put(localOrderId, item);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			requests.PurchaseRequest reqData = new requests.PurchaseRequest();
			reqData.purchase = item;
			final String orderIdFinal = localOrderId;
			// send's boolean result decides whether the counter is bumped.
			if(http.RequestSender.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), reqData, new callbacks.ResponseCallback() {
				@Override
				public void onResponse(messages.NetMessage response)
				{
					if(!TextUtils.isEmpty(response.body))
					{
						String json = response.body;
						responses.PurchaseResponse o = JsonMapper.gson().fromJson(json, responses.PurchaseResponse.class);

						if (o.code != 0) {
							Log.e(strings.StringDecoder.decode(new byte[]{}, ""), o.message);
							return;
						}
						StatCounter.add(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);
						if (!TextUtils.isEmpty(orderIdFinal)) {
							pendingPurchases.remove(orderIdFinal);
						}
					}
				}
			}))
			{
				StatCounter.add(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Status 1 delivers the product to the game unless its order is already consumed, status 3
	 * drops the matching pending purchase, and any other status is only logged.
	 */
	private void handleOrderStatus(String data) {
		push.OrderStatus hcDatas = JsonMapper.gson().fromJson(data, push.OrderStatus.class);
		if (hcDatas.status == 1) {
			Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
			List<DeliveredItem> items = new LinkedList<DeliveredItem>();

			// Orders that were already consumed are not delivered again
			HashSet<String> consumedSet = loadConsumedSet();
			// The id is turned into a string, so 42 is checked as "42", the same form consumeItem
			// records.
			if (consumedSet.contains("" + hcDatas.id)) {
				Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + hcDatas.id);
				UmengAnalytics.reportError(strings.StringDecoder.decode(new byte[]{}, "") + hcDatas.id);
				return;
			}

			DeliveredItem item = new DeliveredItem();
			item.id = hcDatas.order.productId;
			item.orderId = "" + hcDatas.id;
			items.add(item);
			Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
			bridge.GameBridge.getInstance().deliverItems(items);
		}
		else if (hcDatas.status == 3) {
			Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
			try
			{
				// purchaseData is reserialized with Gson and then parsed, to read the order id
				// from it.
				String dataStr = JsonMapper.gson().toJson(hcDatas.order.purchase.purchaseData);
				JSONObject object = new JSONObject(dataStr);
				String localOrderId = object.optString(strings.StringDecoder.decode(new byte[]{}, ""));
				if (pendingPurchases != null) {
					pendingPurchases.remove(localOrderId);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + hcDatas.status);
		}
	}

	/**
	 * Every item goes into itemsById, where a later item with the same productId replaces an
	 * earlier one, and is offered to addValidItem. All items, expired or not, go to the bridge
	 * with their expiry.
	 */
	private void handleItemList(String data) {
		push.ItemList allItems = JsonMapper.gson().fromJson(data, push.ItemList.class);
		if (allItems != null && allItems.items != null) {
			List<OwnedItem> items = new LinkedList<OwnedItem>();
			for (push.ItemList.Item item : allItems.items) {
				OwnedItem storeitem = new OwnedItem();
				storeitem.id = item.productId;
				storeitem.expireTime = item.expireTime;
				items.add(storeitem);
				itemsById.put(item.productId, item);
				addValidItem(item);
			}
			Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
			bridge.GameBridge.getInstance().setOwnedItems(items);
		}
	}

	private void addValidItem(push.ItemList.Item item) {
		if (item == null) return;
		// Additions are made under the validItems lock.
		synchronized(validItems) {
			if (item.expireTime >= ServerClock.getInstance().getServerTime()) {
				validItems.add(item);
				DebugLogger.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + item.productId);
			}
			else {
				DebugLogger.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + item.productId);	
			}
		}
	}

	/**
	 * Drops items whose expiry has passed by server time; if any were removed, purchases are
	 * queried again. Exceptions are swallowed.
	 */
	private void removeExpiredItems() {
		try
		{
			if (validItems.size() <= 0) return;
			boolean changed = false;
			Iterator<push.ItemList.Item> iter = validItems.iterator();
			while (iter.hasNext()) {
				push.ItemList.Item item = iter.next();
				if (item.expireTime < ServerClock.getInstance().getServerTime()) {
					changed = true;
					iter.remove();
				}
			}
			if (changed == true) {
				GoogleBilling.queryPurchases();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Iterates over a copy because sendPurchase puts each entry back into pendingPurchases while
	 * the loop runs. Each key is removed first, so the resend re-adds it under the same id.
	 */
	private void retryPendingPurchases() {
        if (pendingPurchases == null || pendingPurchases.isEmpty()) return;
        HashMap<String, requests.PurchaseRequest.PurchaseInfo> copyMap = new HashMap<String, requests.PurchaseRequest.PurchaseInfo>(pendingPurchases);
        Iterator<Map.Entry<String, requests.PurchaseRequest.PurchaseInfo>> entryIter = copyMap.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry<String, requests.PurchaseRequest.PurchaseInfo> entry = entryIter.next();
            pendingPurchases.remove(entry.getKey());
            requests.PurchaseRequest.PurchaseInfo purchase = entry.getValue();
            Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
            sendPurchase(purchase.purchaseData, purchase.signature);
            entryIter.remove();
        }
	}

	/**
	 * Saved entries are merged in, replacing in-memory ones with the same key; read and parse
	 * failures are ignored.
	 */
	private void restoreState() {
		try {
			String data = util.FileUtils.loadFile(ApplicationHolder.getContext(), strings.StringDecoder.decode(new byte[]{}, ""), true);
			if (!TextUtils.isEmpty(data)) {
				HashMap<String, requests.PurchaseRequest.PurchaseInfo> allPurchases = JsonMapper.gson().fromJson(data, new reflect.GenericType<HashMap<String, requests.PurchaseRequest.PurchaseInfo>>() {
                }.getType());
				if (allPurchases != null && !allPurchases.isEmpty()) {
					pendingPurchases.putAll(allPurchases);
				}
			}
		}
		catch (Exception e) {
			
		}
	}

	/**
	 * Gson writes an empty map as "{}", so the file is always rewritten and the in-memory map
	 * cleared, even when nothing is pending.
	 */
	private void saveState() {
		try {
			if (pendingPurchases == null)
				return;
			String data = JsonMapper.gson().toJson(pendingPurchases);
			if (!TextUtils.isEmpty(data)) {
				util.FileUtils.saveFile(ApplicationHolder.getContext(), strings.StringDecoder.decode(new byte[]{}, ""), data, true);
                pendingPurchases.clear();
			}
		}
		catch (Exception e) {

		}
	}

}
