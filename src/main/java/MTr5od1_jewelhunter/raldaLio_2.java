package MTr5od1_jewelhunter;

/** A request's callback: its answer comes as a message with the request's name and the answer's JSON. */
public abstract class raldaLio_2 implements socket.ResultCallback {

    public abstract void dTAbUes_jewelhunter(QpsDCVM_jewelhunter.raldaLio_2 event);

    @Override
    public void onResult(model.ResponseData data) {
        dTAbUes_jewelhunter(QpsDCVM_jewelhunter.raldaLio_2.of(data));
    }
}
