/*
 * Turns one ad event from a MaxAd into reports for several tracking sinks. report first maps the
 * ad's network name to a canonical form through normalizeNetwork. It then sends a pay record to
 * AnalyticsAgent.onPay and passes the format, event and normalized network to forward. forward
 * sends a combined message to GameTracker and to a static method found by reflection. For one
 * particular event name, report also posts a JSON summary of format and revenue to
 * SdkBootstrap.notifyMessage. The only shared state is the static TAG, which is used for logging.
 */
package raldaLio;

import DorriTix.AnalyticsAgent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.SdkBootstrap;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public class AdReporter {
    /**
     * Used only by the error log in normalizeNetwork; it is decoded once, when the class is
     * loaded.
     */
    private static String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");

    /**
     * Maps a network name to its canonical spelling by switching on hashCode and then confirming
     * with equals. A null name throws NullPointerException at hashCode. A name that matches no
     * case is logged and returned unchanged, so callers always get a non-null string back for
     * non-null input.
     */
    public static String normalizeNetwork(String name) {
        // The names are decrypted at runtime, so match on the hash first and confirm with equals.
        switch (name.hashCode()) {
            // If some other string shares a case's hash but fails equals, it breaks out here and
            // falls through to the log below, exactly like an unknown name.
            case 1214795319:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -2101398755:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -513187163:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 561774310:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -792031545:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -885611305:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 822154038:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -2118473762:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -2101048242:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 149942051:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2336756:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2390490:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1164953351:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -795510179:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2424269:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 1536087374:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1911674237:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1815097323:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2581482:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1797095055:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 1553154373:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2015979731:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1721428911:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1654014959:
                if (name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                }
                break;
            default:
                break;
        }
        // Logs the unrecognized name at error level but still returns it, so reporting continues
        // with the raw network name instead of failing.
        Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + name);
        return name;
    }

    /**
     * Casting to MaxAd makes the call pick the MaxAd overload, not this one, so there is no
     * recursion. A non-MaxAd argument throws ClassCastException. A null argument passes the cast
     * but then fails at getNetworkName.
     */
    public static void report(String eventName, String format, Object ad) {
        report(eventName, format, (MaxAd) ad);
    }

    public static void report(String eventName, String format, MaxAd maxAd) {
        // Normalized once and reused, so onPay and forward always receive the same network string.
        String normalized = normalizeNetwork(maxAd.getNetworkName());
        // The ad unit id is passed in two argument positions, and the revenue comes straight from
        // getRevenue. An exception thrown here is not caught, so forward and the JSON post would
        // both be skipped.
        AnalyticsAgent.onPay(
                dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                format,
                maxAd.getAdUnitId(),
                dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                eventName,
                maxAd.getRevenue(),
                dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                maxAd.getAdUnitId(),
                normalized,
                maxAd.getNetworkPlacement()
        );

        // forward catches its own failures, so whatever happens inside it, report still goes on to
        // the JSON step.
        forward(format, eventName, normalized);

        // Wraps the JSON build and the notify call so that any failure, including a checked
        // JSONException, is swallowed and report returns normally.
        try {
            // TextUtils.equals accepts a null eventName without throwing. Only the one matching
            // event name produces the JSON post; every other event stops after forward.
            if (TextUtils.equals(eventName, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject json = new JSONObject();
                json.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), format);
                // getRevenue returns a double, and JSONObject.put rejects NaN or infinite doubles
                // with a JSONException. In that case the catch below swallows it and nothing is
                // posted.
                json.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), maxAd.getRevenue());
                SdkBootstrap.notifyMessage(json.toString());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one message from format, a decoded separator and event, in that order. It delivers
     * the message to two trackers one after the other, and the second tracker also receives the
     * network.
     */
    private static void forward(String format, String event, String network) {
        logEvent(event, format);

        String message = format
                + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")
                + event;
        // A failure in GameTracker is only printed, so the reflective tracker below is still
        // attempted.
        try {
            com.appsflyer.GameTracker.track(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Optional tracker, resolved by reflection so it may be absent at runtime.
        try {
            // Looks up the class and method by decoded names, requiring the signature (Context,
            // String, String). It invokes the method with a null receiver, so the target must be
            // static. The app context comes from AppContext.getContext.
            Class.forName(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                    .getMethod(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), Context.class, String.class, String.class)
                    .invoke(null, TJBdp4Z_jewelhunter.AppContext.getContext(), message, network);
        } catch (ClassNotFoundException e) {
            // A missing class just prints a stack trace, so when the tracker is absent this step
            // is skipped without affecting the caller.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // Wraps any exception thrown by the invoked method itself. It is printed and not
            // rethrown.
            e.printStackTrace();
        } catch (Exception e) {
            // Catches remaining runtime failures, for example a NullPointerException from invoking
            // an instance method with a null receiver.
            e.printStackTrace();
        }
    }

    private static void logEvent(String message, String key) {
    }
}
