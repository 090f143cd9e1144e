/*
 * Wraps OkHttp's request builder: set url, optionally post a body, then build; OkHttp rejects a
 * malformed url at url() and a missing one at build().
 */
package http_jewelhunter;

import okhttp3.Request;

public class HttpRequest {
    final Request request;

    HttpRequest(Request request) {
        this.request = request;
    }

    public static class Builder {
        private final Request.Builder builder = new Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder post(HttpBody body) {
            builder.post(body.body);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }
}
