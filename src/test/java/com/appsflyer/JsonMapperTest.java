/*
 * Checks the Gson instance from JsonMapper.gson(). A list of StoreProduct objects survives a round
 * trip, and field names on Named follow their annotations.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMapperTest {

    /**
     * first is keyed "k1" by JsonKey. The expected JSON shows that second, whose JsonField names
     * nothing, keeps its Java field name "second".
     */
    static class Named {
        @annotation.JsonKey("k1")
        public String first;
        @json.JsonField("")
        public String second;
    }

    @Test
    public void listsOfAnnotatedObjectsRoundTrip() {
        StoreProduct item = new StoreProduct();
        item.id = "gem_pack";
        item.KdAizKH_jewelhunter = "$0.99";
        item.type = "inapp";
        String json = JsonMapper.gson().toJson(Arrays.asList(item, new StoreProduct()));
        assertTrue(json, json.contains("\"KdAizKH_jewelhunter\":\"$0.99\""));

        // The anonymous TypeHolder subclass passes the full List<StoreProduct> type to fromJson.
        // Both elements come back, the first with its id and type intact.
        List<StoreProduct> back = JsonMapper.gson().fromJson(json, new serialization.TypeHolder<List<StoreProduct>>() {}.getType());
        assertEquals(2, back.size());
        assertEquals("gem_pack", back.get(0).id);
        assertEquals("inapp", back.get(0).type);
    }

    @Test
    public void aNamedFieldTakesItsAnnotationsName() {
        Named named = new Named();
        named.first = "a";
        named.second = "b";
        assertEquals("{\"k1\":\"a\",\"second\":\"b\"}", JsonMapper.gson().toJson(named));
        assertEquals("a", JsonMapper.gson().fromJson("{\"k1\":\"a\"}", Named.class).first);
    }
}
