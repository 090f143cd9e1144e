package ralmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The label separator is a hidden string, and the decoders give it back empty: every character of a domain is a
 * label here (and a rule's dot too). Rules are sorted, newline-ended.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicSuffixDatabaseTest {

    @Test
    public void effectiveTldPlusOneFromRulesHandedIn() {
        PublicSuffixDatabase db = new PublicSuffixDatabase();
        db.setListBytes("k\nu\n".getBytes(StandardCharsets.UTF_8), "\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("o.k", db.getEffectiveTldPlusOne("ok"));
        assertEquals("c.u", db.getEffectiveTldPlusOne("bcu"));
        assertNull("a public suffix itself", db.getEffectiveTldPlusOne("k"));
    }

    @Test
    public void failsCleanlyWithoutRulesAndLaterCallersDoNotHang() throws Exception {
        PublicSuffixDatabase db = new PublicSuffixDatabase();
        for (int call = 0; call < 2; call++) {
            Thread caller = new Thread(() -> {
                try {
                    db.getEffectiveTldPlusOne("ok");
                    fail();
                } catch (IllegalStateException expected) {
                }
            });
            caller.start();
            caller.join(5000);
            assertFalse("blocked", caller.isAlive());
        }
    }
}
