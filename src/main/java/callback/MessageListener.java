/*
 * Callback handed a text message as a plain string.
 */
package callback;

public interface MessageListener {
    void onMessage(String message);
}
