package event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sFv3aoc_jewelhunter.raldaLio_2;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void deliversToRegisteredListenersOnly() {
        List<Object> got = new ArrayList<>();
        EventListener listener = (key, param) -> got.add(key + ":" + param);
        EventBus.getInstance().register(listener, EventType.SERVER_PUSH);
        EventBus.getInstance().register(listener, EventType.SERVER_PUSH);

        EventBus.getInstance().post(EventType.SERVER_PUSH, "order");
        EventBus.getInstance().post(EventType.CONNECTED, null);
        assertEquals("one delivery, only of its event", List.of("SERVER_PUSH:order"), got);
    }

    @Test
    public void theObfuscatedBusDeliversTheSameWay() {
        List<Object> got = new ArrayList<>();
        sFv3aoc_jewelhunter.SolmeMex_2 listener = (event, arg) -> got.add(event + ":" + arg);
        sFv3aoc_jewelhunter.dTAbUes_jewelhunter_2.bMEcXfA_jewelhunter().dTAbUes_jewelhunter(listener, raldaLio_2.erFlI3l_jewelhunter);

        sFv3aoc_jewelhunter.dTAbUes_jewelhunter_2.bMEcXfA_jewelhunter().dTAbUes_jewelhunter(raldaLio_2.erFlI3l_jewelhunter, true);
        sFv3aoc_jewelhunter.dTAbUes_jewelhunter_2.bMEcXfA_jewelhunter().dTAbUes_jewelhunter(raldaLio_2.F1KOvLs_jewelhunter, null);
        assertEquals(List.of("erFlI3l_jewelhunter:true"), got);
    }
}
