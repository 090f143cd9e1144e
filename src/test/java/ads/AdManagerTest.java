/*
 * Runs the AdManager from AdFacade through the program's own start, then reads what the game was
 * handed from the "GameBridge" log tag as one "event\tplacement" line per callback. Setup boots
 * the SDK with a fresh unit id per test, sets a priority list naming max, and builds an activity.
 * It also allows every interstitial with no cooldown, attaches the activity's content view and
 * removes any banner. Tests cover rewarded videos, the interstitial fallback, banners, priority,
 * revenue events, unit changes, reloads after a failed show and the AppLovin user id.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.SdkBootstrap;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import SolmeMex.InterstitialManager;
import SolmeMex.RewardedAdManager;
import raldaLio.RewardedAdWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Incremented in each setup, so every test gets a unit id unused earlier in the run: "unit-1",
     * "unit-2" and so on.
     */
    private static int run;
    private Application app;
    private Activity activity;
    private ViewGroup container;
    private AdManager ads;
    private Map<String, String> config;

    /** The start as the program makes it: the unit ids to the managers (hidden keys read ""), then the ads attached. */
    @Before
    public void start() throws JSONException {
        app = RuntimeEnvironment.getApplication();
        // A mutable map, because a later test changes the unit in it and reapplies the same map.
        config = new HashMap<>(Collections.singletonMap("", "unit-" + ++run));
        SdkBootstrap.init(app, config, false);
        dalvoMex.AdManager.getInstance().setSdkPriority(new JSONArray("[{\"\":\"max\"}]"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = activity.findViewById(android.R.id.content);
        ads = SolmeMex.AdFacade.adManager();
        // Probability 100 with cooldown 0 makes every interstitial request eligible, until a test
        // changes these values.
        ads.setAdConfig("{\"interstitialProbability\":100,\"interstitialCooldownSeconds\":0}");
        ads.attachActivity(activity, container);
        // Dismissing first means the banner checks see only banners the test itself shows.
        ads.dismissBannerAd();
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so callbacks posted there reach the game
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game was handed, in order. */
    private static List<String> game() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameBridge")) events.add(item.msg);
        return events;
    }

    @Test
    public void rewardedVideoIsShownAndTheRewardReachesTheGame() {
        assertTrue(ads.hasRewardedVideo("level"));
        ads.showRewardedVideo("level");
        idle();
        List<String> events = game();
        int shown = events.indexOf("onRewardedVideoAdShown\tmax");
        int rewarded = events.indexOf("onRewardedVideoAdRewarded\tmax");
        int closed = events.indexOf("onRewardedVideoAdClosed\tmax");
        // Requires the order shown, then rewarded, then closed, and prints the events on failure.
        // A rewarded video is then available again for the same placement.
        assertTrue(events.toString(), shown >= 0 && shown < rewarded && rewarded < closed);
        assertTrue(ads.hasRewardedVideo("level"));
    }

    @Test
    public void interstitialStandsInForAMissingRewardedVideoAndGrantsTheReward() {
        // Showing without events uses up the rewarded video. The show for "second" then falls back
        // to an interstitial, which grants the reward before the interstitial closes.
        ads.showRewardedVideoWithoutEvent("first");
        assertTrue(ads.hasRewardedVideo("second"));
        ads.showRewardedVideo("second");
        idle();
        List<String> events = game();
        assertTrue(events.toString(), events.contains("onInterstitialAdShown\tsecond"));
        assertTrue(events.indexOf("onRewardedVideoAdRewarded\tsecond") < events.indexOf("onInterstitialAdClosed\tsecond"));
    }

    @Test
    public void interstitialShowsWithinItsProbabilityAndCooldown() {
        assertTrue(ads.hasInterstitialAd("menu"));
        ads.showInterstitialAd("menu");
        idle();
        assertTrue(game().contains("onInterstitialAdClosed\tmenu"));

        ads.setAdConfig("{\"interstitialCooldownSeconds\":60}");
        // With a 60-second cooldown, a show right after the first is skipped. With probability 0,
        // none is shown even with no cooldown.
        ads.showInterstitialAd("again");
        idle();
        assertFalse(game().contains("onInterstitialAdShown\tagain"));

        ads.setAdConfig("{\"interstitialProbability\":0,\"interstitialCooldownSeconds\":0}");
        ads.showInterstitialAd("never");
        idle();
        assertFalse(game().contains("onInterstitialAdShown\tnever"));
    }

    @Test
    public void bannerShowsAtTheBottomOfTheContainerAndIsRemoved() {
        ads.showBannerAd(0);
        idle();
        // The banner is added as the container's last child, with bottom gravity in its
        // FrameLayout params, and reported with an empty placement.
        View banner = container.getChildAt(container.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(game().contains("onBannerAdShown\t"));

        ads.dismissBannerAd();
        assertNull(banner.getParent());
    }

    @Test
    public void sdkPriorityIsAppliedOnce() {
        // The first handled priority replaces the empty map. The second handleSdkPriority and the
        // later setSdkPriority do not override it, so the rewarded show reports "first".
        ads.setSdkPriority(new HashMap<>());
        ads.handleSdkPriority("{\"\":[{\"\":\"first\"}]}");
        ads.handleSdkPriority("{\"\":[{\"\":\"second\"}]}");
        ads.setSdkPriority(Collections.singletonMap("", Collections.singletonList(new model.AdConfig.PriorityItem())));
        ads.showRewardedVideo("level");
        idle();
        assertTrue(game().toString(), game().contains("onRewardedVideoAdShown\tfirst"));
    }

    @Test
    public void adEventsAndRevenueAreReportedToTheGame() {
        ads.showInterstitialAd("menu");
        idle();
        // Showing an interstitial also sends the game an onMessage event whose JSON object holds a
        // single 0 value.
        assertTrue(game().toString(), game().contains("onMessage\t{\"\":0}"));
    }

    @Test
    public void unitKeysReachTheAdManagersAndANewBannerUnitReplacesTheOldBanner() {
        ads.showBannerAd(0);
        View first = container.getChildAt(container.getChildCount() - 1);
        // The banner view carries its unit id as its content description, so this checks the id
        // from this test's setup.
        assertEquals("unit-" + run, first.getContentDescription());

        config.put("", "unit-net");
        // Changing the map the bootstrap was given and calling applyParams passes the new unit on.
        // The next showBannerAd detaches the old view and adds one for "unit-net".
        SdkBootstrap.applyParams(false);
        idle();
        ads.showBannerAd(0);
        assertNull(first.getParent());
        assertEquals("unit-net", container.getChildAt(container.getChildCount() - 1).getContentDescription());
    }

    /** A listener that counts the loads it is told of. */
    private static AdEventListener loadCounter(int[] loads) {
        // A dynamic proxy counts only onAdLoaded, and every other listener call does nothing and
        // returns null.
        return (AdEventListener) Proxy.newProxyInstance(AdEventListener.class.getClassLoader(),
                new Class<?>[]{AdEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdLoaded")) loads[0]++;
                    return null;
                });
    }

    /** One load, then the retry that the failed show scheduled: none within the first second, one just after it. */
    private static void assertRetriedAfterASecond(int[] loads) {
        idle();
        assertEquals(1, loads[0]);
        // Idling 900 ms and then 200 ms more straddles the one-second delay: no reload at 0.9 s,
        // and one reload by 1.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(1, loads[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, loads[0]);
    }

    @Test
    public void aRewardedAdThatFailsToShowIsLoadedAgainAfterASecond() {
        int[] loads = new int[1];
        RewardedAdManager.getInstance().setListener(loadCounter(loads)).updateAdUnitId("retry-" + run);
        RewardedAdWrapper.getInstance("retry-" + run, activity).showAd(); // not loaded yet: the show fails
        assertRetriedAfterASecond(loads);
    }

    @Test
    public void anInterstitialThatFailsToShowIsLoadedAgainAfterASecond() throws Exception {
        int[] loads = new int[1];
        InterstitialManager.getInstance().setListener(loadCounter(loads)).setAdUnitId("retry-" + run);
        // The helper sits in a private field, so reflection reads it to call showAd directly.
        Field helper = InterstitialManager.class.getDeclaredField("interstitialAd");
        helper.setAccessible(true);
        ((InterstitialAdHelper) helper.get(InterstitialManager.getInstance())).showAd(); // not loaded yet: the show fails
        assertRetriedAfterASecond(loads);
    }

    @Test
    public void appLovinGetsThePlayerIdOnceItIsKnown() {
        ads.setUserId("player-7");
        // Two seconds of main-looper time pass before the check, so a posted or delayed hand-off
        // of the id has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("player-7", AppLovinSdk.getInstance(app).getUserIdentifier());
    }
}
