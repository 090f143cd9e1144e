/*
 * Checks ApplicationHolder's new-day flag. The sandbox's own start reads as a new day, and running
 * onCreate again on the same application that day must read as not new.
 */
package com.appsflyer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationHolderTest {

    @Test
    public void theFirstStartOfADayReadsANewDayAndTheNextStartThatDayNot() {
        assertTrue("the app's first start", ApplicationHolder.getIsNewDay());

        RuntimeEnvironment.getApplication().onCreate();
        assertFalse("a second start the same day", ApplicationHolder.getIsNewDay());
    }
}
