/*
 * Holds four decoded string constants and a check of whether the running app's package name
 * matches either of two decoded names.
 */
package selsarex;

import android.content.Context;
import android.text.TextUtils;

public final class PackageChecker {
    public static final String FIRST_KEY = strings_jewelhunter.StringDecoder.decode(new byte[]{
    }, "");
    public static final String SECOND_KEY = strings_jewelhunter.StringDecoder.decode(new byte[]{
    }, "");
    public static final String THIRD_KEY = strings_jewelhunter.StringDecoder.decode(new byte[]{
    }, "");
    public static final String FOURTH_KEY = strings_jewelhunter.StringDecoder.decode(new byte[]{
    }, "");

    /**
     * TextUtils.equals compares the package name from the context with each decoded name and
     * returns true if either matches.
     */
    public static boolean isKnownPackage(Context context) {
        return TextUtils.equals(strings_jewelhunter.StringDecoder.decode(new byte[]{
        }, ""), context.getPackageName())
                || TextUtils.equals(strings_jewelhunter.StringDecoder.decode(new byte[]{
        }, ""), context.getPackageName());

    }
}
