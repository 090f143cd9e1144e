package WelveMex;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.appsflyer.IGYHAOs_jewelhunter_2;

import java.util.Locale;

/** The country of the network the device is on, as its operator reports it: the game's "IP country". */
public class SolmeMex_2 {
    private static final SolmeMex_2 INSTANCE = new SolmeMex_2();

    public static SolmeMex_2 RSfBzCC_jewelhunter() {
        return INSTANCE;
    }

    public String CjnhmQ4_jewelhunter() {
        TelephonyManager telephony = (TelephonyManager) IGYHAOs_jewelhunter_2.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }
}
