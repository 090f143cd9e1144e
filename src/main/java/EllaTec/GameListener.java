/*
 * Declares the callbacks the SDK makes into the game: the init outcome, string and boolean events,
 * ad opening, closing, showing, clicks and failures by platform or placement, product and item
 * lists, and purchase, restore and subscription checks. GameNotifier keeps one implementation and
 * forwards its item, request-status and pushed-item strings to onStringLogged and onStringEvent.
 * The boolean returns go back to whoever makes the call.
 */
package EllaTec;

import com.appsflyer.OwnedItem;
import com.appsflyer.StoreProduct;
import com.appsflyer.DeliveredItem;

import java.util.List;

/** The SDK's callbacks to the game (ErrorLogListener logs each one). */
public interface GameListener {

    void onInitialized();

    void onInitFailed(String log);

    boolean onBooleanEvent(boolean isPass);

    boolean onStringEvent(String status);

    void onStringLogged(String json);

    void onRewardedVideoAdClosed(String platform);

    void onRewardedVideoAdOpened(String platform);

    void onRewardedVideoAdFailed(String platform);

    void onInterstitialAdClicked(String platform);

    void onInterstitialAdShown(String platform);

    void onInterstitialAdFailed(String platform);

    void onBannerAdLoadFailed(String placement);

    void onBannerAdShown(String placement);

    void onBannerAdClicked(String placement);

    boolean onConversionDataList(List<StoreProduct> list);

    boolean onEventList(List<DeliveredItem> list);

    boolean onAttributionDataList(List<StoreProduct> list);

    boolean onDeepLinkList(List<OwnedItem> list);

    boolean onPurchaseStarted(String productSku);

    boolean onPurchaseCompleted(String productSku);

    boolean onPurchaseFailed(String productSku);

    boolean onRestoreStarted(String restoreSource);

    boolean onRestoreFailed(String productSku);

    boolean onSubscriptionChecked(String productSku);
}
