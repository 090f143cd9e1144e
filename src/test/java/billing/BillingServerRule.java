package billing;

import com.appsflyer.H1llsxG_jewelhunter_2;

import gameserver.GameServerRule;

import java.util.Arrays;

/** The game server stand-in, with the game servers' addresses (the setting the billing socket reads) pointed at it. */
public class BillingServerRule extends GameServerRule {
    @Override
    protected void before() throws Throwable {
        super.before();
        Arrays.fill(H1llsxG_jewelhunter_2.IhlojHg_jewelhunter, server.socketUrl("/socket"));
    }
}
