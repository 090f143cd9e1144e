/*
 * Exposes setup, ID, preload, open and close calls for video, banner and interstitial ads. Every
 * method here has an empty body, so each call returns at once without loading, showing or storing
 * anything. Callers can therefore invoke them in any order, and any IDs passed in, such as to
 * setVideoID or openBanner(String), are ignored.
 */
package com.garvibex.jewelhunter.utils;

import android.app.Application;

public class ToponUtil {



    public static void initActivities() {

    }

    public static void setVideoID(String strPingid){

    }

    public static void preloadVideo() {
    }

    public static void preloadVideo(String videoId) {
    }

    public static void openVideo() {
    }
    public static void setBannerID(String strPingid){

    }
    public static void preloadBanner() {
    }

    public static void openBanner() {

    }

    public static void openBanner(String bannerId) {

    }

    public static void closeBanner() {

    }

    public static void initTopOnSdk(Application app, String appId, String appKey) {

    }

    public static void setIntersID(String strPingid){

    }

    public static void preloadInters() {

    }

    public static void loadInters() {

    }

    public static void loadInters(String id) {

    }

    public static void openInters() {

    }

}
