/*
 * Checks DeviceInfo's package facts and the Logger's debug gate against the Robolectric
 * application. Each global switch the tests change is put back, so later tests in the same sandbox
 * see the old values.
 */
package calvivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.appsflyer.FeatureSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void packageInfoAndThePackageNameSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("1.0.65", DeviceInfo.getVerName(app));
        assertEquals(1, DeviceInfo.getVerCode(app));
        assertFalse(DeviceInfo.isDebug(app));
        assertEquals(app.getPackageName(), DeviceInfo.getPackageName(app));

        // switchedPackageName is static. Restoring it in finally keeps a failed assertion from
        // leaving the switch set for other tests.
        String switchName = FeatureSwitches.switchedPackageName;
        try {
            FeatureSwitches.switchedPackageName = app.getPackageName();
            assertNotEquals("the switched package reports its substitute", app.getPackageName(), DeviceInfo.getPackageName(app));
        } finally {
            FeatureSwitches.switchedPackageName = switchName;
        }
    }

    @Test
    public void loggerLogsVerboseOnlyWhileDebugging() {
        // Logged while debug is off, so it must not reach ShadowLog.
        Logger.v("p2-logger", "hidden");
        Logger.setIsDebug(true);
        try {
            Logger.v("p2-logger", "shown");
        } finally {
            Logger.setIsDebug(false);
        }
        // Only the line logged with debug on arrives: one entry, at VERBOSE, reading "shown".
        assertEquals(1, ShadowLog.getLogsForTag("p2-logger").size());
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("p2-logger").get(0).type);
        assertTrue(ShadowLog.getLogsForTag("p2-logger").get(0).msg.equals("shown"));
    }
}
