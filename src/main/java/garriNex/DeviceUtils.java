/*
 * Collects device and app identity data: Android ID, build maker and model, network state, root
 * indicators, screen size, ad identifiers, a digest of the signing certificate, and a
 * one-character hash suffix kept in AppHelper storage. Every method is static, and the only shared
 * state is the HEX_DIGITS table, which toHex and isValidHexSuffix both read. Methods with no
 * Context parameter read it from ApplicationHolder.getContext(), so that holder must be filled
 * first. getHashSuffix chains getAndroidIdSafe, hashString, hashBytes, hashToBytes and toHex, then
 * stores the last hex character so later calls reuse it.
 */
package garriNex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import calvivel.DeviceInfo;

import com.appsflyer.ApplicationHolder;
import com.ut.device.UTDevice;

import dalrito.AppHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {
    /**
     * Lowercase hex symbols indexed by nibble value, so entry 10 is 'a'; uppercase letters are not
     * in the table, which isValidHexSuffix relies on.
     */
    protected static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String getAndroidId(Context context) {
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            // An empty or null setting is replaced by the same decoded fallback used when the
            // lookup throws, so callers never receive null.
            if (TextUtils.isEmpty(androidId)) {
                androidId = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            androidId = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        }
        return androidId;
    }

    public static String getManufacturer() {
        return AppHelper.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return AppHelper.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context) {
        return AppHelper.getNetString(context);
    }

    public static int getActiveNetworkType(Context context) {
        // The decoded service name is cast to ConnectivityManager; -1 marks both a missing service
        // and no active network, otherwise the value is one of the ConnectivityManager TYPE_
        // constants.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            return -1;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }
        return networkInfo.getType();
    }

    public static boolean isRooted() {
        String buildTags = Build.TAGS;
        // Checks run cheapest first and stop at the first hit: build tags, then file paths, then a
        // shell command.
        if (buildTags != null && buildTags.contains(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        String[] paths = {dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")};
        try {
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any output line at all counts as rooted; a null result, meaning exec threw, counts as
        // not rooted.
        String[] cmds = {dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")};
        ArrayList<String> outStringList = runCommand(cmds);
        if (outStringList != null && outStringList.size() > 0) {
            return true;
        }
        return false;
    }

    private static ArrayList<String> runCommand(String[] cmds) {
        ArrayList<String> outStringList = new ArrayList<String>();
        String line;
        Process process = null;
        try {
            // A failed launch returns null rather than an empty list, so callers can tell "could
            // not run" from "ran with no output".
            process = Runtime.getRuntime().exec(cmds);
        } catch (Exception e) {
            return null;
        }
        // Only standard output is read; the writer on the process input is never written to and
        // exists only to be closed in the finally block.
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            while ((line = br.readLine()) != null) {
                outStringList.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bw.close();
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // destroy runs after both streams are closed, even when reading threw partway and the
            // list holds only the lines read so far.
            process.destroy();
        }
        return outStringList;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        // The active network must exist and be available before any per-network scan is done.
        if (!info.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo == null) {
                    continue;
                }
                // VPN entries are skipped, so a connected VPN alone does not make this return
                // true; some other connected network is required.
                if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    continue;
                }
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            // Before API 21 every NetworkInfo is checked with isConnected, with no VPN filter.
            NetworkInfo[] nwInfo = connectivityManager.getAllNetworkInfo();
            if (nwInfo == null) return false;
            for (NetworkInfo nwInfo1 : nwInfo) {
                if (nwInfo1.isConnected()) return true;
            }
        }
        return false;
    }


    public static String getScreenSize(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        // getRealMetrics reports the full display size, including areas used by system bars; the
        // result is width, a decoded separator, then height.
        wm.getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + height;
    }

    /**
     * Same lookup as getAndroidId but with the application context from ApplicationHolder; both
     * empty results and exceptions return the decoded fallback.
     */
    public static String getAndroidIdSafe() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(ApplicationHolder.getContext().getContentResolver(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getStoredValue() {
        return AppHelper.getByKey(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), "");
    }


    public static Map<String, String> getAdjustParams() {
        try {
            String adid = com.adjust.sdk.Adjust.getAdid();
            String androidid = DeviceUtils.getAndroidIdSafe();
            // Both values are stored as given; HashMap accepts null, so a null adid is kept, and
            // any exception makes the whole method return null.
            Map<String, String> map = new HashMap<>();
            map.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), adid);
            map.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), androidid);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(ApplicationHolder.getContext());
    }

    public static String getSignatureHash() {
        Context context = ApplicationHolder.getContext();
        // Debug builds return an empty string before any package lookup is done.
        if (DeviceInfo.isDebug(context)) {
            return "";
        }
        try {
            context = ApplicationHolder.getContext();
            if (context == null) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = null;
            String str = null;
            // Each inner catch only logs, so a failed step leaves its variable null and the next
            // use throws into the outer catch, which returns an empty string.
            try {
                packageInfo = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is used; its bytes are parsed as a certificate and its
            // encoded form is digested.
            byte[] cert = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            try {
                MessageDigest md = MessageDigest.getInstance(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                // NO_WRAP keeps the Base64 text on one line; if the digest lookup or encoding
                // throws, str stays null and null is returned.
                str = Base64.encodeToString(md.digest(c.getEncoded()),
                        Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    public static String hashString(String inputString) {
        // getBytes uses the platform default charset, so for non-ASCII input the hash depends on
        // that charset.
        return hashBytes(inputString.getBytes());
    }

    public static String hashBytes(byte[] inputBytes) {
        return toHex(hashToBytes(inputBytes));
    }

    private static byte[] hashToBytes(String inputString) {
        return hashToBytes(inputString.getBytes());
    }

    private static byte[] hashToBytes(byte[] inputBytes) {
        MessageDigest digest;
        try {
            // The algorithm name comes from the decoded string; if it is unavailable the input
            // bytes are returned unchanged and the result is the hex of the raw input.
            digest = MessageDigest.getInstance(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            digest.update(inputBytes);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return inputBytes;
    }

    private static String toHex(byte[] bytes) {
        char[] buff = new char[bytes.length * 2];
        // Each byte yields two characters, high nibble first; the unsigned shift plus mask drops
        // sign extension, so byte -1 gives index 15 twice, "ff", and 0x3A gives "3a".
        for (int i = 0, j = 0, k; i < bytes.length; i++) {
            k = bytes[i];
            buff[j++] = HEX_DIGITS[(k >>> 4) & 0x0F];
            buff[j++] = HEX_DIGITS[k & 0x0F];
        }
        return new String(buff);
    }

    public static String getHashSuffix() {
        Context context = ApplicationHolder.getContext();
        // A previously stored suffix is returned as is; only when it is empty is a new one derived
        // and committed.
        String hashSuffix = AppHelper.getByKey(context, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(hashSuffix)) {
            String hashCode = hashString(DeviceUtils.getAndroidIdSafe());
            // Empty only when the digest is unavailable and the fallback Android ID is empty,
            // since toHex of zero bytes is ""; in that case nothing is stored.
            if (TextUtils.isEmpty(hashCode)) {
                return "";
            }
            // Takes the final hex character, so a hash ending in "7c" yields "c"; toLowerCase has
            // no effect here because toHex already emits lowercase.
            hashSuffix = hashCode.substring(hashCode.length() - 1).toLowerCase();
            AppHelper.putAndCommitKey(context,
                    dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                    hashSuffix);
        }
        return hashSuffix;
    }


    public static boolean isValidHexSuffix(String str) {
        // Null or empty counts as valid; otherwise one or two characters are allowed.
        if (TextUtils.isEmpty(str)) return true;
        if (str.length() > 2) return false; // 超过长度
        String charsString = String.valueOf(HEX_DIGITS);
        // Each character must appear in HEX_DIGITS, so "a7" passes while "A" or "g" fail.
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            String temp = String.valueOf(ch);
            if (!charsString.contains(temp)) {
                return false;
            }
        }
        return true;
    }
}
