/*
 * Funnels every TrackingCallback event into one abstract method, sendEvent(name, info), so a
 * subclass handles all of them in one place. Each override builds the event name with
 * dTAbUes_jewelhunter.StringDecoder.decode and turns its payload into a String. String arguments
 * are passed on or concatenated onto "", the boolean is concatenated, and List arguments are
 * serialized with JsonMapper.gson().toJson. Overrides with a boolean return type hand sendEvent's
 * result back to their caller, while void overrides discard it.
 */
package EllaTec;

import com.appsflyer.OwnedItem;
import com.appsflyer.StoreProduct;
import com.appsflyer.JsonMapper;
import com.appsflyer.DeliveredItem;

import java.util.List;

public abstract class AbstractTrackingCallback implements TrackingCallback {

    @Override
    public void onTrackingStarted() {
        // Both arguments to sendEvent come from StringDecoder.decode, because this callback has no
        // payload of its own.
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
                    ""),
                dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                    },
                        ""));
    }

    @Override
    public void onConversionDataSuccess(String data) {
        // Concatenating onto "" means a null data arrives at sendEvent as the four-character text
        // "null" rather than as null.
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), "" + data);
    }

    @Override
    public boolean onConversionDataChanged(boolean running) {
        // The boolean becomes "true" or "false"; for example, running=false sends the info "false"
        // and returns whatever sendEvent returns.
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), "" + running);
    }

    @Override
    public boolean onConversionDataFail(String error) {
        // error is forwarded unchanged, so a null here reaches sendEvent as null, unlike the "" +
        // data form above.
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), error);
    }

    @Override
    public void onAppOpenAttribution(String data) {
        // This uses the decoded name plus the raw data, and sendEvent's result is dropped because
        // the method is void.
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public void onDeepLinkReceived(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public void onInAppPurchaseValidated(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public void onRewardedVideoAdOpened(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public void onAdRevenueReported(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public void onEventFailed(String error) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), "");
    }

    @Override
    public void onEventSent(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), "");
    }

    @Override
    public void onAppInstalled(String data) {
        sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), "");
    }

    @Override
    public boolean onInstallAttributionReceived(List<StoreProduct> data) {
        // The product list is turned into text by JsonMapper.gson().toJson before sending; the
        // three List callbacks below do the same with their own item types.
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), JsonMapper.gson().toJson(data));
    }

    @Override
    public boolean onSessionAttributionReceived(List<DeliveredItem> data) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), JsonMapper.gson().toJson(data));
    }

    @Override
    public boolean onAttributionListReceived(List<StoreProduct> data) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), JsonMapper.gson().toJson(data));
    }

    @Override
    public boolean onAppOpenCallbackReceived(List<OwnedItem> data) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), JsonMapper.gson().toJson(data));
    }

    @Override
    public boolean onReferrerReceived(String data) {
        // From here down every override returns sendEvent's boolean, so the subclass's result
        // decides what the caller sees.
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public boolean onCustomerUserIdSet(String data) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public boolean onPurchaseVerified(String result) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), result);
    }

    @Override
    public boolean onPurchaseFailed(String error) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), error);
    }

    @Override
    public boolean onSubscriptionVerified(String data) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), data);
    }

    @Override
    public boolean onSubscriptionFailed(String error) {
        return sendEvent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
                },
            ""), error);
    }

    /**
     * Sole extension point, receiving the event name and the string form of the payload; its
     * return value reaches callers only through the boolean-returning callbacks.
     */
    protected abstract boolean sendEvent(String name, String info);
}
