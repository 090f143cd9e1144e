package H1llsxG_jewelhunter;

/** The result of a request as the game reads it. */
public class RequestResult {
    public static class Status {
        public int status;
        public String type;
        public int mWnxM9M_jewelhunter;
        public String wq7yhLw_jewelhunter;
    }
}
