/*
 * Wraps Google Play Billing's BillingClient for one activity. The constructor builds the client
 * with itself as the purchase listener and connects, telling the BillingUpdatesListener when setup
 * succeeds. Details fetched by querySkuDetailsAsync fill skuDetailsMap, which the price getters,
 * buy() and isSubscription() read. Purchases from onPurchasesUpdated or the query methods go
 * through handlePurchase(): it acknowledges subscriptions and consumes everything else, then
 * records the purchase in ownedPurchases, tells the listener and tracks revenue. Each call that
 * needs the client goes through runWhenReady(), which reconnects first if the service is
 * disconnected.
 */
package selsarex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchasesResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.SkuEvent;
import text.StringDecoder;

public class BillingHelper implements PurchasesUpdatedListener {

  public interface ResultCallback {
    void onResult(int resultCode);
  }

  /**
   * onPurchaseFailed receives the response code of every purchase update, OK included, before any
   * purchase in it is handled.
   */
  public interface BillingUpdatesListener {
    void onBillingClientSetupFinished();
    void onPurchaseFailed(int responseCode);
    void onPurchaseUpdated(Purchase purchase);
    void onConsumeFinished(String token, int responseCode);
  }

  private static String TAG = StringDecoder.decode(new byte[]{}, "");

  private static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, "");

  /**
   * Value of setupResponseCode until the first setup answers, so isReady() is false until then.
   */
  public final static int NO_RESPONSE = -1;

  private final Activity mActivity;

  private final BillingUpdatesListener listener;

  private BillingClient billingClient;

  /**
   * Set true by a setup that answers OK and false on disconnect; runWhenReady() decides on it
   * alone.
   */
  private boolean connected;

  /**
   * Details by sku; every read and write here locks on this map.
   */
  private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

  /**
   * Purchases acknowledged or consumed since the last successful query; handleQueryResult() clears
   * it before replaying a query's list.
   */
  private final Set<Purchase> ownedPurchases = new HashSet<>();

  private int setupResponseCode = NO_RESPONSE;

  /**
   * Tokens passed to consume(); created on the first call and never emptied, so each token is
   * consumed at most once through that method.
   */
  private Set<String> consumePending;

  private Set<String> inAppSkus = new ArraySet<>();

  /**
   * Subscription skus asked for so far; isSubscription() falls back on this set when a sku has no
   * details.
   */
  private Set<String> subsSkus = new ArraySet<>();

  public BillingHelper(Activity activity, BillingUpdatesListener listener) {
    DebugLog.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    mActivity = activity;
    this.listener = listener;
    billingClient = BillingClient.newBuilder(mActivity)
        .enablePendingPurchases()
        .setListener(this)
        .build();
    DebugLog.d(StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""));

    // startConnection() runs this only on an OK setup, so a failed setup never reaches
    // onBillingClientSetupFinished.
    startConnection(new Runnable() {
      @Override
      public void run() {
        BillingHelper.this.listener.onBillingClientSetupFinished();
        DebugLog.d(StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""));
      }
    });
  }

  /**
   * Reads the last setup code, not connected: a disconnect leaves this true until another setup
   * answers with a different code.
   */
  boolean isReady() {
    return setupResponseCode == BillingResponseCode.OK;
  }

  /**
   * Returns "" until details for the sku have been fetched; the other getters below follow the
   * same pattern.
   */
  public String getPrice(String sku) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(sku)) {
        SkuDetails details = skuDetailsMap.get(sku);
        if (details != null) {
          return details.getPrice();
        }
      }
      return "";
    }
  }

  public String getOriginalPrice(String sku) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(sku)) {
        SkuDetails details = skuDetailsMap.get(sku);
        if (details != null) {
          return details.getOriginalPrice();
        }
      }
      return "";
    }
  }

  public SkuDetails getSkuDetails(String sku) {
    synchronized (skuDetailsMap) {
      return skuDetailsMap.containsKey(sku) ? skuDetailsMap.get(sku) : null;
    }
  }
  /**
   * Price in millionths of the currency unit, e.g. 1990000 for 1.99; 0 when the sku has no
   * details.
   */
  public long getPriceAmountMicros(String sku) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(sku)) {
        SkuDetails details = skuDetailsMap.get(sku);
        if (details != null) {
          return details.getPriceAmountMicros();
        }
      }
      return 0;
    }
  }

  public String getPriceCurrencyCode(String sku) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(sku)) {
        SkuDetails details = skuDetailsMap.get(sku);
        if (details != null) {
          return details.getPriceCurrencyCode();
        }
      }
      return "";
    }
  }

  public boolean isSupported(String sku) {
    return getSkuDetails(sku) != null;
  }

  public String getTitle(String sku) {
    SkuDetails details = getSkuDetails(sku);
    return details != null ? details.getTitle() : "";
  }

  public String getType(String sku) {
    SkuDetails details = getSkuDetails(sku);
    return details != null ? details.getType() : "";
  }

  /**
   * True for any owned purchase of the sku, whatever its order id or token.
   */
  public boolean isOwned(String sku) {
    return checkPurchase(null, null, sku);
  }

  // An owned purchase of this sku; a null order id or token matches any
  public boolean checkPurchase(String orderId, String purchaseToken, String sku) {
    // For example, checkPurchase(null, "t1", "gem") matches only an owned purchase with token t1
    // and sku gem.
    for (Purchase purchase : ownedPurchases) {
      if ((orderId == null || TextUtils.equals(purchase.getOrderId(), orderId))
          && (purchaseToken == null || TextUtils.equals(purchase.getPurchaseToken(), purchaseToken))
          && TextUtils.equals(purchase.getSku(), sku)) {
        return true;
      }
    }
    return false;
  }

  public boolean isPurchaseValid(Purchase purchase) {
    // Both conditions are needed: a purchase in any state other than PURCHASED never counts, and
    // neither does one absent from ownedPurchases.
    return purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && ownedPurchases.contains(purchase);
  }


  @Override
  public void onPurchasesUpdated(
      BillingResult result,
      @Nullable List<Purchase> purchases) {
    // Called both by the library and by handleQueryResult(), which passes a result it built with
    // code OK.
    int responseCode = result.getResponseCode();
    listener.onPurchaseFailed(responseCode);
    if (responseCode == BillingResponseCode.OK && purchases != null) {
      for (Purchase purchase : purchases) {
        handlePurchase(purchase);
      }
    } else if (responseCode == BillingResponseCode.USER_CANCELED) {
      // A cancellation shows a short toast; any other failure code is only logged together with
      // the debug message.
      DebugLog.d(TAG,
          StringDecoder.decode(new byte[]{}, ""));
      Toast.makeText(mActivity,
          StringDecoder.decode(new byte[]{}, ""),
          Toast.LENGTH_SHORT).show();
    } else {
      DebugLog.d(TAG, StringDecoder.decode(new byte[]{}, "") + responseCode
          + result.getDebugMessage());
    }
  }

  public boolean buy(String sku) {
    return buy(sku, "", "");
  }

  /**
   * Returns false when the sku has no details yet; the map stays locked while the flow launches.
   */
  public boolean buy(String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
    SkuDetails skuDetails;
    synchronized(skuDetailsMap) {
      if (skuDetailsMap.containsKey(sku)) {
        skuDetails = skuDetailsMap.get(sku);
      } else {
        return false;
      }
      return launchFlow(skuDetails, obfuscatedAccountId, obfuscatedProfileId );
    }
  }

  public boolean launchFlow(SkuDetails skuDetails) {
    return launchFlow(skuDetails, "", "");
  }
  /**
   * True only if the launch answers OK; the purchase itself arrives later through
   * onPurchasesUpdated.
   */
  public boolean launchFlow(SkuDetails skuDetails, String obfuscatedAccountId, String obfuscatedProfileId) {
    // Checks the last setup code, so nothing launches before a successful setup.
    if (!isReady()) {
      return false;
    }

    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + obfuscatedAccountId + StringDecoder.decode(new byte[]{}, "") + obfuscatedProfileId);

    BillingFlowParams params;
    // Both ids are attached only when both are non-empty; account "a" with profile "" sends
    // neither.
    if (TextUtils.isEmpty(obfuscatedAccountId) || TextUtils.isEmpty(obfuscatedProfileId)) {
      params = BillingFlowParams.newBuilder()
          .setSkuDetails(skuDetails)
          .build();

    } else {

      params = BillingFlowParams.newBuilder()
          .setSkuDetails(skuDetails)
          .setObfuscatedAccountId(obfuscatedAccountId)
          .setObfuscatedProfileId(obfuscatedProfileId)
          .build();
    }

    return billingClient.launchBillingFlow(mActivity,
        params).getResponseCode() == BillingResponseCode.OK;
  }

  public Context getContext() {
    return mActivity;
  }

  public void destroy() {
    DebugLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    // Ends and forgets the client only while it is ready; a client that is not ready is kept.
    if (billingClient != null && billingClient.isReady()) {
      billingClient.endConnection();
      billingClient = null;
    }
  }

  public void querySkuDetailsAsync(String skuType,
      final List<String> skus, final SkuDetailsResponseListener responseListener) {
    // Skus are remembered by type before the query runs: the decoded in-app type name goes to
    // inAppSkus, and any other type string goes to subsSkus.
    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""),
        skuType)) {
      inAppSkus.addAll(skus);
    } else {
      subsSkus.addAll(skus);
    }

    runWhenReady(new Runnable() {
      @Override
      public void run() {

        SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
        skuParams.setSkusList(skus)
            .setType(skuType);
        billingClient.querySkuDetailsAsync(skuParams.build(),
            new SkuDetailsResponseListener() {
              @Override
              public void onSkuDetailsResponse(BillingResult responseCode,
                  List<SkuDetails> skuDetailsList) {
                // Successful results replace map entries by sku; the caller's listener is called
                // for every answer, including failures and a null list.
                if (responseCode.getResponseCode() == BillingResponseCode.OK && skuDetailsList != null) {
                  synchronized (skuDetailsMap) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                      DebugLog.d(StringDecoder.decode(new byte[]{}, ""),
                          StringDecoder.decode(new byte[]{}, "") + skuDetails);
                      skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }
                  }
                }
                responseListener.onSkuDetailsResponse(responseCode,
                    skuDetailsList);
              }
            });
      }
    });
  }

  public void consume(String purchaseToken, String sku) {
    // A repeated token returns before anything is sent; the first call only creates the set and
    // falls through.
    if (consumePending == null) {
      consumePending = new HashSet<>();
    } else if (consumePending.contains(purchaseToken)) {
      DebugLog.v(TAG,
          StringDecoder.decode(new byte[]{}, ""));
      return;
    }
    consumePending.add(purchaseToken);
    final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
      @Override
      public void onConsumeResponse(BillingResult result,
          String purchaseToken) {
        // Reports the token and code from the library; ownedPurchases is not touched on this path.
        listener.onConsumeFinished(purchaseToken,
            result.getResponseCode());
      }
    };
    runWhenReady(new Runnable() {
      @Override
      public void run() {
        ConsumeParams.Builder params = ConsumeParams.newBuilder();
        params.setPurchaseToken(purchaseToken);
        billingClient.consumeAsync(params.build(),
            consumeListener);
      }
    });
  }

  public int getConnectionResponseCode() {
    return setupResponseCode;
  }

  private void handlePurchase(Purchase purchase) {
    final SkuEvent e = new SkuEvent();
    e.source =
        AppGlobals.purchaseSource;
    e.sku = purchase.getSku();
    DebugLog.d(TAG,
        String.format(StringDecoder.decode(new byte[]{}, ""),
        purchase.isAcknowledged(), purchase.getPurchaseState(),
        purchase.getOriginalJson()));
    // Any state other than PURCHASED, such as a pending purchase, stops here, unacknowledged and
    // unrecorded.
    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
      return;
    }
    // Subscriptions are acknowledged and kept; all other purchases are consumed, so each in-app
    // product can be bought again.
    if (isSubscription(purchase)) {
      AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
      params.setPurchaseToken(purchase.getPurchaseToken());
      billingClient.acknowledgePurchase(params.build(),
              new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult result) {
          // The acknowledgement's result code is not checked, so the purchase is recorded and
          // reported whatever it is.
          ownedPurchases.add(purchase);
          listener.onPurchaseUpdated(purchase);
          DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
          // Tracking also needs a non-empty order id.
          if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
            trackPurchase(purchase,
                StringDecoder.decode(new byte[]{}, ""));
          }
        }
      });
    } else {
      ConsumeParams consumeParams = ConsumeParams.newBuilder()
          .setPurchaseToken(purchase.getPurchaseToken())
          .build();
      billingClient.consumeAsync(consumeParams,
              new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult,
            String s) {
          // Only a consume that answers OK records the purchase, tells the listener and tracks
          // revenue.
          if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            ownedPurchases.add(purchase);
            listener.onPurchaseUpdated(purchase);
            DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
            trackPurchase(purchase,
                StringDecoder.decode(new byte[]{}, ""));
          }
        }
      });
    }
    DebugLog.d(TAG,
        StringDecoder.decode(new byte[]{}, "")
        + purchase + StringDecoder.decode(new byte[]{}, "") + purchase.getSignature()
        + purchase.isAutoRenewing());
  }

  public boolean isSubscription(Purchase purchase) {
    synchronized (skuDetailsMap) {
      // Known details decide by their type; otherwise membership in subsSkus or a decoded prefix
      // of the sku decides.
      if (skuDetailsMap.containsKey(purchase.getSku())) {
        return TextUtils.equals(
            skuDetailsMap.get(purchase.getSku()).getType(),
            StringDecoder.decode(new byte[]{}, ""));
      }
      return subsSkus.contains(purchase.getSku()) || purchase.getSku()
          .startsWith(StringDecoder.decode(new byte[]{}, ""));
    }
  }

  public boolean isSubscription(String sku) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(sku)) {
        return TextUtils.equals(skuDetailsMap.get(sku).getType(),
            StringDecoder.decode(new byte[]{}, ""));
      }
      return subsSkus.contains(sku) || sku.startsWith(StringDecoder.decode(new byte[]{}, ""));
    }
  }

  private void handleQueryResult(PurchasesResult result) {
    // On a failed query, or after destroy() has cleared the client, ownedPurchases keeps its
    // earlier contents.
    if (billingClient == null || result.getResponseCode() != BillingResponseCode.OK) {
      DebugLog.d(TAG,
          StringDecoder.decode(new byte[]{}, "") + result.getResponseCode() + StringDecoder.decode(new byte[]{}, ""));
      return;
    }
    DebugLog.d(TAG,
        StringDecoder.decode(new byte[]{}, ""));
    // Cleared before the replay, so ownedPurchases then holds only purchases that are acknowledged
    // or consumed again.
    ownedPurchases.clear();
    BillingResult.Builder billingResult = BillingResult.newBuilder();
    billingResult.setResponseCode(BillingResponseCode.OK);
    // The replay sends each listed purchase through handlePurchase() once more.
    onPurchasesUpdated(billingResult.build(),
        result.getPurchasesList());
  }

  public boolean isSubscriptionsSupported() {
    BillingResult result = billingClient.isFeatureSupported(
        StringDecoder.decode(new byte[]{}, ""));
    if (result.getResponseCode() != BillingResponseCode.OK) {
      DebugLog.d(TAG, StringDecoder.decode(new byte[]{}, "")
          + result.getResponseCode());
    }
    return result.getResponseCode() == BillingResponseCode.OK;
  }

  public void queryPurchases() {
    runWhenReady(new Runnable() {
      @Override
      public void run() {
        long time = System.currentTimeMillis();
        // The first decoded type is queried on every run; the second only when the subscriptions
        // feature check passes.
        PurchasesResult result = billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
        DebugLog.v(StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{}, ""));
        if (isSubscriptionsSupported()) {
          PurchasesResult inAppResult = billingClient.queryPurchases(
              StringDecoder.decode(new byte[]{}, ""));
          DebugLog.v(StringDecoder.decode(new byte[]{}, ""),
              StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{}, ""));
          DebugLog.v(StringDecoder.decode(new byte[]{}, ""),
              StringDecoder.decode(new byte[]{}, "") + inAppResult.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + inAppResult.getPurchasesList()
                  .size());
          if (inAppResult.getResponseCode() == BillingResponseCode.OK) {
            // The second list is appended to the first result's list, and handleQueryResult()
            // judges only by the first result's code, so a failed first query discards both lists.
            result.getPurchasesList().addAll(
                inAppResult.getPurchasesList());
          } else {
            DebugLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
          }
        } else if (result.getResponseCode() == BillingResponseCode.OK) {
          DebugLog.v(StringDecoder.decode(new byte[]{}, ""),
              StringDecoder.decode(new byte[]{}, ""));
        } else {
          DebugLog.d(StringDecoder.decode(new byte[]{}, ""),
              StringDecoder.decode(new byte[]{}, "") + result.getResponseCode());
        }
        handleQueryResult(result);
      }
    });
  }

  public void queryPurchases(final String skuType) {
    runWhenReady(new Runnable() {
      @Override
      public void run() {
        handleQueryResult(billingClient.queryPurchases(skuType));
      }
    });
  }

  public void queryPurchaseHistory(final String skuType) {
    runWhenReady(new Runnable() {
      @Override
      public void run() {
        // Returns early only for the decoded type name when subscriptions are unsupported.
        if (skuType.equals(StringDecoder.decode(new byte[]{}, "")) &&
            !isSubscriptionsSupported()) {
          return;
        }
        billingClient.queryPurchaseHistoryAsync(skuType,
            new PurchaseHistoryResponseListener() {
              @Override
              public void onPurchaseHistoryResponse(BillingResult billingResult,
                  List<PurchaseHistoryRecord> purchasesHistoryList) {
                try {
                  if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    List<Purchase> purchases = new ArrayList<>();
                    // History records are rebuilt as Purchase objects from their JSON and
                    // signature, then go through the same clear-and-replay as a live query.
                    for (PurchaseHistoryRecord purchaseHistoryRecord : purchasesHistoryList) {
                      Purchase purchase = new Purchase(
                          purchaseHistoryRecord.getOriginalJson(),
                          purchaseHistoryRecord.getSignature());
                      purchases.add(purchase);
                    }
                    PurchasesResult purchasesResult = new PurchasesResult(
                        billingResult, purchases);
                    DebugLog.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + billingResult + StringDecoder.decode(new byte[]{}, "") + purchasesResult.getPurchasesList());
                    handleQueryResult(purchasesResult);
                  } else {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),
                        String.format(StringDecoder.decode(new byte[]{}, ""),
                        billingResult.getResponseCode(), billingResult.getDebugMessage()));
                  }
                } catch (Exception e) {
                  // Any exception in the callback is printed and does not propagate.
                  e.printStackTrace();
                }
              }
            });
      }
    });
  }

  public void startConnection(final Runnable onReady) {
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        DebugLog.d(StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "") + responseCode);
        // connected and onReady depend only on an OK result; any other code just becomes the
        // stored code.
        if (responseCode == BillingResponseCode.OK) {
          BillingHelper.this.connected = true;
          if (onReady != null) {
            onReady.run();
          }
        }
        // Stored only after onReady returns, so isReady() inside onReady still reports the earlier
        // code, NO_RESPONSE on the first setup.
        BillingHelper.this.setupResponseCode = responseCode;
      }

      @Override
      public void onBillingServiceDisconnected() {
        // Only the flag changes; the next runWhenReady() starts a new connection.
        BillingHelper.this.connected = false;
      }
    });
  }

  /**
   * While disconnected, the runnable becomes the onReady of a fresh connection and runs only if
   * that setup answers OK.
   */
  private void runWhenReady(Runnable runnable) {
    if (connected) {
      runnable.run();
    } else {
      startConnection(runnable);
    }
  }

  private void trackPurchase(Purchase purchase,
      String event) {
    if (purchase == null) {
      return;
    }
    // Without details there is no price, so nothing is tracked.
    SkuDetails details = getSkuDetails(purchase.getSku());
    if (details == null) {
      return;
    }

    String logEvent = StringDecoder.decode(new byte[]{}, "");

    // The decoded default event name is replaced when event matches another decoded name.
    if (TextUtils.equals(event,
        StringDecoder.decode(new byte[]{}, ""))) {
      logEvent = StringDecoder.decode(new byte[]{}, "");
    }

    // For example, 2990000 micros gives revenue 2.99.
    double revenue = details.getPriceAmountMicros() / 1000000.0;
    String currencyCode = details.getPriceCurrencyCode();
    String orderId = purchase.getOrderId();

    // Each of the two reports catches its own exceptions, so a failure in the first does not stop
    // the second.
    try{
    com.appsflyer.GameTracker.trackRevenue(logEvent,
        revenue, currencyCode, orderId);
    } catch (Exception e){
      e.printStackTrace();
    }

    try {

    // Class and method are looked up by decoded names at run time; if either is not found, the
    // stack trace is printed and nothing else happens.
    Class cls = Class.forName(
            StringDecoder.decode(new byte[]{}, ""));

    Method method = cls.getMethod(
            StringDecoder.decode(new byte[]{}, ""),
            Context.class, String.class, String.class);

    // The null receiver means a static method, called with the application context, the event name
    // and one joined text of price, currency code and micros.
    method.invoke(null, AppGlobals.context.getApplicationContext(),
            logEvent, details.getPrice() + StringDecoder.decode(new byte[]{}, "") + currencyCode + StringDecoder.decode(new byte[]{}, "") + details.getPriceAmountMicros());
  } catch (ClassNotFoundException e) {
    e.printStackTrace();
  } catch (NoSuchMethodException e) {
    e.printStackTrace();
  } catch (IllegalAccessException e) {
    e.printStackTrace();
  } catch (InvocationTargetException e) {
    e.printStackTrace();
  } catch (Exception e){
  e.printStackTrace();
}
}

}
