/*
 * Drives BigBangUnityPlayerActivity through Robolectric's activity controller and checks what each
 * lifecycle step hands on: the UnityPlayer as content view, the activity held by the lifecycle
 * manager and AppInfo, the foreground flag, MobclickAgent's resume and pause calls, new intents,
 * results and configuration changes. Two tests set FeatureSwitches.sdkSwitch to "old" and listen
 * on the sFv3aoc_jewelhunter bus instead. useNewSdk restores the switch after every test, whether
 * or not useOldSdk ran.
 */
package com.appsflyer.plugin.unity.v1903;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;

import com.appsflyer.FeatureSwitches;
import com.appsflyer.ApplicationHolder;
import com.garvibex.jewelhunter.utils.AppInfo;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game's Unity activity as Android starts it, and what it hands on to the program. */
@RunWith(RobolectricTestRunner.class)
public class BigBangUnityPlayerActivityTest {
    /**
     * Read when JUnit builds the test instance, before any test changes the switch, so the After
     * method can put it back.
     */
    private final String newSdk = FeatureSwitches.sdkSwitch;
    /**
     * Each bus event is stored as event then argument, e.g. "F1KOvLs_jewelhunter null" for a null
     * argument.
     */
    private final List<String> bus = new ArrayList<>();

    /** The old SDK set is chosen when the two hidden flags differ; its bus tells what the manager posts. */
    private void useOldSdk() {
        FeatureSwitches.sdkSwitch = "old";
        sFv3aoc_jewelhunter.AppEventListener listener = (event, arg) -> bus.add(event + " " + arg);
        // Registers for every AppEvent value, so bus gets each posting in the order it was made.
        for (sFv3aoc_jewelhunter.AppEvent event : sFv3aoc_jewelhunter.AppEvent.values()) {
            sFv3aoc_jewelhunter.AppEventBus.get().register(listener, event);
        }
    }

    @After
    public void useNewSdk() {
        FeatureSwitches.sdkSwitch = newSdk;
    }

    /**
     * The last call MobclickAgent kept, as the method name followed by its arguments. It throws if
     * nothing was kept.
     */
    private static List<Object> lastUmengCall() {
        List<List<Object>> kept = MobclickAgent.getKept();
        return kept.get(kept.size() - 1);
    }

    @Test
    public void startShowsTheUnityPlayerAndHandsTheLifecycleOn() {
        ActivityController<BigBangUnityPlayerActivity> controller = Robolectric.buildActivity(BigBangUnityPlayerActivity.class).setup();
        BigBangUnityPlayerActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, EllaTec.ActivityLifecycleManager.getInstance().activity);
        assertSame(activity, AppInfo.getAppActivity());
        assertTrue(ApplicationHolder.isForeground);
        assertEquals(Arrays.asList("onResume", BigBangUnityPlayerActivity.class.getName()), lastUmengCall());

        // Pausing clears the foreground flag and becomes the last call kept by MobclickAgent.
        controller.pause();
        assertFalse(ApplicationHolder.isForeground);
        assertEquals(Arrays.asList("onPause", BigBangUnityPlayerActivity.class.getName()), lastUmengCall());

        Intent link = new Intent(Intent.ACTION_VIEW);
        // newIntent must replace the activity's intent, so getIntent returns the new one.
        controller.newIntent(link);
        assertSame(link, activity.getIntent());
        Intent pick = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(pick, 7);
        // The result for request code 7, result -1 and no data is expected in the NetOptCtrl log
        // as "result 7 -1 null".
        shadowOf(activity).receiveResult(pick, -1, null);
        assertTrue(ShadowLog.getLogsForTag("NetOptCtrl").stream().anyMatch(log -> log.msg.equals("result 7 -1 null")));
        controller.stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void aRotationReachesTheUnityPlayerWithoutRecreatingTheActivity() {
        ActivityController<BigBangUnityPlayerActivity> controller = Robolectric.buildActivity(BigBangUnityPlayerActivity.class).setup();
        BigBangUnityPlayerActivity activity = controller.get();
        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity handles the rotation itself: the controller keeps the same instance, and
        // the UnityPlayer logs a configurationChanged line.
        controller.configurationChange(rotated);
        assertSame(activity, controller.get());
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").stream().anyMatch(log -> log.msg.startsWith("configurationChanged")));
    }

    @Test
    public void onTheOldSdkTheLifecycleGoesToItsBus() {
        useOldSdk();
        ActivityController<BigBangUnityPlayerActivity> controller = Robolectric.buildActivity(BigBangUnityPlayerActivity.class).setup();
        controller.pause();
        // Setup and pause must post exactly these two events, both with a null argument, in this
        // order.
        assertEquals(Arrays.asList("F1KOvLs_jewelhunter null", "XJ4mFSG_jewelhunter null"), bus);
        controller.stop().destroy();
    }

    @Test
    public void theNetworkReceiverTellsTheManagerOfAChange() {
        useOldSdk();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(""));
        // The broadcast reaches its receiver through the main looper, so the test idles before
        // reading bus. Exactly one event, with false, is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("erFlI3l_jewelhunter false"), bus);
    }
}
