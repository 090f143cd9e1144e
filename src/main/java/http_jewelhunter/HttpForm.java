/*
 * A form-encoded request body; its Builder always builds one with no fields.
 */
package http_jewelhunter;

import okhttp3.FormBody;

/** A form-encoded body. */
public class HttpForm extends HttpBody {
    HttpForm(FormBody body) {
        super(body);
    }

    public static class Builder {
        public HttpForm build() {
            return new HttpForm(new FormBody.Builder().build());
        }
    }
}
