package DorriTix;

/** The session tracker's prefs: Ralbenix.AppUtils. */
public class hif4iEq_jewelhunter_2 extends Ralbenix.AppUtils {
}
