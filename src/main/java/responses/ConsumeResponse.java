/*
 * BaseResponse for a consume request, with an untyped payload.
 */
package responses;

import net.BaseResponse;

public class ConsumeResponse extends BaseResponse<Object> {
}
