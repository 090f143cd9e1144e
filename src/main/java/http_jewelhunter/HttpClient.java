package http_jewelhunter;

import okhttp3.OkHttpClient;

/** The HTTP client of the callers, handed on to OkHttp; all clients share one OkHttp pool. */
public class HttpClient {
    private static final OkHttpClient OK_HTTP = new OkHttpClient();

    public HttpCall newCall(HttpRequest request) {
        return new HttpCall(OK_HTTP.newCall(request.request));
    }
}
