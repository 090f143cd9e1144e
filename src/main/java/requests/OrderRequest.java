/*
 * Request body that names a payment by its numeric payId.
 */
package requests;

public class OrderRequest {
    public long payId;
}
