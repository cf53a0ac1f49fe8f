/*
 * Holds the log tag shared by the SDK wrappers and the ad placement IDs that XDSDK and
 * MySplashActivity pass to their load and show calls.
 */
package org.cocos2dx.javascript;

public class Macro {
    //TAG
    public static final String TAG = "996.ICU";

    public static final String SPLASHID = "100000901";
    public static final String BannerID = "100000902";
    public static final String FeedID = "100000903";
    public static final String InterstitialID = "100000904";
    public static final String VideoID = "100000905";
    public static final String FullVideoID = "";
    public static final String InfeedID = "";
}
