/*
 * Uses the fields of PriceResponse.PriceInfo, unchanged, as the data of its own response type.
 */
package model;

import net.BaseResponse;

public class ExtendedResponse extends BaseResponse<ExtendedResponse.Data> {

    public static class Data extends PriceResponse.PriceInfo {}
}
