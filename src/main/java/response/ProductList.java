/*
 * Holds a list of Item entries with seqNo and label; Item is non-static and needs an enclosing
 * ProductList.
 */
package response;

import json.JsonField;

import java.util.List;

public class ProductList {

    @JsonField("")
    public List<Item> items;

    public class Item {

        @JsonField("")
        public long seqNo;

        @JsonField("")
        public String label;
    }
}
