package DorriTix;

/** The module's prefs and HTTP helper: Ralbenix.AppUtils. */
class SdkUtils extends Ralbenix.AppUtils {
}
