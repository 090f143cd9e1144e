/*
 * Drives UAction's static methods against a BigBangUnityPlayerActivity, then reads the effects
 * from Robolectric's shadows: toasts, the vibrator, the clipboard, started intents, log lines and
 * MobclickAgent's kept calls. Copy and paste do their work through ThreadUtil's sub-thread, so
 * those tests call settle() before checking; the other calls take effect at once. getDevice's
 * result is opened with the same filler-stripping and DES steps as ThreeDESCBCTest.
 */
package com.talmetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;

import com.appsflyer.plugin.unity.v1903.BigBangUnityPlayerActivity;
import com.garvibex.jewelhunter.utils.ThreadUtil;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The engine's calls on the game's activity, which registers itself in AppInfo when it is created. */
@RunWith(RobolectricTestRunner.class)
public class UActionTest {

    /**
     * This is the activity UAction acts on. Tests use it to reach system services and its shadow's
     * record of started intents.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes a fresh activity through create, start and resume before every test.
        activity = Robolectric.buildActivity(BigBangUnityPlayerActivity.class).setup().get();
    }

    /** Waits for the work given to the sub-thread so far, then for what it posted to the main thread. */
    private static void settle() throws InterruptedException {
        // The countdown is queued behind the work already given to the sub-thread, so when the
        // latch opens that work has run, as long as the sub-thread takes its tasks in order.
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtil.executeOnSubThread(done::countDown);
        // The test fails instead of hanging if the countdown does not run within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest kept entry, a method name followed by its arguments. It throws if nothing
     * has been kept yet.
     */
    private static List<Object> lastEvent() {
        List<List<Object>> kept = MobclickAgent.getKept();
        return kept.get(kept.size() - 1);
    }

    /**
     * Registers an app with a launcher activity so the package manager can resolve a launch intent
     * for the package; the open test uses it.
     */
    private void installLaunchable(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void hideSplashFromTheEnginesThreadThenToast() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        // The splash is shown by hand here, adding views on top of the count taken just before.
        calvivel.SplashOverlay.getInstance().show(activity, content); // the splash, as the first resume shows it
        // FutureTask runs hideSplash off the main thread, as the engine would. Its get rethrows
        // anything hideSplash threw and bounds the wait at five seconds.
        FutureTask<Void> engine = new FutureTask<>(UAction::hideSplash, null);
        new Thread(engine).start();
        engine.get(5, TimeUnit.SECONDS);
        // One second on the main clock lets the posted dismissal and its fade finish, after which
        // the child count must be back where it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(views, content.getChildCount());

        UAction.toast("level up");
        assertEquals("level up", ShadowToast.getTextOfLatestToast());
        // The toast is expected at the top of the screen, centred horizontally.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void vibrator() {
        // With 300 and 5, the recorded pattern is a zero delay then 300 ms, and repeat -1 means it
        // plays once; the 5 leaves no trace in either.
        UAction.vibrator(300, 5);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{0, 300}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void eventPlainAndJsonValues() {
        // A plain value goes through as the event's label. An empty value gives a bare onEvent
        // with only the id.
        UAction.event("level", "3");
        assertEquals(Arrays.asList("onEvent", "level", "3"), lastEvent());
        UAction.event("start", "");
        assertEquals(Arrays.asList("onEvent", "start"), lastEvent());

        // A JSON object value becomes a map for onEventObject. The 2 must stay an Integer for the
        // map comparison to pass.
        UAction.event("buy", "{\"item\":\"gem\",\"n\":2}");
        Map<String, Object> params = new HashMap<>();
        params.put("item", "gem");
        params.put("n", 2);
        assertEquals(Arrays.asList("onEventObject", "buy", params), lastEvent());
    }

    @Test
    public void eventWithMalformedJson_fallsBackToThePlainEvent() {
        // Text that fails to parse as JSON is kept as the plain label rather than dropped.
        UAction.event("buy", "{item");
        assertEquals(Arrays.asList("onEvent", "buy", "{item"), lastEvent());
    }

    @Test
    public void copyThenPaste() throws Exception {
        // settle() is needed before checking the clipboard and the "Copy Success" toast, because
        // copy does its work through the sub-thread.
        UAction.copy("CODE-123");
        settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy Success", ShadowToast.getTextOfLatestToast());

        // Paste shows the clipboard's text in a toast.
        UAction.paste();
        settle();
        assertEquals("CODE-123", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paste_clipWithoutLabelOrWithoutText() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Exceptions thrown on other threads reach the default handler. Collecting them here makes
        // a crash on the sub-thread fail the test at the end instead of going unnoticed. The
        // handler that was set before is restored in finally.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler given = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // A clip with a null label must still have its text shown.
            clipboard.setPrimaryClip(new ClipData(null, new String[]{"text/plain"}, new ClipData.Item("no label")));
            UAction.paste();
            settle();
            assertEquals("no label", ShadowToast.getTextOfLatestToast());

            // This clip holds only a URI and has no text. The only check is that pasting it throws
            // nothing on any thread.
            clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://game/1")));
            UAction.paste();
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(given);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void share_opensAChooserTitledWithTheAppName() {
        // The chooser is started for a result with request code 10. The SEND intent inside it
        // carries the text and the link joined by one space.
        UAction.share("Join me", "https://example.org/invite");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("JewelHunter", started.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me https://example.org/invite", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void launch_urlOrStorePage() {
        UAction.launch("https://example.org/news");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());

        UAction.launch("com.other.game");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.other.game", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        UAction.launch("");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void email() {
        // The mail intent is a SENDTO on a mailto: URI built from the address, with subject and
        // body as extras.
        UAction.email("help@example.org", "Bug", "It broke");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.org", mail.getDataString());
        assertEquals("Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It broke", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void email_withNoMailAppStartsNothing() {
        // checkActivities(true) makes the shadow refuse intents that no activity resolves. With no
        // mail app registered, email must start nothing and must not let an exception out.
        shadowOf(activity.getApplication()).checkActivities(true);
        UAction.email("help@example.org", "Bug", "It broke");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void open_installedPackageStarts_missingOneStartsNothing() {
        // open starts the package's launch intent when one resolves, and starts nothing for a
        // package that is not installed.
        installLaunchable("com.other.game");
        UAction.open("com.other.game");
        assertEquals("com.other.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        UAction.open("com.missing.game");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void markApp_requestsThenLaunchesTheReviewFlowOnTheActivity() {
        // The review flow logs one line under ReviewManager that names the activity it was
        // launched on. That line is how the test sees that the game's activity was used.
        UAction.markApp();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ReviewManager");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains(BigBangUnityPlayerActivity.class.getName()));
    }

    @Test
    public void getDevice_isTheDesEnvelopeOfTheDeviceJson() throws Exception {
        String envelope = UAction.getDevice();

        // undo ThreeDESCBC's envelope: one random character after each 8-character block but the last
        StringBuilder b64 = new StringBuilder();
        // Every ninth character is a filler, so (length - 1) / 9 counts the blocks followed by
        // one; for example, a length of 61 gives n = 6.
        int n = (envelope.length() - 1) / 9;
        for (int i = 0; i < n; i++) {
            b64.append(envelope, i * 9, i * 9 + 8);
        }
        b64.append(envelope.substring(n * 9));
        String inner = new String(Base64.decode(b64.toString(), Base64.NO_WRAP), "UTF-8");
        // The key is the first eight decoded characters and the IV the last eight; the Base64
        // ciphertext lies between them.
        String key = inner.substring(0, 8);
        String iv = inner.substring(inner.length() - 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                new IvParameterSpec(iv.getBytes()));
        JSONObject device = new JSONObject(new String(cipher.doFinal(
                Base64.decode(inner.substring(8, inner.length() - 8), Base64.NO_WRAP)), "UTF-8"));

        // channel, isWawa and cdraw are fixed values. lang and resolution come from the running
        // environment's locale and display.
        assertEquals("wawa", device.getString("channel"));
        assertEquals(1, device.getInt("isWawa"));
        assertTrue(device.getBoolean("cdraw"));
        assertEquals(java.util.Locale.getDefault().getLanguage(), device.getString("lang"));
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels + "x" + dm.heightPixels, device.getString("resolution"));
        // the given code puts seven values under the key "": the timestamp, put last, stays
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(device.getString(""))) < 60_000);
    }

    @Test
    public void loadData_ofTheGivenEmptyDataIsEmpty() {
        // When nothing has been stored, loadData returns an empty string, not null.
        assertEquals("", UAction.loadData());
    }
}
