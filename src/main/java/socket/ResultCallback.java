/*
 * Single-method callback that takes a ResponseData result.
 */
package socket;

import model.ResponseData;

public interface ResultCallback {
    void onResult(ResponseData data);
}
