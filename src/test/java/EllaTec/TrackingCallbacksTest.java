/*
 * Checks two callback implementations: ErrorLogListener, which writes each callback's argument to
 * the Android error log, and an AbstractTrackingCallback subclass whose sendEvent records the text
 * each callback builds and decides what the callback returns.
 */
package EllaTec;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.appsflyer.StoreProduct;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackingCallbacksTest {

    @Test
    public void errorLogListenerWritesEachCallbackToTheErrorLog() {
        GameListener listener = new ErrorLogListener();
        listener.onRewardedVideoAdClosed("admob");
        assertTrue(listener.onBooleanEvent(false));

        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR) errors.add(item.msg);
        }
        // Only the last two error entries are compared, because the shadow log can hold earlier
        // errors. The boolean arrives as the text "false".
        assertEquals(asList("admob", "false"), errors.subList(errors.size() - 2, errors.size()));
    }

    @Test
    public void trackingCallbackSendsEachCallbackAsAnEvent() {
        final List<String> events = new ArrayList<>();
        TrackingCallback callback = new AbstractTrackingCallback() {
            @Override
            protected boolean sendEvent(String name, String info) {
                events.add(info);
                // True only for text starting with "[" shows that each callback returns
                // sendEvent's result: the install list gives true and the boolean change gives
                // false.
                return info.startsWith("[");
            }
        };
        StoreProduct install = new StoreProduct();
        install.id = "i1";

        assertTrue(callback.onInstallAttributionReceived(asList(install)));
        assertFalse(callback.onConversionDataChanged(true));
        callback.onEventFailed("timeout");

        // A product list becomes a JSON array of its ids, a boolean becomes its text, and the
        // failure "timeout" is sent with an empty info.
        assertEquals(asList("[{\"id\":\"i1\"}]", "true", ""), events);
    }
}
