package com.garvibex.jewelhunter;

import gameserver.GameServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start under Robolectric (the Android host here): `mvn -B test -Dtest=Start`.
 * It does the host's part: creates the manifest's Application, then plays the game engine's calls and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The game's servers: the stand-in on 127.0.0.1 (stubs/gameserver). */
    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    @Test
    public void start() {
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("[start] getAppContext(): " + JHApplication.getAppContext());
        System.out.println("[start] first start of a new day: " + com.appsflyer.IGYHAOs_jewelhunter_2.getIsNewDay());
        System.out.println("[start] game server stand-in: " + gameServer.server.url("/"));
    }
}
