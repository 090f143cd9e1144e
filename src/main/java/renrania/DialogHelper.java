/*
 * Shows at most one alert dialog at a time on the activity held by ActivityTracker. The dialog
 * offers to open a target and, when asked, to end the process. show checks the tracker's enabled
 * flag, the dismissed flag and whether an earlier dialog is still showing before it builds a new
 * one. The positive button calls openTarget, which picks a market page for a package, a URI
 * intent, or this app's own market page. The single INSTANCE keeps the last dialog and the
 * dismissed flag. Once a dialog without forceExit is cancelled, every later show call returns
 * without showing anything.
 */
package renrania;

import lifecycle_jewelhunter.ActivityTracker;
import market_jewelhunter.MarketLauncher;
import market_jewelhunter.PackageHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.ApplicationHolder;

/**
 * 对话框帮助类
 * 禁止重复弹出对话框，如果弹窗已经存在，则show无效果
 *
 */
public class DialogHelper {

    /**
     * The private constructor keeps this the only instance, so dialog, appCompatDialog and
     * dismissed are shared by every caller.
     */
    private static final DialogHelper INSTANCE = new DialogHelper();
    private Dialog dialog = null;
    private AppCompatDialog appCompatDialog = null;
    
    /**
     * Set only when a dialog is cancelled with forceExit false, and never cleared here.
     */
    private boolean dismissed = false;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    private DialogHelper() {
    }

    /**
     * 打开目标页面
     */

    private void openTarget(Activity activity, String bundle, String channelid) {
        try {
            // A non-empty bundle wins and opens that package in the market app named by
            // MarketConfig. With bundle empty and channelid set, channelid is parsed as a URI and
            // started with the intent action from StringDecoder.decode. With both empty, this
            // app's own package, taken from ApplicationHolder's context, is opened in the market.
            if (!TextUtils.isEmpty(bundle)) {
                MarketLauncher.open(activity, bundle, MarketConfig.getInstance().getMarketPackage());
            } else if (!TextUtils.isEmpty(channelid)) {
                activity.startActivity(new Intent(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") ,Uri.parse(channelid)));
            } else {
                MarketLauncher.open(activity, PackageHelper.getPackageName(ApplicationHolder.getContext()), MarketConfig.getInstance().getMarketPackage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(final String message, final boolean forceExit, final String packageName, final String url) {
        if (!ActivityTracker.getInstance().enabled) {
            return;
        }

        if (dismissed) {
            return;
        }

        String msg = message;

        // A null or empty message is replaced by the default text from StringDecoder.decode.
        if (TextUtils.isEmpty(msg)) {
            msg = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        }

        final Activity activity = ActivityTracker.getInstance().getActivity();
        // A dialog needs a live window, so nothing is shown when there is no tracked activity or
        // it has been destroyed.
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (activity instanceof Activity) {
            // A stored dialog of either kind that is still showing blocks a new one, which stops
            // repeated show calls from stacking dialogs.
            if (dialog != null && dialog.isShowing()) {
                return;
            }

            if (appCompatDialog != null && appCompatDialog.isShowing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openTarget(activity, packageName, url);
                }
            });
            // The neutral button exits only when forceExit is true. Otherwise it just closes the
            // dialog without setting dismissed, so a later show call can display it again.
            builder.setNeutralButton(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // 强制退出
                    if (forceExit) {
                        System.exit(0);
                    }
                }
            });
            // Back press or an outside touch cancels the dialog. With forceExit the process ends
            // through System.exit(0); otherwise dismissed blocks all later show calls.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // 强制退出
                    if (forceExit) {
                        System.exit(0);
                    } else {
                        dismissed = true;
                    }
                }
            });

            // The dialog is stored so that the next show call's isShowing check can find it.
            dialog = builder.create();
            dialog.show();
        } else {
            // Builds the same dialog with the AndroidX builder and keeps it in appCompatDialog;
            // buttons and cancel behave as in the branch above.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openTarget(activity, packageName, url);
                }
            });
            builder.setNeutralButton(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // 强制退出
                    if (forceExit) {
                        System.exit(0);
                    }
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // 强制退出
                    if (forceExit) {
                        System.exit(0);
                    } else {
                        dismissed = true;
                    }
                }
            });

            appCompatDialog = builder.create();
            appCompatDialog.show();

        }

    }
}
