package alneto;

/** Time and prefs: Ralbenix.AppUtils. */
class CommonUtils extends Ralbenix.AppUtils {
}
