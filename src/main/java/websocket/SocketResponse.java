/*
 * Wraps an OkHttp response; only this package can construct one.
 */
package websocket;

public class SocketResponse extends Response {
    SocketResponse(okhttp3.Response raw) {
        super(raw);
    }
}
