/*
 * Holds one static flag, false until AnalyticsAgent.setAutomaticPage writes it.
 */
package DorriTix;

class PageSettings {
    static boolean automaticPage;
}
