package managers;

// The app's settings; the billing settings hold the key Play billing is set up with
public class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private final BillingSettings billingSettings = new BillingSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    public BillingSettings getBillingSettings() {
        return billingSettings;
    }

    public static class BillingSettings {
        public String billingKey;
    }
}
