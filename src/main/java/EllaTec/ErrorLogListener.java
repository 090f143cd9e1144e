/*
 * Implements GameListener by writing every callback to the error log under one shared tag, and
 * does nothing else. Every boolean callback returns true, whatever its input. The boolean, status,
 * JSON and ad callbacks append their argument to a fixed message. The banner, list, purchase,
 * restore and subscription callbacks log only a fixed message and ignore their argument. An
 * instance can be passed to ActivityLifecycleManager.init, which registers it with GameNotifier.
 */
package EllaTec;

import android.util.Log;

import com.appsflyer.OwnedItem;
import com.appsflyer.StoreProduct;
import com.appsflyer.DeliveredItem;

import java.util.List;

public class ErrorLogListener implements GameListener {
    /**
     * Computed once when the class initializes and shared by every method. It is static but not
     * final, so it can be reassigned.
     */
    private static String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");

    @Override
    public void onInitialized() {
        // Log.e is used even for success, so this entry appears at error priority in logcat.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String log) {
        // The failure text in log is not written; only the fixed message appears.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onBooleanEvent(boolean isPass) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+isPass);
        // Returns true for both values of isPass, so a caller branching on the result always takes
        // the same path.
        return true;
    }

    @Override
    public boolean onStringEvent(String status) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+status);
        return true;
    }

    @Override
    public void onStringLogged(String json) {
        // The payload is appended unparsed; a null json is logged as the text "null" by string
        // concatenation.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+json);
    }

    @Override
    public void onRewardedVideoAdClosed(String platform) {
        // The platform name is appended, so closings from different ad networks can be told apart
        // in the log.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+platform);
    }

    @Override
    public void onRewardedVideoAdOpened(String platform) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+platform);
    }

    @Override
    public void onRewardedVideoAdFailed(String platform) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+platform);
    }

    @Override
    public void onInterstitialAdClicked(String platform) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+platform);
    }

    @Override
    public void onInterstitialAdShown(String platform) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+platform);
    }

    @Override
    public void onInterstitialAdFailed(String platform) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")+platform);
    }

    @Override
    public void onBannerAdLoadFailed(String placement) {
            // The placement argument is not logged, so failures from different banner placements
            // look identical.
            Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdShown(String placement) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdClicked(String placement) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onConversionDataList(List<StoreProduct> list) {
        // The list is never read, so a null, empty or full list gives the same log line and
        // result.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onEventList(List<DeliveredItem> list) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onAttributionDataList(List<StoreProduct> list) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onDeepLinkList(List<OwnedItem> list) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onPurchaseStarted(String productSku) {
        // The SKU is not logged, so several purchases in flight cannot be told apart here.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onPurchaseCompleted(String productSku) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onPurchaseFailed(String productSku) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onRestoreStarted(String restoreSource) {
        // restoreSource is ignored, like the SKU in the purchase callbacks.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onRestoreFailed(String productSku) {
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onSubscriptionChecked(String productSku) {
        // As with the other purchase callbacks, true is returned without checking the
        // subscription.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }
}
