package pNFBqYW_jewelhunter;

import java.util.List;

/** The request for the item list. */
public class ItemListRequest extends model.RequestData {
    public List<String> xJ3cfhF_jewelhunter;
}
