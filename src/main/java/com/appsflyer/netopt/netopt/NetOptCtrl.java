package com.appsflyer.netopt.netopt;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

/** The network-optimisation module: holds the listener that ads.AdManager registers. */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private NetOptListener listener;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }
}
