package http_jewelhunter;

import okhttp3.Callback;

/** The answer of an enqueued call: OkHttp's onResponse / onFailure. */
public interface HttpCallback extends Callback {
}
