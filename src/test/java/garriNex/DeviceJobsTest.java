/*
 * Tests device helpers: network checks, vibration, the splash overlay and stored preferences. The
 * network and vibration helpers get a context from answering(), whose getSystemService returns the
 * one service the test names for any name asked. That lets the helpers reach Robolectric's
 * shadowed service, and the assertions read that service's shadow. The splash test uses a plain
 * activity's content view, and the preference test uses ApplicationHolder's context.
 */
package garriNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import calvivel.SplashOverlay;
import calvivel.VibrateHelper;

import com.appsflyer.ApplicationHolder;

import dalrito.AppHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVibrator;

/** The device jobs as JewelHunterSdk, the network receiver and the lifecycle manager call them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    // The helpers look their system service up by a hidden name (the decoder hands back the bytes as they stand),
    // so this context answers every lookup with the service the helper means.
    public static Application answering(String service) {
        // The wrapper's base is the real application, so everything except service lookup and
        // getApplicationContext behaves like the real one.
        Application app = RuntimeEnvironment.getApplication();
        return new Application() {
            {
                attachBaseContext(app);
            }

            @Override
            public Object getSystemService(String name) {
                // The requested name is ignored, and every lookup returns the service chosen by
                // the caller.
                return app.getSystemService(service);
            }

            @Override
            public Context getApplicationContext() {
                // Returning the wrapper itself keeps helpers that call getApplicationContext() on
                // the overridden lookup instead of the real application's.
                return this;
            }
        };
    }

    @Test
    public void networkAvailabilityAndType() {
        Context context = answering(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // All networks and the active info are cleared, so the helpers see no network at all:
        // false and -1.
        cm.clearAllNetworks();
        cm.setActiveNetworkInfo(null);
        assertFalse(DeviceUtils.isNetworkConnected(context));
        assertEquals(-1, DeviceUtils.getActiveNetworkType(context));

        // Type 0x11 is ConnectivityManager.TYPE_VPN. It is reported as connected and available but
        // must still not count.
        NetworkInfo vpn = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 0x11, 0, true, NetworkInfo.State.CONNECTED);
        cm.setActiveNetworkInfo(vpn);
        // The network is both set as active and added to the list of all networks.
        cm.addNetwork(ShadowNetwork.newInstance(1), vpn);
        assertFalse("a VPN alone is no network", DeviceUtils.isNetworkConnected(context));

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        cm.setActiveNetworkInfo(wifi);
        cm.addNetwork(ShadowNetwork.newInstance(2), wifi);
        assertTrue(DeviceUtils.isNetworkConnected(context));
        assertEquals(ConnectivityManager.TYPE_WIFI, DeviceUtils.getActiveNetworkType(context));

        // An active network that is disconnected and unavailable counts as not connected, even
        // with the wifi network still in the list.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse("an unavailable active network", DeviceUtils.isNetworkConnected(context));
    }

    @Test
    public void vibrationOneShotWaveformAndCancel() {
        Context context = answering(Context.VIBRATOR_SERVICE);
        ShadowVibrator vibrator = shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));

        // The recorded duration is the 120 ms; the 80 does not show in it.
        VibrateHelper.vibrate(context, 120, 80);
        assertEquals(120, vibrator.getMilliseconds());

        // The JSON key for the timings is produced by the same decoder with the same arguments,
        // rather than written out.
        String timingsKey = strings_jewelhunter.StringDecoder.decode(new byte[]{64, 88, 65, 23, 83, 68, 94}, "");
        VibrateHelper.vibrateJsonPattern(context, "{\"" + timingsKey + "\":[0,100,50,200]}", 1);
        assertArrayEquals(new long[]{0, 100, 50, 200}, vibrator.getPattern());
        // The last argument becomes the waveform's repeat index.
        assertEquals(1, vibrator.getRepeat());

        // Unparsable input must throw nothing out of the helper.
        VibrateHelper.vibrateJsonPattern(context, "not json", 0);
        assertArrayEquals("bad timings leave the vibrator alone", new long[]{0, 100, 50, 200}, vibrator.getPattern());

        // After cancel, the shadowed vibrator must report itself cancelled.
        VibrateHelper.cancel(context);
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void splashShownOnTheContentViewAndDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        SplashOverlay.getInstance().show(activity, content);
        // show adds exactly one view to an empty content view.
        assertEquals(1, content.getChildCount());

        SplashOverlay.getInstance().dismiss();
        // dismiss takes effect through the main looper, and 600 ms on its clock lets the view be
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void storedStringsKeepTheCallersDefault() {
        Context context = ApplicationHolder.getContext();
        // A key that was never stored returns the caller's default.
        assertEquals("fallback", AppHelper.getByKey(context, "p2-absent", "fallback"));

        AppHelper.putAndCommitKey(context, "p2-referrer", "utm_source=test");
        assertEquals("utm_source=test", AppHelper.getByKey(context, "p2-referrer", "fallback"));

        // Booleans go through the same getter and setter names. The stored false wins over the
        // default true.
        AppHelper.putAndCommitKey(context, "p2-first", false);
        assertFalse(AppHelper.getByKey(context, "p2-first", true));
    }
}
