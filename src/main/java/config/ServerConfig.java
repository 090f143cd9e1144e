package config;

/** Switches for the game server connection: the URL's channel and flag parameters, and the server's debug mode. */
public class ServerConfig {
    private static final ServerConfig instance = new ServerConfig();

    public boolean channelParamEnabled;
    public boolean flagParamEnabled;
    public boolean debugMode;

    protected ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return instance;
    }

    public boolean isChannelParamEnabled() {
        return channelParamEnabled;
    }

    public boolean isFlagParamEnabled() {
        return flagParamEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
