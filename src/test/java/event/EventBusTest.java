/*
 * Checks EventBus delivery rules. The listener receives the key and the param, which are recorded
 * here as "key:param".
 */
package event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void deliversToRegisteredListenersOnly() {
        List<Object> got = new ArrayList<>();
        EventListener listener = (key, param) -> got.add(key + ":" + param);
        EventBus.getInstance().register(listener, EventType.SERVER_PUSH);
        // Registering the same listener twice for one type must still give one delivery per post.
        // The CONNECTED post must reach no listener, since none is registered for it.
        EventBus.getInstance().register(listener, EventType.SERVER_PUSH);

        EventBus.getInstance().post(EventType.SERVER_PUSH, "order");
        EventBus.getInstance().post(EventType.CONNECTED, null);
        assertEquals("one delivery, only of its event", List.of("SERVER_PUSH:order"), got);
    }
}
