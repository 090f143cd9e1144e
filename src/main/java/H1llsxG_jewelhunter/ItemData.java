/*
 * Plain holder for one item's fields (an int id, a second int, a type string, a float and three
 * more strings), with no logic.
 */
package H1llsxG_jewelhunter;

/** An item as the game reads it. */
public class ItemData {
    public static class Item {
        public int id;
        public int mWnxM9M_jewelhunter;
        public String type;
        public float YCnCszd_jewelhunter;
        public String jyCsgwN_jewelhunter;
        public String SNIXPzi_jewelhunter;
        public String dlgln1y_jewelhunter;
    }
}
