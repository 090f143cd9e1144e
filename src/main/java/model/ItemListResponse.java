/*
 * Models a response whose data is a list of Item records, each with two int fields, rank and id.
 * The list stays null until it is assigned.
 */
package model;

import annotation.JsonKey;
import java.util.List;
import net.BaseResponse;

public class ItemListResponse extends BaseResponse<ItemListResponse.Data> {

    public static class Item {
        @JsonKey("87190448687e1c4f176182649")
        public int rank;

        @JsonKey("b19df842c03e996a176182649")
        public int id;
    }

    public static class Data {
        @JsonKey("2b75533ef0304e1e176182649")
        public List<Item> items;
    }
}
