/*
 * Callback that is handed a protocol.Responses.Response object.
 */
package callback;

import protocol.Responses;

public interface ResponseCallback {
    void onResponse(Responses.Response response);
}
