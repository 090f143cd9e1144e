package renrania;

/** The store app that DialogHelper's store pages go to. */
public class MarketConfig {

    private static final MarketConfig INSTANCE = new MarketConfig();

    private final String marketPackage = "com.android.vending";

    public static MarketConfig getInstance() {
        return INSTANCE;
    }

    public String getMarketPackage() {
        return marketPackage;
    }
}
