/*
 * BaseResponse for an order request, with an untyped payload.
 */
package responses;

import net.BaseResponse;

public class OrderResponse extends BaseResponse<Object> {
}
