/*
 * BaseResponse for an order info request, with an untyped payload.
 */
package responses;

import net.BaseResponse;

public class OrderInfoResponse extends BaseResponse<Object> {
}
