/*
 * Checks that UmengAnalytics.reportError forwards an error to MobclickAgent only when it differs
 * from the error reported just before it. It counts the forwarded calls that MobclickAgent keeps.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UmengAnalyticsTest {

    /**
     * Counts the kept calls equal to the pair [reportError, message], so each forwarded report of
     * that message adds one.
     */
    private static long reported(String message) {
        return MobclickAgent.getKept().stream().filter(Arrays.asList("reportError", message)::equals).count();
    }

    @Test
    public void repeatedErrorIsReportedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Every hidden key reads "": the start's new-day stamp stands under the key the error hash uses.
        utils.PreferenceUtils.putAndCommitKey(app, "", 0);

        UmengAnalytics.reportError("boom-1");
        UmengAnalytics.reportError("boom-1");
        assertEquals(1, reported("boom-1"));

        // Trace: boom-1, boom-1 forwards one call. boom-2 then differs and is forwarded, so the
        // next boom-1 differs too, bringing boom-1 to two.
        UmengAnalytics.reportError("boom-2");
        UmengAnalytics.reportError("boom-1");
        assertEquals(1, reported("boom-2"));
        assertEquals("a new error in between makes the old one new again", 2, reported("boom-1"));
    }
}
