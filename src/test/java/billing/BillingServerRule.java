package billing;

import android.app.Activity;

import com.appsflyer.GameServers;

import gameserver.GameServerRule;

import java.util.Arrays;

import org.robolectric.Robolectric;

/** The game server stand-in, with the game servers' addresses (the setting the billing socket reads) pointed at it, and an activity. */
public class BillingServerRule extends GameServerRule {
    public Activity activity;

    @Override
    protected void before() throws Throwable {
        super.before();
        Arrays.fill(GameServers.BASE_URLS, server.socketUrl("/socket"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }
}
