package websocket;

/** The server's answer to a WebSocket upgrade (OkHttp's response; null when there was none). */
public class Response {
    public final okhttp3.Response raw;

    public Response(okhttp3.Response raw) {
        this.raw = raw;
    }
}
