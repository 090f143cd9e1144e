package SolmeMex;

/** Hands the ad facade ads.AdManager to the engine side (EllaTec) and the remote config (WelveMex). */
public class AdFacade {
    public static ads.AdManager adManager() {
        return ads.AdManager.getInstance();
    }
}
