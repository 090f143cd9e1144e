/*
 * Tests InstallReferrerHelper, which reads the install referrer from the Play referrer client,
 * stores it, tells its listener and logs an analytics event through MobclickAgent. Each test
 * installs a listener that collects the referrers it hears about. Afterwards the client's referrer
 * is cleared and the stored time is rewritten. Idling the main looper runs the client's posted
 * callbacks before the checks.
 */
package ZalriTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();
    private final InstallReferrerHelper helper = InstallReferrerHelper.getInstance();

    @Before
    public void listen() {
        helper.setListener(received::add);
    }

    /** The stored values share one hidden key: leave it a time, as the app's start reads it. */
    @After
    public void forget() {
        InstallReferrerClient.setReferrer(null);
        dalrito.AppHelper.putAndCommitKey(app, "", System.currentTimeMillis());
    }

    @Test
    public void referrerIsFetchedStoredReportedAndLaterReportedFromTheStore() {
        InstallReferrerClient.setReferrer(new ReferrerDetails("utm_source=ads&utm_campaign=spring", 1700000000L, 0L));
        // Recording the count of kept analytics calls lets the check read the first call made
        // after this point rather than a fixed index.
        int kept = MobclickAgent.getKept().size();

        helper.init(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("utm_source=ads&utm_campaign=spring"), received);
        assertEquals("utm_source=ads&utm_campaign=spring", helper.getInstallReferrer());
        // The first new kept call starts with "onEvent", the analytics event sent for the fetched
        // referrer.
        assertEquals("onEvent", MobclickAgent.getKept().get(kept).get(0));

        // With the client cleared, getInstallReferrer still answers from the store.
        // reportInstallReferrer does not call the listener again, so received stays at one.
        InstallReferrerClient.setReferrer(null);
        helper.reportInstallReferrer();
        assertEquals("utm_source=ads&utm_campaign=spring", helper.getInstallReferrer());
        assertEquals(1, received.size());
    }

    @Test
    public void nothingIsKeptWhenTheServiceIsUnavailableOrTheReferrerHasNoTime() {
        int kept = MobclickAgent.getKept().size();
        // The first init runs with no referrer on the client, because the After hook cleared it.
        // The second gets a referrer whose install time is 0. Neither stores a value, tells the
        // listener, or logs an event.
        helper.init(app);
        shadowOf(Looper.getMainLooper()).idle();

        InstallReferrerClient.setReferrer(new ReferrerDetails("utm_source=ads", 0L, 0L));
        helper.init(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(received.isEmpty());
        assertEquals(kept, MobclickAgent.getKept().size());
    }
}
