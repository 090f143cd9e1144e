/*
 * Exposes SdkConfig's static key under a second accessor name.
 */
package DorriTix;

class AppConfig extends SdkConfig {
    static String getAppKey() {
        return getKey();
    }
}
