/*
 * A payment analytics event storing each argument under its own name, dCount as a number.
 */
package events;

public class PayEvent extends AnalyticsEvent {
    public PayEvent(String dLevel, String dOrderID, String dCash, String dPayment, String dItem, double dCount,
                    String dRealCash, String dRealCurrencyType, String dVirtualCurrency, String dVirtualCurrencyType) {
        // Null start and end times: JSONObject.put with null removes the name, so the short form
        // omits both.
        this(dLevel, dOrderID, dCash, dPayment, dItem, dCount, dRealCash, dRealCurrencyType, dVirtualCurrency, dVirtualCurrencyType, null, null);
    }

    public PayEvent(String dLevel, String dOrderID, String dCash, String dPayment, String dItem, double dCount,
                    String dRealCash, String dRealCurrencyType, String dVirtualCurrency, String dVirtualCurrencyType,
                    String dStartTime, String dEndTime) {
        // A NaN or infinite dCount fails its put, dropping only that pair.
        super("dLevel", dLevel, "dOrderID", dOrderID, "dCash", dCash, "dPayment", dPayment, "dItem", dItem, "dCount", dCount,
                "dRealCash", dRealCash, "dRealCurrencyType", dRealCurrencyType, "dVirtualCurrency", dVirtualCurrency,
                "dVirtualCurrencyType", dVirtualCurrencyType, "dStartTime", dStartTime, "dEndTime", dEndTime);
    }
}
