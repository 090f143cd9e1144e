package network;

import com.appsflyer.GameServers;

import java.util.Arrays;

import gameserver.GameServer;

/** Points the game socket's addresses (the ones the code reads) at a game server stand-in. */
public final class GameSocket {
    private GameSocket() {}

    public static void pointAt(GameServer server) {
        Arrays.fill(GameServers.BASE_URLS, server.socketUrl("/socket"));
        ConnectionManager.getInstance().urls = null; // built again from them on the next connect
    }
}
