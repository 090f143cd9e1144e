package sFv3aoc_jewelhunter;

/** event.EventBus under the names its callers use: register a SolmeMex_2 for a raldaLio_2 event, post an event. */
public class dTAbUes_jewelhunter_2 extends event.EventBus<raldaLio_2, SolmeMex_2> {

    private static final dTAbUes_jewelhunter_2 INSTANCE = new dTAbUes_jewelhunter_2();

    // A query's answer (client.EventSender's QUERY_RESULT) is the server's message that jO4pyOW_jewelhunter carries
    private dTAbUes_jewelhunter_2() {
        event.EventBus.getInstance().register((key, data) -> post(raldaLio_2.jO4pyOW_jewelhunter,
                QpsDCVM_jewelhunter.ActionMessage.of((model.ResponseData) data)), event.EventType.QUERY_RESULT);
    }

    public static dTAbUes_jewelhunter_2 bMEcXfA_jewelhunter() {
        return INSTANCE;
    }

    public void dTAbUes_jewelhunter(SolmeMex_2 listener, raldaLio_2 event) {
        register(listener, event);
    }

    public void dTAbUes_jewelhunter(raldaLio_2 event, Object arg) {
        post(event, arg);
    }

    @Override
    protected void deliver(SolmeMex_2 listener, raldaLio_2 event, Object arg) {
        listener.raldaLio(event, arg);
    }
}
