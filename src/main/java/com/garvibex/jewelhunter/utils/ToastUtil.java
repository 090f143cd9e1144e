/*
 * Shows short messages through the hjq ToastUtils library, placed at the top centre with a
 * vertical offset of TOAST_TOP. Callers pass either a string resource id, resolved through the
 * application context, or text.
 */
package com.garvibex.jewelhunter.utils;

import android.view.Gravity;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;
import com.garvibex.jewelhunter.JHApplication;

public class ToastUtil {

    public static final int TOAST_TOP = 100;

    public static void showToast(@StringRes int resId) {
        showToast(JHApplication.getAppContext().getString(resId));
    }

    public static void showToast(CharSequence charSequence) {
        toast(charSequence);
    }

    private static void toast(CharSequence charSequence) {
        // Gravity is set again before every show, so any other placement set on ToastUtils
        // elsewhere is overridden here.
        ToastUtils.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                0, TOAST_TOP);
        ToastUtils.show(charSequence);
    }
}
