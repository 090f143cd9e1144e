package com.appsflyer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IGYHAOs_jewelhunter_2Test {

    @Test
    public void firstStartOfANewDay() {
        Application app = RuntimeEnvironment.getApplication();
        String key = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        garriNex.SolmeMex_2.putAndCommitKey(app, key, System.currentTimeMillis() - 86400000L);

        IGYHAOs_jewelhunter_2.init(app);
        assertTrue(IGYHAOs_jewelhunter_2.getIsNewDay());

        IGYHAOs_jewelhunter_2.init(app);
        assertFalse("a second start the same day", IGYHAOs_jewelhunter_2.getIsNewDay());
    }
}
