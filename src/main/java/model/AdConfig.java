package model;

/** The ad part of the server's config. */
public class AdConfig {

    /** One network of an SDK priority list: its name, its place and its show limit (dalvoMex.AdManager reads them). */
    public static class PriorityItem {
        public String name;
        public int priority;
        public int limit;
    }
}
