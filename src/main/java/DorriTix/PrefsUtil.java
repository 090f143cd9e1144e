/*
 * Gives the helpers inherited unchanged from Ralbenix.AppUtils a package-local name.
 */
package DorriTix;

class PrefsUtil extends Ralbenix.AppUtils {
}
