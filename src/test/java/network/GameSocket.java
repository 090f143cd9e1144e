package network;

import com.appsflyer.H1llsxG_jewelhunter_2;

import java.util.Arrays;

import gameserver.GameServer;

/** Points the game socket's addresses (the ones the code reads) at a game server stand-in. */
public final class GameSocket {
    private GameSocket() {}

    public static void pointAt(GameServer server) {
        Arrays.fill(H1llsxG_jewelhunter_2.IhlojHg_jewelhunter, server.socketUrl("/socket"));
        ConnectionManager.getInstance().urls = null; // built again from them on the next connect
    }
}
