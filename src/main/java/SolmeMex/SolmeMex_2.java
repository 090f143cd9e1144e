package SolmeMex;

/** The ad facade ads.AdManager under the name the engine side (EllaTec) and the remote config (WelveMex) call. */
public class SolmeMex_2 {
    public static ads.AdManager IGYHAOs_jewelhunter() {
        return ads.AdManager.getInstance();
    }
}
