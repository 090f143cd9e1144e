/*
 * BaseResponse for a purchase request, with an untyped payload.
 */
package responses;

import net.BaseResponse;

public class PurchaseResponse extends BaseResponse<Object> {
}
