package MTr5od1_jewelhunter;

/** A request's callback: its answer comes as a message with the request's name and the answer's JSON. */
public abstract class RequestCallback implements socket.ResultCallback {

    public abstract void onAnswer(QpsDCVM_jewelhunter.ActionMessage answer);

    @Override
    public void onResult(model.ResponseData data) {
        onAnswer(QpsDCVM_jewelhunter.ActionMessage.of(data));
    }
}
