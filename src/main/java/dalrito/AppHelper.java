/*
 * Static helpers shared across the app: typed preference reads and writes, private file storage,
 * string encryption, Base64-deflate compression, an HTTP POST, network and proxy checks, app
 * launching and a percent-chance test. Preferences live in one lazily opened file whose name
 * starts with the package name. Only string values are encrypted. On Android 6 and later,
 * encryptString appends a package-name tag and seals the text with CryptoHelper, and decryptString
 * checks that tag on the way back. Older versions use LegacyCrypto, keyed by the package name.
 */
package dalrito;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.DebugLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's warning is silenced because every writer here calls commit, which blocks until the value
 * is written.
 */
@SuppressLint("ApplySharedPref")
public class AppHelper {

    private static String TAG = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");

    static String targetPackage = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static String uriPrefix = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");

    /**
     * Cached by the first getPrefs call. Later calls reuse this file whatever context they pass,
     * though their context still supplies the package name used for encryption.
     */
    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first callers open the preferences only once.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }

        return prefs;
    }


    /**
     * Each typed put writes one key and commits synchronously. A null context skips the write
     * without any error.
     */
    public static void putAndCommitKey(Context context, String key, int value) {

        if (context == null) {
            return;
        }

        SharedPreferences sharedPreferences = getPrefs(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(key, value);

        editor.commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {

        if (context == null) {
            return;
        }

        SharedPreferences sharedPreferences = getPrefs(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putFloat(key, value);

        editor.commit();

    }


    public static void putAndCommitKey(Context context, String key, long value) {

        if (context == null) {
            return;
        }

        SharedPreferences sharedPreferences = getPrefs(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putLong(key, value);

        editor.commit();
    }

    /**
     * Only the String overload encrypts. Such values must be read with the String getByKey, which
     * decrypts them, not with a raw getString.
     */
    public static void putAndCommitKey(Context context, String key, String value) {

        if (context == null) {
            return;
        }

        SharedPreferences sharedPreferences = getPrefs(context);

        // On Android 6 and later, a failed encryption makes encryptString return "", and that
        // empty string is what gets stored.
        value = encryptString(context, value, context.getPackageName());

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(key, value);

        editor.commit();
    }


    public static void putAndCommitKey(Context context, String key, boolean value) {

        if (context == null) return;

        SharedPreferences sharedPreferences = getPrefs(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean(key, value);

        editor.commit();
    }

    /**
     * Numbers and booleans are read as stored, with no decryption. Reading a key as a different
     * type than it was written with makes SharedPreferences throw a ClassCastException.
     */
    public static int getByKey(Context context, String key, int defaultValue) //for read
    {
        if (context == null) return defaultValue;

        SharedPreferences sharedPreferences = getPrefs(context);

        return sharedPreferences.getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue)//for read
    {
        if (context == null) return defaultValue;

        SharedPreferences sharedPreferences = getPrefs(context);

        return sharedPreferences.getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) //for read
    {
        if (context == null) return defaultValue;

        SharedPreferences sharedPreferences = getPrefs(context);

        return sharedPreferences.getLong(key, defaultValue);
    }

    //read string value
    public static String getByKey(Context context, String key, String defaultValue) //for read
    {
        if (context == null) return defaultValue;

        SharedPreferences sharedPreferences = getPrefs(context);

        // Asks for null rather than defaultValue, so a missing key can be told apart and skips
        // decryption.
        String result = sharedPreferences.getString(key, null);
        if (result == null) return defaultValue;

        // A stored value that fails to decrypt, or lacks the package tag, comes back as "" and not
        // as defaultValue.
        result = decryptString(context, result, context.getPackageName());

        return result;
    }

    /**
     * defaultValue is unboxed when passed to getBoolean, so it must not be null once a context is
     * given.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) //for read
    {
        if (context == null) return defaultValue;

        SharedPreferences sharedPreferences = getPrefs(context);

        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * For example, 16 dp at density 2.75 gives round(44.0) = 44 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Replaces every match of the pattern with a space and trims the result
     */
    public static String removeNotAnsii(String str) {
        if (TextUtils.isEmpty(str)) return "";
        String regex = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        return str.replaceAll(regex, " ").trim();
    }

    /**
     * Returns "" for a null context or a missing connectivity service. Otherwise it returns a
     * label chosen by the active network's type. With no active network it returns the initial
     * value set below. Wi-Fi and unknown types get fixed labels. Mobile uses the carrier's extra
     * info cleaned by removeNotAnsii, and falls back to a fixed label when that ends up empty.
     */
    public static String getNetString(Context context) {
        if (context == null) return "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null)
            return "";
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String net = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                net = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                net = networkInfo.getExtraInfo();
                // getExtraInfo may be null, which is why it is checked before cleaning and again
                // with isEmpty afterwards.
                if (net != null) net = removeNotAnsii(net);
                if (TextUtils.isEmpty(net))
                    net = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            } else
                net = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        }
        return net;
    }

    /**
     * True when any of four JVM system properties is set. It reads only system properties, not the
     * device's network settings.
     */
    public static boolean isProxy() {
        String proxyAddress;
        String proxyPort;
        Properties props = System.getProperties();
        proxyAddress = props.getProperty(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        proxyPort = props.getProperty(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));

        String otherProxyAddress = props.getProperty(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        String otherProxyPort = props.getProperty(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        return proxyAddress != null || proxyPort != null || otherProxyAddress != null || otherProxyPort != null;
    }

    /**
     * Walks every network interface and returns true at the first name that contains either of two
     * substrings or equals one exact name.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                String intf = en.nextElement().getName();
                // A null interface name is treated as "", so the checks below never see null.
                if (intf == null) intf = "";

                if (intf.contains(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                        || intf.equals(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""))
                        || intf.contains(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    return true;
                }

            }

        } catch (Exception ex) {
            // Any failure while listing interfaces, including a null enumeration, is logged and
            // ends in false.
            Log.e(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""), strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        return false;
    }

    /**
     * Each of the two blocks catches its own exceptions and only prints them, so a failure in the
     * first does not stop the second.
     */
    public static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class aClass = Class.forName(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            Method currentActivityThreadMethod = aClass.getDeclaredMethod(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            currentActivityThreadMethod.setAccessible(true);
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);
            // Sets a boolean field to true on the object returned by the class's static
            // no-argument method; every step goes through reflection with accessibility forced on.
            Field mHiddenApiWarningShown = aClass.getDeclaredField(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the package's launch intent. One particular package name is sent to a fixed component
     * instead.
     */
    public static void openApp(Context act, String packageName) {
        try {
            Intent intent = act.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {

                if (packageName.equals(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""), strings_jewelhunter.StringDecoder.decode(new byte[]{}, "")));
                }
                act.startActivity(intent);

            } else {
                // Reached when the package has no launch intent, for example because it is not
                // installed.
                Toast.makeText(act, strings_jewelhunter.StringDecoder.decode(new byte[]{109, 12, 88, 66, 67, 82, 73, 20, 17, 85, 12, 86, 74, 68, 95, 94, 23, 19, 92, 28, 88, 66, 23}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while resolving or starting the intent also ends in a toast instead of
            // propagating.
            Toast.makeText(act, strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "Installed" here means the package has a launch intent. A package without a launcher
     * activity, or one hidden by package visibility rules, counts as absent.
     */
    public static boolean checkAppInstalled(Context act, String packageName) {
        boolean isExist = false;
        try {
            isExist = act.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            // treated as not installed
        }

        return isExist;
    }

    /**
     * Get meta value in apk installed
     *
     * @param context context的上下文
     * @param key     key
     * @return string
     */
    public static String getMetaData(Context context, String key) {
        ApplicationInfo applicationInfo = null;
        try {
            // metaData is null when the manifest declares none. The resulting NullPointerException
            // is caught and gives "". A key whose value is not a string makes getString return
            // null.
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            return applicationInfo.metaData.getString(key);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    public static int getCurrentTime() {
        // Seconds since the epoch, cast to int. For example, 1,700,000,000,123 ms gives
        // 1,700,000,000.
        return (int) (System.currentTimeMillis() / 1000);
    }


    /**
     * Blocking network I/O, so it must not run on the main thread, where Android throws
     * NetworkOnMainThreadException. Connecting and each read may take up to 5 s. Returns the body
     * of a 200 response, and null for any other status or an IOException.
     */
    public static String postHttp(String url, String attributionData) {

        HttpURLConnection conn = null;
        try {

            URL requestUrl = new URL(url);

            conn = (HttpURLConnection) requestUrl.openConnection();
            conn.setRequestMethod(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            OutputStream os = conn.getOutputStream();

            // getBytes with no argument uses the platform default charset to encode the body.
            os.write(attributionData.getBytes());

            os.flush();

            os.close();

            int responseCode = conn.getResponseCode();
            DebugLogger.v(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""), strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) //服务器返回 200OK 状态码
            {
                //从服务器获得一个输入流
                InputStream inputStream = conn.getInputStream();
                //构造一个字符流缓存
                String str = "";
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder builder = new StringBuilder();
                // readLine drops line terminators, so a multi-line body comes back joined into one
                // line.
                while ((str = br.readLine()) != null) {
                    builder.append(str);
                }
                br.close();
                return builder.toString();

            } else {
                DebugLogger.v(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""), strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + responseCode + strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + url);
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
     * On Android 6 and later, a non-empty packageName is appended after a separator before sealing
     * with CryptoHelper's stored key, and any failure returns "". Before Android 6, the
     * packageName argument is ignored and LegacyCrypto is keyed by the context's package name.
     */
    public static String encryptString(Context mContext, String value, String packageName) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                value = !TextUtils.isEmpty(packageName) ? value + strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + packageName : value;

                return crypto_jewelhunter.CryptoHelper.get(mContext).encrypted(value, null);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";

        } else {
            return crypto_jewelhunter.LegacyCrypto.encrypt(value, mContext.getPackageName());
        }
    }

    public static String decryptString(Context mContext, String value, String packageName) {

        // Empty or null input returns "" at once, without loading the key.
        if (TextUtils.isEmpty(value)) return "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                value = crypto_jewelhunter.CryptoHelper.get(mContext).decrypted(value, null);

                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(value)) {
                    String flag = strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + packageName;
                    // Plaintext that does not end with the separator and package name reads as "",
                    // so a value tagged for another package is rejected. lastIndexOf strips only
                    // that final tag.
                    if (!value.endsWith(flag)) return "";
                    value = value.substring(0, value.lastIndexOf(flag));
                }

                return value;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";

        } else {
            return crypto_jewelhunter.LegacyCrypto.decrypt(value, mContext.getPackageName());
        }
    }

    /**
     * MODE_PRIVATE without append replaces the whole file on each call. Closing the writer flushes
     * it and closes the underlying stream. Errors are only printed, so a failed save is silent to
     * the caller.
     */
    public static void saveFile(Context mContext, String fileName, String text, boolean encoder) {
        FileOutputStream fos = null;
        BufferedWriter writer = null;

        try {
            fos = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fos));

            if (encoder)
                text = encryptString(mContext, text, mContext.getPackageName());

            writer.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null)
                    writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Lines are joined without their line breaks. A missing file or read error gives null. With
     * decoder on, text that fails decryption gives "".
     */
    public static String loadFile(Context mContext, String fileName, boolean decoder) {
        FileInputStream in = null;
        BufferedReader reader = null;

        StringBuilder stringBuilder = new StringBuilder();

        try {
            in = mContext.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }

            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Decryption uses this app's package name as the tag, matching what saveFile passes to
            // encryptString.
            return decoder ? decryptString(mContext, stringBuilder.toString(), mContext.getPackageName()) : stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns true with the given percentage chance
     */
    public static boolean isHitProbability(double probability) {

        // Bounds are checked first: 100 or more always hits and 0 or less never does, so
        // Math.random is only used in between.
        if (probability >= 100) {
            Log.v(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            return true;
        } else if (probability <= 0) {
            Log.v(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        double randomT = Math.random() * 100;
        Log.v(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + probability + strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + randomT);
        // For example, 30 hits when the random value in [0, 100) is at most 30, which is about 30%
        // of calls.
        return probability >= randomT ? true : false;
    }


    /**
     * json string parse to map
     */
    public static Map<String, String> parseJsonStrToMap(String value) {
        // Returns null for empty input or invalid JSON.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Map<String, String> map = null;
        try {
            JSONObject jsonObject = new JSONObject(value);
            map = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();

                // Empty keys are skipped. getString turns numbers, booleans and nested values into
                // text, so {"a":1} maps "a" to "1".
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                String val = jsonObject.has(key) ? jsonObject.getString(key) : "";
                map.put(key, val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return map;
    }


    /**
     * Byte compression and Base64 encoding
     */
    public static String compress(String data) {
        // Deflates the UTF-8 bytes in zlib format and Base64-encodes the result. Android 8 and
        // later use java.util.Base64 with no line breaks. Older versions use
        // android.util.Base64.DEFAULT, which breaks lines every 76 characters. Returns null on an
        // IOException.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(bos);

        String result = null;
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dos.write(data.getBytes(StandardCharsets.UTF_8));
                // finish writes the remaining compressed data into bos. Without it, toByteArray
                // would return incomplete output.
                dos.finish();
                byte[] ret = Base64.getEncoder().encode(bos.toByteArray());
                result = new String(ret, StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dos.write(data.getBytes(StandardCharsets.UTF_8));
                dos.finish();
                byte[] ret = android.util.Base64.encode(bos.toByteArray(), android.util.Base64.DEFAULT);
                result = new String(ret, StandardCharsets.UTF_8);
            } else {
                dos.write(data.getBytes());
                dos.finish();
                byte[] ret = android.util.Base64.encode(bos.toByteArray(), android.util.Base64.DEFAULT);
                result = new String(ret);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * Base64 decoding and byte decompression
     */

    public static String decompress(String data) {
        // Undoes compress: Base64-decodes the text, then inflates it into bos. Invalid Base64 or
        // zlib data throws, the exception is caught, and the result is null.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InflaterOutputStream ios = new InflaterOutputStream(bos);

        String result = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                byte[] base64Str = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
                ios.write(base64Str);
                // The text is taken from bos right after write, while the inflater is still open.
                result = new String(bos.toByteArray(), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                byte[] base64Str = android.util.Base64.decode(data.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);
                ios.write(base64Str);
                result = new String(bos.toByteArray(), StandardCharsets.UTF_8);
            } else {
                byte[] base64Str = android.util.Base64.decode(data.getBytes(), android.util.Base64.DEFAULT);
                ios.write(base64Str);
                result = new String(bos.toByteArray());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ios.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * Returns null when checkInstall is set and LaunchCheck.canLaunch refuses. Otherwise it builds
     * a VIEW-style intent on uriPrefix + params. If the targetPackage field, not the parameter,
     * owns an activity that resolves the URI, the intent is pinned to that activity.
     */
    private static Intent buildIntent(Context mContext, String targetPackage, boolean checkInstall, String format) {
        if (checkInstall && !LaunchCheck.canLaunch(mContext))
            return null;

        String schemeData = mContext.getPackageName();
        // Drops the first four characters and turns dots into underscores, so "com.foo.bar"
        // becomes "foo_bar". Names of four characters or fewer keep all their characters.
        schemeData = schemeData.length() > 4 ? schemeData.substring(4, schemeData.length()) : schemeData;
        schemeData = schemeData.replace('.', '_');
        String params = schemeData;
        // A target that is set and differs from this app becomes target + separator + the scheme
        // data, with format appended when given. Otherwise params is just this app's package name.
        if (!TextUtils.isEmpty(targetPackage) && !TextUtils.equals(targetPackage, mContext.getPackageName())) {
            params = targetPackage + strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + params;
            if (!TextUtils.isEmpty(format))
                params = params + strings_jewelhunter.StringDecoder.decode(new byte[]{}, "") + format;
        } else
            params = mContext.getPackageName();

        Intent intent = new Intent(strings_jewelhunter.StringDecoder.decode(new byte[]{}, ""), Uri.parse(AppHelper.uriPrefix + params));
        // NEW_TASK lets the intent start from any context. CLEAR_TOP and RESET_TASK_IF_NEEDED
        // bring an already-running target back to a clean top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // Only the first matching activity is used, because the loop breaks after pinning it.
        List<ResolveInfo> resolveInfos = mContext.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfos) {
            ActivityInfo actInfo = info.activityInfo;
            if (TextUtils.equals(actInfo.applicationInfo.packageName, AppHelper.targetPackage)) {
                intent.setComponent(new ComponentName(actInfo.applicationInfo.packageName, actInfo.name));
                break;
            }
        }

        return intent;
    }

    public static void startIntent(Activity activity, String targetPackage, String appsFlyerId) {
        try {
            // Always runs the launch check, and passes appsFlyerId as the format part of the URI.
            Intent intent = buildIntent(activity, targetPackage, true, appsFlyerId);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure is only printed, for example an ActivityNotFoundException when nothing
            // handles the URI.
            e.printStackTrace();
        }

    }

}
