/*
 * Static helpers for stored preferences, network checks, launching apps, reading manifest metadata
 * and making simple HTTP calls. Every preference read and write goes through one SharedPreferences
 * instance. It is created lazily on the first call with a non-null context and then reused,
 * whatever context later calls pass. Writes use commit, so they block until stored. Most string
 * constants come from StringDecoder.decode at each call rather than from literals. The HTTP
 * helpers return the response body with line breaks dropped, or null on a non-200 status or a
 * caught exception.
 */
package Ralbenix;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

@SuppressLint("ApplySharedPref")
public class AppUtils {
    /**
     * Set once by getPrefs and never reset, so the file name built from the first caller's package
     * stays in use for the process.
     */
    private static SharedPreferences prefs;

    /**
     * The static synchronized modifier and the inner block both lock AppUtils.class, so the lazy
     * creation runs at most once even with concurrent callers.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences;
        synchronized (AppUtils.class) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName() + dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""), Context.MODE_PRIVATE);
            }
            sharedPreferences = prefs;
        }
        return sharedPreferences;
    }

    /**
     * Does nothing on a null context. commit blocks the calling thread until the write finishes,
     * and its boolean result is ignored; the overloads below follow the same pattern.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Returns defaultValue when context is null or the key is absent; a key stored with another
     * type makes SharedPreferences throw ClassCastException.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getString(key, defaultValue);
    }

    /**
     * defaultValue is unboxed, so it must be non-null whenever context is non-null.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return Boolean.valueOf(getPrefs(context).getBoolean(key, defaultValue.booleanValue()));
    }

    /**
     * Multiplies by display density and rounds, e.g. 10 dp at density 2.75 gives 27.5, which
     * rounds to 28 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Null or empty input gives an empty string; otherwise each match of a decoded regex becomes a
     * space and the ends are trimmed.
     */
    public static String removeNotAnsii(String str) {
        return TextUtils.isEmpty(str) ? "" : str.replaceAll(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""), " ").trim();
    }

    /**
     * Maps the active network to a label: a decoded label for Wi-Fi, the cleaned extra info for
     * mobile, and decoded labels for other types or no active network. A null context or a missing
     * ConnectivityManager gives an empty string.
     */
    public static String getNetString(Context context) {
        String extra;
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "");
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = activeNetworkInfo.getExtraInfo();
                if (extraInfo != null) {
                    extra = removeNotAnsii(extraInfo);
                } else {
                    extra = "";
                }
                // Mobile networks whose extra info is null or empty after cleaning fall back to a
                // decoded label.
                return TextUtils.isEmpty(extra) ? dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "") : extra;
            }
            return dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "");
        }
        return dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "");
    }

    /**
     * True when any one of four decoded JVM system properties is set; only System.getProperties is
     * consulted.
     */
    public static boolean isProxy() {
        Properties properties = System.getProperties();
        return (properties.getProperty(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")) == null && properties.getProperty(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")) == null && properties.getProperty(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")) == null && properties.getProperty(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")) == null) ? false : true;
    }

    /**
     * Walks the network interfaces and returns true at the first name that contains either of two
     * decoded substrings or equals a decoded name. A null name is treated as empty, so it never
     * matches a non-empty pattern.
     */
    public static boolean isVPN() {
        String name;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            do {
                if (!en.hasMoreElements()) {
                    return false;
                }
                name = en.nextElement().getName();
                if (name == null) {
                    name = "";
                }
            } while (!name.contains(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")) && !name.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")) && !name.contains(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")));
            return true;
        } catch (SocketException e) {
            // An enumeration failure is logged and reported as no match.
            Log.e(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            return false;
        }
    }

    // Adjusts hidden framework state through reflection; failures are only logged.
    public static void closeAndroidPDialog() {
        // This block only makes a constructor of a decoded class accessible and keeps no reference
        // to it.
        try {
            Class<?> constructorClass = Class.forName(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            Constructor<?> declaredConstructor = constructorClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each block catches its own exceptions, so this one still runs when the first fails.
        try {
            Class<?> targetClass = Class.forName(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            Method declaredMethod = targetClass.getDeclaredMethod(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            declaredMethod.setAccessible(true);
            // A null receiver works here only because the decoded method is static; its result is
            // the object whose decoded boolean field is then set to true.
            Object invoke = declaredMethod.invoke(null);
            Field declaredField = targetClass.getDeclaredField(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For one decoded package, the launch intent's component is replaced with a fixed decoded
     * component before starting. A missing launch intent or any exception shows a short toast
     * instead.
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                if (packageName.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""))) {
                    launchIntent.setComponent(new ComponentName(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")));
                }
                context.startActivity(launchIntent);
            } else {
                Toast.makeText(context, dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An app counts as installed only if it has a launch intent, so an installed app without a
     * launcher activity gives false.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any failure, including a manifest with no metadata bundle, leaves the empty string. A bundle
     * without the key, or with a non-string value under it, yields null.
     */
    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            value = metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Seconds since the epoch, cast to int, so it is valid only while that count fits in an int.
     */
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Sends json as the request body using a decoded method name, with 5-second connect and read
     * timeouts.
     */
    public static String postHttp(String apiUrl, String json) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(apiUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            OutputStream os = conn.getOutputStream();
            // getBytes uses the platform default charset, and no content-type header is set.
            os.write(json.getBytes());
            os.flush();
            os.close();
            // Response lines are joined without separators. Any non-200 status skips this block
            // and reaches the final return null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String temp = br.readLine();
                    if (temp == null) {
                        break;
                    } else {
                        sb.append(temp);
                    }
                }
                br.close();
                return sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Re-reads the string's default-charset bytes as a decoded charset, then URL-encodes with
     * another decoded charset. Null, empty input or any failure gives an empty string.
     */
    public static String urlEncode(String str) {
        if (str != null && !str.equals("")) {
            try {
                return URLEncoder.encode(new String(str.getBytes(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], "")), dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Unlike postHttp, this sets only a 5-second connect timeout, with no read timeout and no
     * request body. It catches every exception and returns null for it.
     */
    public static String httpGet(String urlStr) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod(dTAbUes_jewelhunter.StringDecoder.decode(new byte[0], ""));
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String temp = br.readLine();
                    if (temp == null) {
                        break;
                    } else {
                        sb.append(temp);
                    }
                }
                br.close();
                return sb.toString();
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * probability is a percentage: 100 or more always hits, and 0 or less never does.
     */
    public static boolean isHitProbability(double probability) {
        if (probability >= 100.0d) {
            return true;
        }
        if (probability <= 0.0d) {
            return false;
        }
        // rand is a whole number from 0 to 99. So 30 hits for rand 0..29, which is 30 of 100
        // values, and 30.5 hits for rand 0..30, which is 31%.
        double rand = Math.floor(Math.random() * 100.0d);
        return probability > rand;
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the running app's own ApplicationInfo.
     */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
