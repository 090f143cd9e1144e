package com.garvibex.jewelhunter;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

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
        assertSame(app, com.appsflyer.IGYHAOs_jewelhunter_2.getContext());
    }
}
