package KFielDo_jewelhunter;

/** The request client: sends a named request over the game socket (client.EventSender) and hands on its answer. */
public class dTAbUes_jewelhunter_2 {
    private static final dTAbUes_jewelhunter_2 INSTANCE = new dTAbUes_jewelhunter_2();

    public static dTAbUes_jewelhunter_2 vWbUslB_jewelhunter() {
        return INSTANCE;
    }

    public boolean dTAbUes_jewelhunter(String route, model.RequestData request, MTr5od1_jewelhunter.raldaLio_2 callback) {
        return client.EventSender.getInstance().sendEvent(route, request, callback);
    }
}
