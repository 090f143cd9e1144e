package H1llsxG_jewelhunter;

/** Item list entries as the game reads them. */
public class ItemListData {
    public static class Entry {
        public int id;
        public String POshCsl_jewelhunter;
        public String h5WH5rn_jewelhunter;
    }

    public static class GroupEntry {
    }
}
