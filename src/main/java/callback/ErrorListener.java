/*
 * Callback invoked with no arguments when an error is reported.
 */
package callback;

public interface ErrorListener {
    void onError();
}
