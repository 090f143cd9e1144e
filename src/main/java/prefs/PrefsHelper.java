package prefs;

/** The name its callers use for EltaLin.PrefsHelper. */
public class PrefsHelper extends EltaLin.PrefsHelper {
}
