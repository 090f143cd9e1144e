/*
 * Hands an OkHttp response to websocket.Response under the name this package's listeners use.
 */
package network_jewelhunter;

public class Response extends websocket.Response {
    public Response(okhttp3.Response raw) {
        super(raw);
    }
}
