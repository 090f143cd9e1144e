package com.garvibex.jewelhunter;

import EllaTec.JewelHunterSdk;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;

import com.appsflyer.SdkBootstrap;
import com.appsflyer.plugin.unity.v1903.BigBangUnityPlayerActivity;
import com.talmetor.UAction;

import gameserver.GameServerRule;
import gameserver.MainThread;
import network.GameSocket;
import network_jewelhunter.HttpHelper;
import quaterix.TimeSyncManager;
import session.SessionManager;
import tracking.TrackingConfigManager;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (the Android host here): `mvn -B test -Dtest=Start`.
 * It does the host's part: creates the manifest's Application, launches the game's Unity activity, then plays the
 * game engine's calls and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The game's servers: the stand-in on 127.0.0.1 (stubs/gameserver). */
    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the engine's script gets back through the LayaAir bridge. */
    private static Consumer<Object> print(String call) {
        return value -> System.out.println("[start] " + call + " -> " + value);
    }

    @Test
    public void start() throws Exception {
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("[start] getAppContext(): " + JHApplication.getAppContext());
        System.out.println("[start] first start of a new day: " + com.appsflyer.ApplicationHolder.getIsNewDay());
        System.out.println("[start] game server stand-in: " + gameServer.server.url("/"));

        // The ad facade's start (ads.AdManager.init, run by JHApplication) finds its settings hidden on this build and stops;
        // what it would read from them is handed in here through the calls it makes with them: the ad units, the networks' order
        SdkBootstrap.init(RuntimeEnvironment.getApplication(), new HashMap<>(Collections.singletonMap("", "start-unit")), false);
        dalvoMex.AdManager.getInstance().setSdkPriority(new JSONArray("[{\"\":\"max\"}]"));
        // The remote config, as the game server stand-in answers it
        WelveMex.ConfigManager.getInstance().handleResponse(com.appsflyer.JsonMapper.gson().fromJson(
                HttpHelper.post(gameServer.server.url("/config"), "{\"HGXqntX_jewelhunter\":{\"greeting\":\"hello\"}}"),
                H1llsxG_jewelhunter.ConfigResponse.class));

        // The game socket: its addresses (a hidden setting) pointed at the stand-in, whose clock runs an hour ahead and which
        // answers the queries asked at each connect with a tracking config; then the reconnect scheduler's connect
        GameSocket.pointAt(gameServer.server);
        gameServer.server.clockAheadSeconds = 3600;
        gameServer.server.queries.put("", new JSONObject("{\"enabled\":true,\"percent\":30}"));
        velroNia.GameConnection.getInstance().connect();
        MainThread.await(() -> TimeSyncManager.getInstance().currentServerTimeMillis() - System.currentTimeMillis() > 3590_000, true);
        System.out.println("[start] time sync: the server's clock is ahead by "
                + Math.round((TimeSyncManager.getInstance().currentServerTimeMillis() - System.currentTimeMillis()) / 60_000.0) + " minutes");
        System.out.println("[start] request client's session ready: " + SessionManager.getInstance().isReady());
        System.out.println("[start] tracking percent from the query answers: " + TrackingConfigManager.getInstance().getPercent());

        // The host launches the game's activity: create, start, resume
        ActivityController<BigBangUnityPlayerActivity> game = Robolectric.buildActivity(BigBangUnityPlayerActivity.class).setup();
        ViewGroup content = game.get().findViewById(android.R.id.content);
        System.out.println("[start] activity " + game.get().getClass().getSimpleName() + " shows " + content.getChildAt(0).getClass().getName()
                + " under " + (content.getChildCount() - 1) + " splash view(s)");
        Configuration rotated = new Configuration(game.get().getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        BigBangUnityPlayerActivity before = game.get();
        game.configurationChange(rotated);
        System.out.println("[start] after a rotation the same activity runs: " + (before == game.get()));

        // The engine's calls on JewelHunterSdk
        JewelHunterSdk.init("start");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("[start] init: splash views left after the fade " + (content.getChildCount() - 1));
        JewelHunterSdk.logEventNormal("level_start", "{\"level\":1}");
        JewelHunterSdk.onEventMap("level_start", "{\"level\":\"1\"}");
        idle();
        System.out.println("[start] events kept for Umeng: " + com.umeng.analytics.MobclickAgent.getKept().size());
        JewelHunterSdk.checkRewardedVideoAd(print("checkRewardedVideoAd"), "start");
        JewelHunterSdk.showRewardedVideoAd("start");
        idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameBridge")) {
            System.out.println("[start] the game was told: " + item.msg);
        }
        System.out.println("[start] getStringValue(greeting) -> " + JewelHunterSdk.getStringValue("greeting", "none"));
        System.out.println("[start] serverTimeMillisLong -> " + JewelHunterSdk.serverTimeMillisLong());
        JewelHunterSdk.countryLanguageCodeCallback(print("countryLanguageCodeCallback"));
        JewelHunterSdk.isNetworkAvailableCallback(print("isNetworkAvailableCallback"));

        // The engine's calls on UAction, the first from the engine's own thread
        Thread engine = new Thread(UAction::hideSplash);
        engine.start();
        engine.join();
        UAction.event("level", "3");
        UAction.toast("welcome");
        idle();
        System.out.println("[start] UAction.isWhite -> " + UAction.isWhite());
        System.out.println("[start] UAction.getDevice -> " + UAction.getDevice().length() + " characters of encrypted device data");
        System.out.println("[start] UAction.loadData -> " + UAction.loadData());

        game.pause().stop().destroy();
        System.out.println("[start] activity destroyed: " + game.get().isDestroyed());
    }
}
