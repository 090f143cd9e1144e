package managers;

import model.GameConfig;

// The remote config the server sent; billing reads the SKUs it sells from it
public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();
    public GameConfig.ConfigData config;

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public GameConfig.ConfigData getConfig() {
        return config;
    }
}
