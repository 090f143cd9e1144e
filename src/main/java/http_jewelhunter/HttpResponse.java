/*
 * Wraps an OkHttp response as a Closeable, so try-with-resources releases its connection; the body
 * comes straight from OkHttp, which lets it be read once.
 */
package http_jewelhunter;

import java.io.Closeable;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse implements Closeable {
    private final Response response;

    HttpResponse(Response response) {
        this.response = response;
    }

    public ResponseBody body() {
        return response.body();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
