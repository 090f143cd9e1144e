/*
 * Checks that the shared Gson from JsonMapper maps the app's JSON envelopes both ways: server
 * config and price payloads are parsed into nested objects, and a product request is written out
 * in full. The price payloads use opaque key strings, so these tests pin which key fills which
 * field; renaming a field or its serialized name makes them fail.
 */
package model;

import static org.junit.Assert.assertEquals;

import com.appsflyer.JsonMapper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import request.ProductListRequest;
import response.OrderInfo;
import responses.ConfigResponse;

@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {
    private final Gson json = JsonMapper.gson();

    @Test
    public void serverConfigAndPricesParse() {
        ConfigResponse config = json.fromJson("{\"code\":0,\"data\":{\"products\":[{\"id\":7,\"product\":{\"productId\":\"gems\"}}],"
                + "\"subscriptions\":[]}}", ConfigResponse.class);
        assertEquals("gems", config.data.products.get(0).product.productId);
        assertEquals(7, config.data.products.get(0).id);

        // One price entry, used both inside the list payload and as ExtendedResponse's data; the
        // assertions below show which key fills currency, amount, symbol and id.
        String price = "{\"2de97750022a9350176182649\":\"$\",\"ba10951457ea12cb176182649\":1.99,"
                + "\"4359f687a05263469363ce6c8a335bbc176182649\":\"USD\",\"b19df842c03e996a176182649\":3}";
        // The list under the first data key lands in data.prices and the separate numeric key in
        // data.status, which must read 1.
        PriceResponse prices = json.fromJson("{\"data\":{\"91237cc8ed26b94d9ea3d85bb9032629176182649\":[" + price + "],"
                + "\"3df89798f3f290ad176182649\":1}}", PriceResponse.class);
        PriceResponse.PriceInfo first = prices.data.prices.get(0);
        assertEquals("USD", first.currency);
        // Delta 0 works because the parsed 1.99 becomes the same float as the literal 1.99f.
        assertEquals(1.99f, first.amount, 0);
        assertEquals(1, prices.data.status);
        // ExtendedResponse's payload is a PriceInfo under the same keys
        ExtendedResponse extended = json.fromJson("{\"data\":" + price + "}", ExtendedResponse.class);
        assertEquals("$", extended.data.symbol);
        assertEquals(3, extended.data.id);
    }

    @Test
    public void requestAndOrderEnvelopesKeepTheirFieldNames() {
        ProductListRequest request = new ProductListRequest();
        request.data.title = "gems";
        request.data.quantity = 2;
        // Fields that were never set are still written (type empty, price 0.0, count 0), so the
        // whole string is compared and any added, renamed or reordered field breaks it.
        assertEquals("{\"type\":\"\",\"data\":{\"title\":\"gems\",\"price\":0.0,\"quantity\":2,\"count\":0}}", json.toJson(request));

        OrderInfo order = json.fromJson("{\"id\":5,\"status\":3,\"detail\":{\"label\":\"gems\"}}", OrderInfo.class);
        assertEquals(3, order.status);
        assertEquals("gems", order.detail.label);
    }
}
