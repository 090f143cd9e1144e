/*
 * Static helpers read device and package facts: the APK's zip comment, the OS release, the default
 * locale language, the version name and code, the package name and the debuggable flag. The
 * version lookups go through getPackageInfo, which returns null when the package is not found, so
 * getVerName and getVerCode then fail with a NullPointerException.
 */
package calvivel;

import static strings_jewelhunter.StringDecoder.decode;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.FeatureSwitches;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class DeviceInfo {

    public static String getZipComment(Context context){
        // getPackageCodePath points at the installed APK, and the comment of its zip archive is
        // read here.
        File apkFile = new File(context.getPackageCodePath());
        try {
            // Below KitKat, or when opening the archive fails, the decoded fallback string is
            // returned; try-with-resources closes the ZipFile after the read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipFile = new ZipFile(apkFile)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
           e.printStackTrace();
        }
        return decode(new byte[]{}, "");
    }

    public static String getSystemVersion() {
        // 获取系统版本号
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVerCode(Context context) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P){
            // The long version code is converted through its decimal string, and a value outside
            // the int range makes parseInt throw NumberFormatException.
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        }else{
            return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
    }

    public static String getPackageName(Context context) {
        // When FeatureSwitches.isSwitchedPackage reports true for the context, a decoded constant
        // replaces the real package name.
        if (FeatureSwitches.isSwitchedPackage(context)) {
            return decode(new byte[]{}, "");
        } else {
            return context.getPackageName();
        }
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;

        try {
            // Flags 0 requests only the basic PackageInfo, and the lookup uses the context's own
            // package name, not getPackageName above.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static boolean isDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Tests the debuggable bit from the manifest, e.g. true for a build whose flags include
        // FLAG_DEBUGGABLE.
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
