package WelveMex;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.appsflyer.ApplicationHolder;

import java.util.Locale;

/** The country of the network the device is on, as its operator reports it: the game's "IP country". */
public class NetworkCountry {
    private static final NetworkCountry INSTANCE = new NetworkCountry();

    public static NetworkCountry getInstance() {
        return INSTANCE;
    }

    public String getCountry() {
        TelephonyManager telephony = (TelephonyManager) ApplicationHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }
}
