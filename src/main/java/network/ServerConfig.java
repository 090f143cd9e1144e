package network;

/** The server switches under the name network.ConnectionManager uses. */
public class ServerConfig extends config.ServerConfig {
}
