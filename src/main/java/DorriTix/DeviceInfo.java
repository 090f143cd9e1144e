/*
 * Static helpers that read facts about the running app and device from a Context and from Build:
 * the APK's zip comment, OS release, default-locale language, package version name and code, and
 * the debuggable flag. The version helpers all go through getPackageInfo, which asks
 * PackageManager about this app's own package name and returns null if the lookup fails.
 */
package DorriTix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

class DeviceInfo
{

	/**
	 * Opens the installed APK at getPackageCodePath as a zip archive and returns its archive
	 * comment; below API 19 (KITKAT) or on an IOException it returns the decoded default from the
	 * first line instead.
	 */
	public static String getZipComment(Context ctx)
	{
		String zComment= codec.StringDecoder.decode(new byte[]{}, "");
		File file = new File(ctx.getPackageCodePath());
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// ZipFile.getComment only exists from API 19, hence the version guard;
				// try-with-resources closes the archive even if reading the comment throws.
				try (ZipFile zf = new ZipFile(file)) {
					zComment = zf.getComment();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return zComment;
	}

	/**
	 * 获取系统版本号
	 * @return	系统版本号
	 */
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取系统语言
	 * @return 返回语言环境
	 */
	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * 获取版本名称
	 * @param ctx context 上下文
	 * @return 返回版本名称
	 */
	public static String getVerName(Context ctx) {
		return getPackageInfo(ctx).versionName;
	}

	/**
	 * 获取版本码
	 * @param ctx context 上下文
	 * @return 返回版本码
	 */
	public static int getVerCode(Context ctx) {
		int verCode=0;
		try {
			// From API 28 (P) the long version code is used; either value passes through String to
			// Integer.parseInt, so a long code above Integer.MAX_VALUE, or a null PackageInfo,
			// throws and the empty catch leaves verCode at 0.
			verCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
					Integer.parseInt(String.valueOf(getPackageInfo(ctx).getLongVersionCode())) :
					Integer.parseInt(String.valueOf(getPackageInfo(ctx).versionCode));
		}catch (Exception e){

		}
		return verCode;
	}

	public static String getPackageName(Context ctx) {
		return ctx.getPackageName();
	}

	/**
	 * Flags 0 request no optional PackageInfo fields; NameNotFoundException is only printed, so
	 * callers get null in that case.
	 */
	public static PackageInfo getPackageInfo(Context ctx) {
		PackageManager pm=ctx.getPackageManager();
		PackageInfo pi=null;
		try{
			pi=pm.getPackageInfo(getPackageName(ctx), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return  pi;
	}

	public static boolean isDebug(Context ctx) {
		ApplicationInfo info= ctx.getApplicationInfo();
		// The app is treated as debuggable only when the FLAG_DEBUGGABLE bit is set in its
		// ApplicationInfo flags.
		return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

}
