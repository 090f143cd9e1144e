package H1llsxG_jewelhunter;

/** An item as the game reads it. */
public class dalvoMex_2 {
    public static class dTAbUes_jewelhunter_2 {
        public int id;
        public int mWnxM9M_jewelhunter;
        public String type;
        public float YCnCszd_jewelhunter;
        public String jyCsgwN_jewelhunter;
        public String SNIXPzi_jewelhunter;
        public String dlgln1y_jewelhunter;
    }
}
