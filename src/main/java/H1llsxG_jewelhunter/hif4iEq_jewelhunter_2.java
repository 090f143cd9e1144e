package H1llsxG_jewelhunter;

/** Item list entries as the game reads them. */
public class hif4iEq_jewelhunter_2 {
    public static class dTAbUes_jewelhunter_2 {
        public int id;
        public String POshCsl_jewelhunter;
        public String h5WH5rn_jewelhunter;
    }

    public static class raldaLio_2 {
    }
}
