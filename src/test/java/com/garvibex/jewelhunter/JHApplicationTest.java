package com.garvibex.jewelhunter;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JHApplicationTest {

    @Test
    public void manifestApplicationStarts() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JHApplication);
        assertSame(app, JHApplication.getAppContext());
        assertSame(app, com.appsflyer.ApplicationHolder.getContext());
        // the ad facade's start: its settings are hidden on this build, so it logs that and stops
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.tag.isEmpty()));
    }
}
