/*
 * Tests DialogHelper's update dialog on Robolectric activities; as the helper's state lasts the
 * whole run, the a_, b_, c_ prefixes with NAME_ASCENDING fix the order. Each test builds an
 * activity, calls show, presses or cancels the latest AlertDialog through its shadow and checks
 * the dialog count, its message or the intent the positive button starts.
 */
package renrania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** DialogHelper keeps one dialog for the app's life and, once it is cancelled, shows none again: the last test cancels. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DialogHelperTest {

    private static AlertDialog clickPositive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void a_shownOnceOnTheCurrentActivity_positiveOpensTheUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.getInstance().show("update", false, "", "https://example.org/update");
        // The second call with the same arguments must not add a dialog.
        DialogHelper.getInstance().show("update", false, "", "https://example.org/update");

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = clickPositive();
        // The dialog's context wraps the activity built just above, so the dialog attaches to the
        // current activity.
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals("update", shadowOf(dialog).getMessage().toString());
        // With an empty package name the positive button opens the given url itself.
        assertEquals(Uri.parse("https://example.org/update"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void b_positiveOpensTheStorePageOfThePackage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app that handles the store intent of AppHelper, under the package name its decoder gives
        ComponentName store = new ComponentName("", "Store");
        // The page check below expects the target package at the start of the data string and
        // MarketConfig's market package at its end.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, launcher);

        DialogHelper.getInstance().show("update", false, "com.other.game", "https://example.org/update");
        clickPositive();

        String page = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(page, page.startsWith("com.other.game") && page.endsWith(MarketConfig.getInstance().getMarketPackage()));
    }

    @Test
    public void c_cancelledWithoutForcedExit_notShownAgain() {
        Robolectric.buildActivity(Activity.class).setup();
        DialogHelper.getInstance().show("update", false, "", "");
        // cancel, unlike dismiss, calls the cancel listener; the looper is idled so that listener
        // runs before the next show.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        DialogHelper.getInstance().show("update", false, "", "");
        // Still one: the shown-dialog list holds this test's dialog only, and the show after
        // cancelling adds none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
