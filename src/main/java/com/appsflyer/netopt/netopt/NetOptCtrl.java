package com.appsflyer.netopt.netopt;

/** Network optimisation control: keeps the config it is given (empty when off) and its parameter. */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    private String config = "";
    private String param;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptConfig(String config, String param) {
        this.config = config;
        this.param = param;
    }
}
