package IGYHAOs_jewelhunter;

/** event.EventBus under the names its callers use; the code posts on it and registers no listener type yet. */
public class dTAbUes_jewelhunter_2 extends event.EventBus<raldaLio_2, Void> {

    private static final dTAbUes_jewelhunter_2 INSTANCE = new dTAbUes_jewelhunter_2();

    public static dTAbUes_jewelhunter_2 QpsDCVM_jewelhunter() {
        return INSTANCE;
    }

    public void dTAbUes_jewelhunter(raldaLio_2 event, Object arg) {
        post(event, arg);
    }
}
