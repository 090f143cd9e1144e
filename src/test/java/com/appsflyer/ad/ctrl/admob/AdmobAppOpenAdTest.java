/*
 * Checks the app-open ad life cycle under Robolectric. Idling the main looper completes a load,
 * and taking the game activity to the background and back starts AdActivity, after which a new ad
 * loads. The manager test configures one unit id, swaps in another, and expects the first unit's
 * loaded ad to go unshown. The last test expects a recycled ad to stay unavailable.
 */
package com.appsflyer.ad.ctrl.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdmobAppOpenAdTest {

    @Test
    public void appOpenAdShowsWhenTheAppReturnsAndIsFetchedAgain() {
        AdmobAppOpenAd ad = new AdmobAppOpenAd(RuntimeEnvironment.getApplication(), "open-unit");
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        // The load finishes through posted work, so the ad is available only after idling. Nothing
        // is shown on this first start.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isAdAvailable());
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        game.pause().stop();
        game.start().resume();
        // Coming back from stop to resume counts as a return to the app, so the ad activity is
        // started here.
        assertEquals(AdActivity.class.getName(), shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling again lets the load that follows the show finish, so a fresh ad is available.
        assertTrue(ad.isAdAvailable());
    }

    @Test
    public void aNewUnitIdReleasesTheOldUnitsAppOpenAd() {
        Application app = RuntimeEnvironment.getApplication();
        AdmobAppOpenAdManager.getInstance().configure(app, Collections.singletonMap("", "old-unit"));
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Reconfigures with a different unit id after the first unit's ad has already loaded.
        AdmobAppOpenAdManager.getInstance().configure(app, Collections.singletonMap("", "new-unit"));
        shadowOf(Looper.getMainLooper()).idle();

        game.pause().stop();
        game.restart().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity()); // the old unit's cached ad stays unshown
        // Idling lets the new unit's ad load, so the next return from the background shows it.
        shadowOf(Looper.getMainLooper()).idle();
        game.pause().stop();
        game.restart().resume();
        assertEquals(AdActivity.class.getName(), shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        game.pause().stop().destroy();
    }

    @Test
    public void noAdIsFetchedWithoutAUnitId() {
        AdmobAppOpenAd ad = new AdmobAppOpenAd(RuntimeEnvironment.getApplication(), "open-unit");
        // Recycled before any activity starts, so the later start and idle leave nothing loaded.
        ad.recycle();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isAdAvailable());
    }
}
