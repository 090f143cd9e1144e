package com.appsflyer.netopt.netopt;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

/**
 * The network-optimisation module: holds the listener that ads.AdManager registers, and tells it whether the config
 * the tracking config hands on (empty when off) turns network optimisation on.
 */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private NetOptListener listener;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void setNetOptConfig(String config, String param) {
        if (listener != null) {
            listener.onEnable(!config.isEmpty());
        }
    }
}
