/*
 * Tests how SessionManager forwards calls to its delegate: calls the delegate refuses before start
 * are kept and sent again after init and the user id, and with SdkConfig switched off start only
 * reports an error. tearDown restores the switch and a DefaultSessionCallback delegate because
 * both singletons outlive each test.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.StoreProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import EltaLin.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /** Takes values only once accepting is set; records the calls. */
    static class Recorder extends DefaultSessionCallback {
        final List<String> calls = new ArrayList<>();
        boolean accepting;

        @Override
        public void onInit() { calls.add("init"); }

        @Override
        public void onError(String error) { calls.add("error"); }

        @Override
        public boolean applyUserId(String userId) { calls.add("user " + userId); return accepting; }

        @Override
        public boolean trackEvents(List<StoreProduct> events) { calls.add("events " + events.size()); return accepting; }

        @Override
        public boolean setCurrency(String currencyCode) { calls.add("currency " + currencyCode); return accepting; }
    }

    private final Recorder recorder = new Recorder();

    @After
    public void tearDown() {
        SdkConfig.getInstance().enabled = true;
        SessionManager.getInstance().setDelegate(new DefaultSessionCallback());
    }

    @Test
    public void startReplaysWhatTheDelegateDidNotTakeAndBecomesReady() {
        // Stored under user_id so that start hands u7 to applyUserId.
        PrefsHelper.putAndCommitKey(RuntimeEnvironment.getApplication(), "user_id", "u7");
        SessionManager manager = SessionManager.getInstance();
        manager.setDelegate(recorder);

        // accepting is still false, so the recorder refuses, the manager returns false and keeps
        // the events and the currency.
        assertFalse(manager.trackEvents(Collections.singletonList(new StoreProduct())));
        assertFalse(manager.setCurrency("EUR"));
        recorder.accepting = true;
        manager.start();

        assertTrue(manager.isReady());
        // The recorded order shows the replay: the two refused calls, then init and the stored
        // user id, then the same events and currency a second time.
        assertEquals(List.of("events 1", "currency EUR", "init", "user u7", "events 1", "currency EUR"), recorder.calls);
    }

    @Test
    public void startWithTheSwitchOffOnlyReportsAnError() {
        SdkConfig.getInstance().enabled = false;
        SessionManager.getInstance().setDelegate(recorder);
        SessionManager.getInstance().start();
        assertEquals(List.of("error"), recorder.calls);
    }
}
