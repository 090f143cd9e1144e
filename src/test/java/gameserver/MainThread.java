package gameserver;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main thread's queue (socket events land there) until a condition holds, for at most 10 s. */
public final class MainThread {
    private MainThread() {}

    /** With clock true the main thread's clock moves on too, so delayed tasks come due. */
    public static void await(BooleanSupplier condition, boolean clock) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            if (clock) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            else ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
