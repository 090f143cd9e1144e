/*
 * Robolectric tests of JewelHunterSdk's entry points as the engine calls them: ads of each kind,
 * analytics and Umeng events, device helpers, server time, remote config and the store link.
 * start() sets up the ad modules, opens the Unity activity with its splash and records the game
 * listener's calls in game. Calls that take a callback hand their answer to script, which collects
 * it in back. After each test the stored time is written and the analytics agent starts again with
 * no delegate.
 */
package EllaTec;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.appsflyer.SdkBootstrap;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.plugin.unity.v1903.BigBangUnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;

import gameserver.GameServerRule;
import network_jewelhunter.HttpHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVibrator;

/** The engine's calls on JewelHunterSdk, with the game's Unity activity running. */
@RunWith(RobolectricTestRunner.class)
public class JewelHunterSdkTest {
    /**
     * Serves the paths that tests ask for through url(), such as the events and config addresses.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the game's listener was told, and what the engine's script got back through the LayaAir bridge. */
    private final List<String> game = new ArrayList<>();
    private final List<Object> back = new ArrayList<>();
    /**
     * Passed where the SDK expects the script's callback; answers land in back in call order.
     */
    private final Consumer<Object> script = back::add;
    /**
     * Filled by recordAnalytics() with the JSON of each event handed to the analytics delegate.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * The activity's content view, whose children the splash, banner and icon tests count.
     */
    private ViewGroup content;

    @Before
    public void start() throws Exception {
        // what the build reads from hidden settings: the ad units and the networks' order; then the ads' remote config
        SdkBootstrap.init(app, new HashMap<>(Collections.singletonMap("", "unit")), false);
        dalvoMex.AdManager.getInstance().setSdkPriority(new JSONArray("[{\"\":\"max\"}]"));
        SolmeMex.AdFacade.adManager().setAdConfig("{\"interstitialProbability\":100,\"interstitialCooldownSeconds\":0}");
        // a fresh process: the splash goes over the first activity resumed
        setField(ActivityLifecycleManager.getInstance(), "contentViewAttached", false);
        // After setup, content holds the player view at index 0 with the splash over it.
        content = Robolectric.buildActivity(BigBangUnityPlayerActivity.class).setup().get().findViewById(android.R.id.content);
        GameNotifier.getInstance().setListener(recording(game));
        // Runs what the activity posted during setup, so each test starts with an empty queue.
        idle();
    }

    /** The stored values share one hidden key: leave it a time, as the app's start reads it; the analytics module started again. */
    @After
    public void keepStoredTime() throws Exception {
        dalrito.AppHelper.putAndCommitKey(app, "", System.currentTimeMillis());
        // Resetting the SDK context undoes any answering() swap; clearing the delegate lets init
        // start the agent afresh.
        ApplicationHolder.init(app);
        setField(DorriTix.AnalyticsAgent.class, "delegate", null);
        DorriTix.AnalyticsAgent.init(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setField(Object owner, String name, Object value) throws Exception {
        // A Class owner means a static field, set with a null target; any other owner is an
        // instance whose own class declares the field.
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }

    /**
     * The newest call that the Umeng agent kept.
     */
    private static List<Object> lastUmengCall() {
        List<List<Object>> kept = MobclickAgent.getKept();
        return kept.get(kept.size() - 1);
    }

    /** The analytics module's uploader, kept here: each event it is handed. */
    private void recordAnalytics() throws Exception {
        // The delegate type is looked up by name and implemented by a proxy; only sendEvent
        // records anything, and every method returns null.
        Class<?> type = Class.forName("DorriTix.AnalyticsDelegate");
        setField(DorriTix.AnalyticsAgent.class, "delegate", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendEvent")) sent.add(((events.AnalyticsEvent) args[1]).toJSONObject().toString());
                    return null;
                }));
    }

    /** The device helpers look their system service up by a hidden name: the SDK's context answers the one meant. */
    private static void answering(String service) {
        // The replacement context comes from another test class and answers the named service.
        ApplicationHolder.init(garriNex.DeviceJobsTest.answering(service));
    }

    /** A listener for the game that keeps each call it gets (its name and first argument). */
    static GameListener recording(List<String> calls) {
        return (GameListener) Proxy.newProxyInstance(JewelHunterSdkTest.class.getClassLoader(),
                new Class<?>[]{GameListener.class}, (proxy, method, args) -> {
                    // A call without arguments is kept as its bare name, otherwise as its name and
                    // first argument joined by a space.
                    calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    // Methods that return boolean get true, all others null.
                    return method.getReturnType() == boolean.class ? true : null;
                });
    }

    @Test
    public void initDismissesTheSplashAndTellsTheGame() {
        // Before init there are two children: the player and the splash.
        assertEquals(2, content.getChildCount());
        JewelHunterSdk.init("game", 2, "game-debug");
        assertTrue(ActivityLifecycleManager.getInstance().sdkStarted);
        assertEquals(2, ActivityLifecycleManager.getInstance().logMode);
        // One second of looper time lets any delayed dismissal run, which leaves one child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, content.getChildCount());
        assertEquals(asList("onInitialized"), game);
    }

    @Test
    public void loginSuccessIsReported() {
        String server = rule.server.url("/events");
        // The events address from the rule is passed as the login server and shows up again in the
        // last Umeng call.
        JewelHunterSdk.onLoginSuccess("u1", server);
        idle();
        assertEquals(asList("onEvent", "", server), lastUmengCall());
    }

    @Test
    public void rewardedAdsAreCheckedShownAndTheirButtonSeen() throws Exception {
        recordAnalytics();
        assertTrue(JewelHunterSdk.hasRewardedVideoAd("level"));
        JewelHunterSdk.preLoadRewardedAd("level");
        // This check and showRewardedVideoAdCallback each answer true, which gives the two values
        // in back.
        JewelHunterSdk.checkRewardedVideoAd(script, "level");
        JewelHunterSdk.showRewardedVideoAd("level");
        idle();
        assertTrue(JewelHunterSdk.showRewardedAdImmediate("level"));
        idle();
        JewelHunterSdk.showRewardedVideoAdCallback(script, "level");
        idle();
        JewelHunterSdk.rewardedAdBtnExposure("level");
        assertEquals(asList(true, true), back);
        List<String> shown = asList("onRewardedVideoAdOpened max", "onRewardedVideoAdClosed max");
        // Three shows (the plain call, the immediate one and the callback form) each open and then
        // close the max ad.
        assertEquals(asList(shown.get(0), shown.get(1), shown.get(0), shown.get(1), shown.get(0), shown.get(1)), game);
        // the placement's ad events (show, two immediate shows, the button's exposure) under the hidden keys ("" here)
        assertEquals(4, sent.stream().filter("{\"eventID\":\"\",\"data\":{\"\":{\"\":\"level\"}}}"::equals).count());
    }

    @Test
    public void interstitialIsCheckedAndShown() {
        assertTrue(JewelHunterSdk.hasInterstitialAd("menu"));
        // The callback form puts true into back; only the shown event, with its placement, reaches
        // the game.
        JewelHunterSdk.hasInterstitialAdCallback(script, "menu");
        JewelHunterSdk.showInterstitialAd("menu");
        idle();
        assertEquals(asList(true), back);
        assertEquals(asList("onInterstitialAdShown menu"), game);
    }

    @Test
    public void bannerShowsInThePlayerAndIsDismissed() {
        ViewGroup player = (ViewGroup) content.getChildAt(0);
        JewelHunterSdk.showBannerAd(0);
        idle();
        // The banner becomes the player's first child, and dismissal removes it and leaves
        // nothing.
        assertTrue(player.getChildAt(0) instanceof MaxAdView);
        assertTrue(game.toString(), game.get(0).startsWith("onBannerAdShown"));
        JewelHunterSdk.dismissBannerAd();
        idle();
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void iconAdsShowAndHideOverTheActivity() {
        int before = content.getChildCount();
        // Each icon provider adds one view over the activity, three in all, and hiding removes
        // each one.
        JewelHunterSdk.adFlyShowIconAd("fly", 10, 20, 64, 64, true);
        JewelHunterSdk.flatAdsShowIconAd("flat", 10, 100, 64, 64);
        JewelHunterSdk.okSpinLoadIconAd("spin-sdk");
        idle();
        assertTrue(JewelHunterSdk.okSpinIsIconReady("spin-sdk"));
        JewelHunterSdk.okSpinShowIconAd("spin-sdk", 0, 0, 64, 64);
        idle();
        assertEquals(before + 3, content.getChildCount());
        JewelHunterSdk.adFlyHideIconAd("fly");
        JewelHunterSdk.flatAdsHideIconAd("flat");
        JewelHunterSdk.okSpinHideIconAd("spin-sdk");
        idle();
        assertEquals(before, content.getChildCount());
        // The interactive view opens after the icons are hidden, so it alone adds one child.
        assertTrue(JewelHunterSdk.okSpinIsInteractiveReady("spin-sdk"));
        JewelHunterSdk.okSpinOpenInteractive("spin-sdk");
        idle();
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void ownEventsReachTheAnalyticsModuleAndAnEmptyValueIsNotSent() throws Exception {
        // Clearing the remote config stops an earlier sampling setting from dropping these events.
        tracking.TrackingConfigManager.getInstance().remoteConfig = null;
        recordAnalytics();
        // logEvent sends a count of 1, logEventStatus a label, and logEventNormal data from a JSON
        // string or a map.
        JewelHunterSdk.logEvent("level");
        JewelHunterSdk.logEventStatus("stage", "won");
        JewelHunterSdk.logEventNormal("quest", "{\"step\":2}");
        JewelHunterSdk.logEventNormal("shop", Collections.singletonMap("gold", 5));
        // An empty value sends nothing and instead logs an error with an empty message.
        JewelHunterSdk.logEventNormal("empty", "");
        assertEquals(asList("{\"eventID\":\"level\",\"count\":1}", "{\"eventID\":\"stage\",\"label\":\"won\"}",
                "{\"eventID\":\"quest\",\"data\":{\"step\":2}}", "{\"eventID\":\"shop\",\"data\":{\"gold\":5}}"), sent);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == android.util.Log.ERROR && log.msg.isEmpty()));
    }

    @Test
    public void umengEventsFromJsonAndFromMaps() {
        // Calls kept before this index are left out of the comparison.
        int from = MobclickAgent.getKept().size();
        JewelHunterSdk.onEvent("open");
        JewelHunterSdk.onEvent("open", "menu");
        JewelHunterSdk.onEventMap("buy", "{\"item\":\"gem\"}");
        JewelHunterSdk.onEventMap("buy", Collections.singletonMap("item", "ruby"));
        JewelHunterSdk.onEventValue("time", "{\"level\":\"2\"}", 30);
        // A value string that is not JSON gives an empty attribute map, but the event is still
        // sent with its value.
        JewelHunterSdk.onEventValue("time", "not json", 5);
        idle();
        Map<String, String> none = new HashMap<>();
        assertEquals(asList(asList("onEvent", "open"), asList("onEvent", "open", "menu"),
                asList("onEvent", "buy", Collections.singletonMap("item", "gem")), asList("onEvent", "buy", Collections.singletonMap("item", "ruby")),
                asList("onEventValue", "time", Collections.singletonMap("level", "2"), 30), asList("onEventValue", "time", none, 5)),
                MobclickAgent.getKept().subList(from, MobclickAgent.getKept().size()));
    }

    @Test
    public void reportErrorGoesToUmeng() {
        utils.PreferenceUtils.putAndCommitKey(app, "", 0); // the error hash's hidden key ("") holds the start's time stamp
        // The nanoTime suffix makes an error text that was not reported before in this process.
        String error = "crash " + System.nanoTime();
        JewelHunterSdk.reportError(error);
        assertEquals(asList("reportError", error), lastUmengCall());
    }

    @Test
    public void networkAvailableWithCallback() {
        // The SDK's context now answers the connectivity service, so the helper reads the shadow
        // set up below.
        answering(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A connected Wi-Fi network makes the direct check true; clearing every network and the
        // active one makes the callback answer false.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        network.setActiveNetworkInfo(wifi);
        network.addNetwork(ShadowNetwork.newInstance(5), wifi);
        assertTrue(JewelHunterSdk.isNetworkAvailable());
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        JewelHunterSdk.isNetworkAvailableCallback(script);
        assertEquals(asList(false), back);
    }

    @Test
    public void countryAndLanguageCodes() {
        // ipCountryCode takes the telephony network country, de here, in upper case, while
        // countryCode gives the locale's US.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        // en_US split at a hidden separator ("" here): its first two parts are its first two letters
        assertEquals("en", JewelHunterSdk.countryLanguageCode());
        assertEquals("US", JewelHunterSdk.countryCode());
        assertEquals("DE", JewelHunterSdk.ipCountryCode());
        // The callback forms answer the script in call order with the same three codes.
        JewelHunterSdk.countryLanguageCodeCallback(script);
        JewelHunterSdk.countryCodeCallback(script);
        JewelHunterSdk.ipCountryCodeCallback(script);
        assertEquals(asList("en", "US", "DE"), back);
    }

    @Test
    public void serverTimeAsNumberAndLong() {
        // The value is in seconds: 1,000,000,000 s is 1,000,000,000,000 ms, and the check allows
        // up to a minute more to pass.
        quaterix.TimeSyncManager.getInstance().setServerTime(1_000_000_000);
        try {
            long now = JewelHunterSdk.serverTimeMillisLong();
            assertTrue(String.valueOf(now), now >= 1_000_000_000_000L && now < 1_000_000_060_000L);
            double asNumber = JewelHunterSdk.serverTimeMillis();
            // The double form, read between two long reads, must lie between them.
            assertTrue(asNumber + " " + now, asNumber >= now && asNumber <= JewelHunterSdk.serverTimeMillisLong());
            JewelHunterSdk.serverTimeMillisCallback(script);
            assertTrue(back.get(0) instanceof Long && (Long) back.get(0) >= now);
        } finally {
            // Setting the server time back to the device clock, in seconds, keeps later tests from
            // seeing the value set above.
            quaterix.TimeSyncManager.getInstance().setServerTime((int) (System.currentTimeMillis() / 1000));
        }
    }

    @Test
    public void mediationDebuggerOpens() {
        JewelHunterSdk.showMediationDebugger();
        // The debugger is started as an activity from the application and appears as its next
        // started intent.
        assertEquals(MaxDebuggerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vibrationOneShotWaveformAndCancel() {
        answering(Context.VIBRATOR_SERVICE);
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        // Only the duration, 120 ms, is checked; the second argument is not.
        JewelHunterSdk.vibrateOneShot(120, 80);
        idle();
        assertEquals(120, vibrator.getMilliseconds());
        // The waveform JSON puts three timings under the decoded key, so the vibrator's pattern
        // has three entries.
        String timings = strings_jewelhunter.StringDecoder.decode(new byte[]{64, 88, 65, 23, 83, 68, 94}, "");
        JewelHunterSdk.vibrateWaveform("{\"" + timings + "\":[0,100,50]}", 1);
        idle();
        assertEquals(3, vibrator.getPattern().length);
        JewelHunterSdk.vibrateCancel();
        idle();
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void remoteConfigGetters() {
        // The reply from the rule's config path is parsed and handed to the config manager; the
        // getters then read sound, speed and name, and an absent key gives its default.
        WelveMex.ConfigManager.getInstance().handleResponse(com.appsflyer.JsonMapper.gson().fromJson(
                HttpHelper.post(rule.server.url("/config"), "{\"HGXqntX_jewelhunter\":{\"sound\":\"true\",\"speed\":1.5,\"name\":\"gem\"}}"),
                H1llsxG_jewelhunter.ConfigResponse.class));
        assertTrue(JewelHunterSdk.getEnableFunc("sound"));
        assertFalse(JewelHunterSdk.getBooleanValue("absent", false));
        assertEquals(1.5f, JewelHunterSdk.getNumberValue("speed", 0f), 0f);
        assertEquals("gem", JewelHunterSdk.getStringValue("name", ""));
    }

    @Test
    public void forwardedEventLogIsWritten() {
        JewelHunterSdk.forwardEventLog("quest", "info", "{\"step\":2}");
        // The log goes under the given tag, with the level text and the JSON joined by a tab.
        assertEquals("info\t{\"step\":2}", ShadowLog.getLogsForTag("quest").get(0).msg);
    }

    @Test
    public void openAppInPlayOpensTheStoreOnTheOwnPackageWhenNoneIsGiven() {
        // the store's package is a hidden string ("" here): installed, with a launcher activity
        android.content.ComponentName store = new android.content.ComponentName("", "Store");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, launcher);
        // An empty package name makes the store link point at this app's package, as the started
        // intent's data shows.
        JewelHunterSdk.openAppInPlay("");
        idle();
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
