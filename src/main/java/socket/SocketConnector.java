/*
 * A lazily created singleton that hands the URL list to UrlBalancer and relays the balancer's
 * outcome to the caller's Callback.
 */
package socket;

import network_jewelhunter.Response;
import zalrilix.Call;
import zalrilix.UrlBalancer;

/** Connects to the best of several game server addresses, as the URL balancer picks it. */
public class SocketConnector {
    private static SocketConnector instance;

    public interface Callback {
        void onConnected(SocketConnection connection, websocket.Response response);

        void onFailed();
    }

    public static SocketConnector getInstance() {
        if (instance == null) {
            instance = new SocketConnector();
        }
        return instance;
    }

    public void connect(String[] urls, final Callback callback) {
        UrlBalancer.getInstance().start(urls, new UrlBalancer.Callback() {
            @Override
            public void onFailed() {
                // The caller learns only that connecting failed, with no reason given.
                callback.onFailed();
            }

            @Override
            public void onSuccess(Call call, Response response) {
                // The balancer's Call and Response are passed on unchanged as the connection and
                // the websocket response.
                callback.onConnected(call, response);
            }
        });
    }
}
