/*
 * Wraps OkHttp's request body; a content type that failed to parse leaves the body untyped.
 */
package http_jewelhunter;

import okhttp3.RequestBody;

public class HttpBody {
    final RequestBody body;

    HttpBody(RequestBody body) {
        this.body = body;
    }

    public static HttpBody create(ContentType type, String content) {
        return new HttpBody(RequestBody.create(content, type.mediaType));
    }
}
