// Stand-in for the Play Install Referrer library's InstallReferrerClient (the Play Store service can't be had here):
// it answers with the referrer that a test or the example sets, or SERVICE_UNAVAILABLE when none is set.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    private static ReferrerDetails installedReferrer;
    private boolean connected;

    /** What the Play Store would know of this install; null when it knows nothing. */
    public static void setReferrer(ReferrerDetails details) {
        installedReferrer = details;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        connected = installedReferrer != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(connected ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) {
            throw new RemoteException("not connected");
        }
        return installedReferrer;
    }

    public void endConnection() {
        connected = false;
    }
}
