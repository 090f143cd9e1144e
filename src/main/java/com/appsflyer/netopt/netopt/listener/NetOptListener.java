package com.appsflyer.netopt.netopt.listener;

/** Told whether network optimisation is allowed for ads. */
public interface NetOptListener {
    void onEnable(boolean enabled);
}
