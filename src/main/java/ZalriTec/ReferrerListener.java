/*
 * Callback that receives the referrer string once it has been saved.
 */
package ZalriTec;

public interface ReferrerListener {

    void onReferrerReceived(String referrer);
}
