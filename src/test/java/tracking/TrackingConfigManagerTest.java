/*
 * Checks how TrackingConfigManager applies a remote config: an enabled one turns reporting on,
 * marks ReportState ready, adopts the sampling percent and logs an event, while a disabled one
 * turns reporting off, keeps the percent and logs nothing.
 */
package tracking;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.ApplicationHolder;
import com.umeng.analytics.MobclickAgent;

import config.TrackingConfig.ConfigRemote;
import prefs.PrefsHelper;
import report.ReportState;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackingConfigManagerTest {
    private final TrackingConfigManager manager = TrackingConfigManager.getInstance();

    /** The stored values share one hidden key: leave it a time, as the app's start reads it. */
    @After
    public void reset() {
        manager.remoteConfig = null;
        manager.lastEnabled = false;
        PrefsHelper.putAndCommitKey(ApplicationHolder.getContext(), "", System.currentTimeMillis());
    }

    @Test
    public void remoteConfigTurnsReportingOnAndOffAndSetsTheSampling() throws Exception {
        manager.applyRemoteConfig(remote(true, 50), null);
        assertTrue(manager.isEnabled());
        assertTrue(ReportState.getInstance().ready);
        assertEquals(50f, manager.getPercent(), 0);
        List<List<Object>> kept = MobclickAgent.getKept();
        // The newest kept call is the onEvent made by the first apply.
        assertEquals(asList("onEvent", "", ""), kept.get(kept.size() - 1));

        manager.applyRemoteConfig(remote(false, 10), new JSONObject("{\"enabled\":false}"));
        assertFalse(manager.isEnabled());
        // Still 50: the disabled config's 10 is not adopted.
        assertEquals(50f, manager.getPercent(), 0);
        // Same size as before the second apply, so turning off logged nothing.
        assertEquals(kept.size(), MobclickAgent.getKept().size());

        manager.remoteConfig = remote(false, -1);
        // A negative percent in the stored config reads as 100.
        assertEquals(100f, manager.getPercent(), 0);
    }

    private static ConfigRemote remote(boolean enabled, float percent) {
        ConfigRemote remote = new ConfigRemote();
        remote.enabled = enabled;
        remote.percent = percent;
        return remote;
    }
}
