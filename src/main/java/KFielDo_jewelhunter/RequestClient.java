package KFielDo_jewelhunter;

/** The request client: sends a named request over the game socket (client.EventSender) and hands on its answer. */
public class RequestClient {
    private static final RequestClient INSTANCE = new RequestClient();

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    public boolean send(String route, model.RequestData request, MTr5od1_jewelhunter.RequestCallback callback) {
        return client.EventSender.getInstance().sendEvent(route, request, callback);
    }
}
