/*
 * Callback that is handed a reply as a messages.NetMessage.
 */
package callbacks;

import messages.NetMessage;

public interface ResponseCallback {
    void onResponse(NetMessage response);
}
