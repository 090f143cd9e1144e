/*
 * Connects to the Play install referrer service, reads the referrer once an install or click
 * timestamp is present, and hands it to storeReferrer. storeReferrer logs selected query
 * parameters as an event, sends the raw string through AnalyticsAgent, saves it under a fixed key
 * and notifies the listener. All callers share one instance from getInstance. The static
 * referrerReceived flag and retryCount drive reconnection after the service disconnects: up to 100
 * immediate re-inits, then retries every three minutes until the count reaches 120.
 * getInstallReferrer and reportInstallReferrer read back the saved value and resend it.
 */
package ZalriTec;

import DorriTix.AnalyticsAgent;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.ApplicationHolder;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dTAbUes_jewelhunter.StringDecoder;
import dalrito.AppHelper;
import calvivel.Analytics;

/**
 * 用于获取 {@code Install Referrer}
 */
public class InstallReferrerHelper {
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that first loads
     * this class; that thread must have one.
     */
    private static final Handler handler = new Handler();
    public static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Static, so both values persist across every init call on the shared instance; the flag is
     * set only after a non-empty referrer has been stored.
     */
    private static boolean referrerReceived = false;
    private static int retryCount = 0;
    private InstallReferrerClient installReferrerClient;
    /**
     * Kept as a field so the same Runnable can be cancelled with removeCallbacks once the retry
     * limit is hit.
     */
    private Runnable runnable = null;
    private ReferrerListener listener;

    public static InstallReferrerHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private InstallReferrerHelper() {
    }

    /**
     * 获取Install Referrer
     */
    public void init(final Context context) {
        // 受限的 context 不处理
        if (context.isRestricted()) {
            return;
        }

        // A fresh client is built on every init, including retries, replacing the previous
        // reference.
        installReferrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        installReferrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // 连接成功
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        // 连接成功,进行所需的操作
                        try {
                            ReferrerDetails response = installReferrerClient.getInstallReferrer();
                            long referrerTimestampSeconds = response.getInstallBeginTimestampSeconds();
                            // Falls back to the click timestamp when the install-begin one is zero
                            // or negative; if both are at most zero, the referrer is ignored and
                            // referrerReceived stays false.
                            if (referrerTimestampSeconds <= 0) {
                                referrerTimestampSeconds = response.getReferrerClickTimestampSeconds();
                            }
                            if (referrerTimestampSeconds > 0) {
                                String referrerUrl = response.getInstallReferrer();
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + referrerUrl);
                                // A null or empty referrer is not stored, so retries after a
                                // disconnect can still try again.
                                if (!TextUtils.isEmpty(referrerUrl)) {
                                    storeReferrer(context.getApplicationContext(), referrerUrl);
                                    referrerReceived = true;
                                }
                            }
                        } catch (Exception e) {
                            // Failures are only printed, and the connection is still ended below.
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // 应用不支持API
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        break;
                }
                // Runs after every response code, including ones the switch does not handle, so
                // each connection is closed once setup finishes.
                if (installReferrerClient != null) {
                    installReferrerClient.endConnection();
                }
            }

            // 服务断开时重试连接
            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // 连接失败，试图再次连接
                if (installReferrerClient != null) {
                    installReferrerClient.endConnection();
                }

                // Example: starting from 0, disconnects re-init immediately while retryCount is 0
                // through 99, giving 100 immediate retries.
                if (!referrerReceived && retryCount < 100) {
                    // 立即重连接
                    retryCount++;
                    init(context.getApplicationContext());
                } else {
                    retryCount++;
                    // Example: the disconnect that raises retryCount from 100 to 101 posts the
                    // first delayed retry, and the one that reaches 120 cancels any pending retry
                    // and stops.
                    if (retryCount >= 120) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }

                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // 180000 ms is three minutes between delayed attempts.
                    handler.postDelayed(runnable, 180000);
                }
            }
        });
    }

    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }

    public String getInstallReferrer() {
        // An empty string is the default, so callers get empty text when nothing has been saved
        // yet.
        return AppHelper.getByKey(ApplicationHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void reportInstallReferrer() {
        String referrer = getInstallReferrer();
        // Nothing is sent when no referrer has been saved.
        if (!TextUtils.isEmpty(referrer)) {
            reportReferrer(referrer);
        }
    }

    private void reportReferrer(String referrerUrl) {
        try {
            // Send failures are printed and swallowed so callers are not interrupted.
            AnalyticsAgent.sendDataEvent(StringDecoder.decode(new byte[]{}, ""), referrerUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void storeReferrer(Context context, String referrerUrl) {
        try {
            // A parameter parsing failure does not stop the report, the save or the listener call
            // that follow.
            trackReferrerParams(context, referrerUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        reportReferrer(referrerUrl);

        //存入本地
        AppHelper.putAndCommitKey(context, StringDecoder.decode(new byte[]{}, ""), referrerUrl);
        // The listener is told only after the referrer has been saved.
        if (listener != null) {
            listener.onReferrerReceived(referrerUrl);
        }
    }

    private void trackReferrerParams(Context context, String referrer) {
        // Puts decoded text and the package name in front of the raw referrer so that Uri.parse
        // yields a Uri that getQueryParameter can read.
        referrer = StringDecoder.decode(new byte[]{}, "") + context.getPackageName() + StringDecoder.decode(new byte[]{}, "") + referrer;
        Uri referrerUri = Uri.parse(referrer);

        List<String> keys = Arrays.asList(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        // LinkedHashMap keeps the parameters in the order of the key list for logging and the
        // event.
        Map<String, String> mapReferrerInfo = new LinkedHashMap<>();
        for (String key : keys) {
            putQueryParam(referrerUri, key, mapReferrerInfo);
        }

        for (Map.Entry<String, String> entry : mapReferrerInfo.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + entry.getKey() + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }

        Analytics.onEvent(context, StringDecoder.decode(new byte[]{}, ""), mapReferrerInfo);
    }

    private void putQueryParam(Uri referrerUri, String key, Map<String, String> map) {
        String value = referrerUri.getQueryParameter(key);
        // Parameters that are absent or empty are left out of the event map.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();
    }
}
