package http_jewelhunter;

import java.io.IOException;

import okhttp3.Call;

/** One request ready to run, now or in the background. */
public class HttpCall {
    private final Call call;

    HttpCall(Call call) {
        this.call = call;
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    public void enqueue(HttpCallback callback) {
        call.enqueue(callback);
    }
}
