package gameserver;

import org.junit.rules.ExternalResource;

/** A fresh game server stand-in for each test: {@code @Rule public final GameServerRule rule = new GameServerRule();} */
public class GameServerRule extends ExternalResource {
    public GameServer server;

    @Override
    protected void before() throws Throwable {
        server = new GameServer().start();
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception ignored) {
        }
    }
}
