/*
 * Maps the item-list reply: its data holds a list of entries, each with an int id and two string
 * fields.
 */
package zalvaZa;

import java.util.List;

/** The server's answer with the item list. */
public class ItemListResponse extends QpsDCVM_jewelhunter.ApiResponse<ItemListResponse.Data> {
    public static class Data {
        public List<Entry> jWzHPwz_jewelhunter;
    }

    public static class Entry {
        public int id;
        public String W3iYG1s_jewelhunter;
        public String crm5BM9_jewelhunter;
    }
}
