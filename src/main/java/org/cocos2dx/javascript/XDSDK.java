/*
 * Bridges the Cocos JavaScript game to the Hb ad SDK. init registers the activity with HbAdEntry
 * and builds one HbAd per type (interstitial, reward video, full video, banner, feed and infeed)
 * in static fields, so the static show, load and visibility methods need no instance. Ad results
 * return to the game as JavaScript strings that SendMsg2JS evaluates on the GL thread, and the
 * reward message carries the position last passed to showVideoAd. The lifecycle methods forward
 * pause, resume, stop, result and permission events, and onDestroy releases every ad and sets each
 * field back to null.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.hb.api.HbAd;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class XDSDK extends SDKClass  {

    /**
     * Static, so a second init on the same activity reuses these ads; onDestroy clears them.
     */
    public static HbAd hbVideoAd = null;
    /**
     * Full-screen video ad; a dismissal reloads it, and a failure reports PlayVideoAdFailed to the
     * game, as the reward video does.
     */
    public  static HbAd hbFullVideoAd = null;

    /**
     * The activity passed to init; each ad and each HbAdEntry call casts it to Activity or
     * AppActivity.
     */
    private Context context;
    /**
     * Static copy of the activity used by SendMsg2JS; it is null until init, so a message sent
     * before init throws NullPointerException.
     */
    private static AppActivity app;

    /**
     * The banner, interstitial, infeed and feed listeners only log, so their failures and
     * dismissals never reach the game.
     */
    public static HbAd hbBannerAd = null;
    public static HbAd hbInterstitialAd = null;
    public static HbAd hbInfeedAd = null;
    public static HbAd hbFeedAd = null;


    /**
     * Time in milliseconds of the last reload started by showVideoAd; starting at 0 lets the first
     * not-ready call reload at once.
     */
    private static long mTime = 0l;
    /**
     * Same throttle timestamp as mTime, used only by showFullVideoAd.
     */
    private static long mFTime = 0l;
    /**
     * Last position passed to showVideoAd; onAdReward and the DelayShowVideo message read it, so a
     * newer showVideoAd call replaces it before the earlier reward arrives.
     */
    private static int adPosition = 0;

    /**
     * Each Init method builds its ad only when its static field is null, so a second init reuses
     * ads bound to the first activity; of the six, only the reward video is loaded here.
     */
    public void init(Context context) {
        this.context = context ;
        app = ((AppActivity)this.context);

        // Registers the activity with the SDK before any HbAd is created for it.
        HbAdEntry.onActivityCreate((AppActivity)this.context);

        InitInterstitialAd();
        InitVideoAd();
        InitFullVideoAd();
        InitBannerAd();
        InitFeedAd();
        InitInfeedAd();
    }



    private void InitBannerAd() {
        if (hbBannerAd == null) {
            hbBannerAd = new HbAd((Activity) this.context, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("banner ad show");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Ut.logD("banner show fail:" + error.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("banner ad ready");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("banner ad click");
                }

                @Override
                public void onAdReward() {
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("banner ad dismiss");
                }
            }, HbAdType.BANNER);
        }
    }


    private void InitFeedAd() {
        if (hbFeedAd == null) {
            hbFeedAd = new HbAd((Activity) this.context, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("feed ad show");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Ut.logD("feed show fail:" + error.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("feed ad ready");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("feed ad click");
                }

                @Override
                public void onAdReward() {
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("feed ad dismiss");
                }
            }, HbAdType.FEED);
        }
    }

    /**
     * Unlike the reward video, this ad is not loaded at init; its first load comes from
     * showFullVideoAd or from loadFullVideoAd.
     */
    private void InitFullVideoAd() {
        if (hbFullVideoAd == null) {
            hbFullVideoAd = new HbAd((Activity) this.context,new IHbAdListener() {
                @Override
                public void onAdReady() {
                    Ut.logD("FullVideo onAdReady");
                }

                @Override
                public void onAdShow() {
                    Ut.logD("FullVideo onAdShow...");
                }

                @Override
                public void onAdFailed(HbAdError error) {

                    Ut.logD("FullVideo onAdFailed:" + error.toString());
                    // The game gets the same failure call for both video types, so its adManager
                    // cannot tell which one failed.
                    SendMsg2JS("cc.find('Canvas').getComponent('GameManager').adManager.PlayVideoAdFailed()");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("FullVideo onAdClick");
                }

                @Override
                public void onAdReward() {
                    Ut.logD("FullVideo onAdReward");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("FullVideo onAdDismissed");
                    // Reloads after dismissal so the next showFullVideoAd finds an ad ready;
                    // loadFullVideoAd skips the load when one is already ready.
                    loadFullVideoAd();
                }
            }, HbAdType.FULLVIDEO);
        }
    }

    private void InitInfeedAd() {
        if (hbInfeedAd == null) {
            hbInfeedAd= new HbAd((Activity) this.context, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("infeed ad show");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Ut.logD("infeed show fail:" + error.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("infeed ad ready");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("infeed ad click");
                }

                @Override
                public void onAdReward() {
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("infeed ad dismiss");
                }
            }, HbAdType.INFEED);
        }
    }

    /**
     * Uses HbAdType.INTERSTIAL as the type for this ad.
     */
    private void InitInterstitialAd() {
        if (hbInterstitialAd == null) {
            hbInterstitialAd = new HbAd((Activity) this.context, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("insert ad show");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Ut.logD("insert show fail:" + error.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("insert ad ready");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("insert ad click");
                }

                @Override
                public void onAdReward() {
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("insert ad dismiss");
                }
            }, HbAdType.INTERSTIAL);
        }
    }

    private void InitVideoAd() {
        if (hbVideoAd == null) {
            hbVideoAd = new HbAd((Activity) this.context,new IHbAdListener() {

                @Override
                public void onAdShow() {
                    Ut.logD("Video onAdShow...");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Ut.logD("Video onAdFailed:" + error.toString());
                    // Any load or show failure tells the game, which lets it handle the lack of a
                    // reward.
                    SendMsg2JS("cc.find('Canvas').getComponent('GameManager').adManager.PlayVideoAdFailed()");
                }

                @Override
                public void onAdReady() {
                    Ut.logD("Video onAdReady");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("Video onAdClick");
                }

                @Override
                public void onAdReward() {
                    Ut.logD("Video onAdReward");
                    // Sends the stored position; for example, showVideoAd(2) followed by a reward
                    // evaluates adManager.NotifyVideo(2) in the game.
                    String msg = String.format("cc.find('Canvas').getComponent('GameManager').adManager.NotifyVideo(%d)",adPosition);
                    SendMsg2JS(msg);
                    Log.i(Macro.TAG,"onAdReward msg:"+msg);
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("Video onAdDismissed");
                    // Reloads after every dismissal, rewarded or not, so the next show can find an
                    // ad ready.
                    loadVideoAd();
                }
            }, HbAdType.REWARDVIDEO);
        }

        Ut.logD("加载视频广告...");
        // Runs on every init because it sits outside the null check, so a reused ad is asked to
        // load again.
        hbVideoAd.loadAd(Macro.VideoID);
    }

    /**
     * Cocos2dxJavascriptJavaBridge.evalString is posted to the GL thread with runOnGLThread, so
     * SDK callbacks on other threads never run it directly.
     */
    public static void SendMsg2JS(String str) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    /**
     * Loads only when no ad is ready. Throws NullPointerException if init never ran or onDestroy
     * cleared the ad.
     */
    public static void loadVideoAd() {
        if (!hbVideoAd.isReady()) {
            hbVideoAd.loadAd(Macro.VideoID);
        }
    }



    /**
     * Like loadVideoAd, this throws NullPointerException before init or after onDestroy; it loads
     * with Macro.FullVideoID.
     */
    public static void loadFullVideoAd(){
        if (!hbFullVideoAd.isReady()) {
            hbFullVideoAd.loadAd(Macro.FullVideoID);
        }
    }

    /**
     * Each show method does nothing when its ad is null, before init or after onDestroy; here the
     * if guards only the showAd statement after it.
     */
    public static void showBanner(){
        Ut.logD("展示横幅广告---->");
        if(hbBannerAd != null)
        hbBannerAd.showAd(Macro.BannerID);
    }

    public static void showInfeedAd(){
        Ut.logD("展示贴片广告---->");
        if(hbInfeedAd != null) {
            hbInfeedAd.showAd(Macro.InfeedID);
        }
    }
    public static void showFeedAd(){
        Ut.logD("展示feed广告---->");
        if(hbFeedAd != null)
        hbFeedAd.showAd(Macro.FeedID);
    }

    public static void showInterstitialAd(){
        if(hbInterstitialAd != null){
            Ut.logD("展示插屏---->");
            hbInterstitialAd.showAd(Macro.InterstitialID);
        }
    }

    /**
     * The visibility methods toggle an existing ad view and do nothing when the field is null.
     */
    public static void setBannerVisibility() {
        if(hbBannerAd != null){
            hbBannerAd.setVisibility(true);
        }
    }
    public static void setBannerInvisibility() {
        if(hbBannerAd != null) {
            hbBannerAd.setVisibility(false);
        }
    }
    public static void setInfeedVisibility() {
        if(hbInfeedAd != null) {
            hbInfeedAd.setVisibility(true);
        }

    }

    public static void setFeedVisibility() {
        if(hbFeedAd != null) {
            Log.i(Macro.TAG,"显示被隐藏的广告view..... 1");
            hbFeedAd.setVisibility(true);
            Log.i(Macro.TAG,"显示被隐藏的广告view..... 1.1");
        }
    }
    public static void setInfeedInvisibility() {
        if(hbInfeedAd != null) {
            hbInfeedAd.setVisibility(false);
        }
    }
    public static void setFeedInvisibility() {
        if(hbFeedAd != null) {
            Log.i(Macro.TAG,"显示被隐藏的广告view..... 2");
            hbFeedAd.setVisibility(false);
            Log.i(Macro.TAG,"显示被隐藏的广告view..... 2.2");
        }
    }
    /**
     * adPosition is stored even when the ad is null, so a later reward reports the newest
     * position. When the ad is not ready, at most one reload starts in each 3-second window, and
     * any other call asks the game to retry through DelayShowVideo.
     */
    public static void showVideoAd(int position){
        adPosition = position;
        if(hbVideoAd != null) {
            if(hbVideoAd.isReady()) {
                Ut.logD("展示视频广告...");
                hbVideoAd.showAd(Macro.VideoID);
            }else{
                Ut.logI("video ad is not ready");
                long cur = System.currentTimeMillis();
                // Example: a reload at cur=10000 sets mTime; a call at 11500 gives 1500, which is
                // not greater than 3000, so the game gets DelayShowVideo; a call at 13001 reloads.
                // A gap of exactly 3000 also delays.
                boolean canShowAd = (cur - mTime) > 3 * 1000;

                if (canShowAd) {
                    mTime = cur;
                    hbVideoAd.loadAd(Macro.VideoID);
                } else {
                    SendMsg2JS(String.format("cc.find('Canvas').getComponent('GameManager').adManager.DelayShowVideo(%d)",adPosition));
                }
            }
        }
    }



    /**
     * Uses the same 3-second throttle through mFTime, but a throttled call returns without telling
     * the game, so the caller gets no answer.
     */
    public static void showFullVideoAd() {
        if (hbFullVideoAd != null) {
            if(hbFullVideoAd.isReady()) {
                Ut.logD("展示全屏视频广告...");
                hbFullVideoAd.showAd(Macro.FullVideoID);
            }else{
                Ut.logI("full video ad is not ready");
                long cur = System.currentTimeMillis();
                boolean canShowAd = (cur - mFTime) > 3 * 1000;

                if(canShowAd){
                    mFTime = cur;
                    hbFullVideoAd.loadAd(Macro.FullVideoID);
                }
            }
        }
    }


    /**
     * Clears the static fields after destroy, so a later init builds every type on its new activity.
     */
    public void onDestroy(){
        // super runs first, then HbAdEntry.onDestroy, then each ad is destroyed and set to null so
        // that the Init null checks build fresh ads on the next init.
        super.onDestroy();
        HbAdEntry.onDestroy((AppActivity)this.context);
        if (hbBannerAd != null) {
            hbBannerAd.onDestroy();
            hbBannerAd = null;
        }
        if (hbInterstitialAd != null) {
            hbInterstitialAd.onDestroy();
            hbInterstitialAd = null;
        }
        if (hbVideoAd != null) {
            hbVideoAd.onDestroy();
            hbVideoAd = null;
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onDestroy();
            hbInfeedAd = null;
        }
        if (hbFeedAd != null) {
            hbFeedAd.onDestroy();
            hbFeedAd = null;
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onDestroy();
            hbFullVideoAd = null;
        }
    }

    /**
     * Passes the result to HbAdEntry after super, with the arguments unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HbAdEntry.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes permission results to HbAdEntry after super, so the SDK sees the grants it asked for.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HbAdEntry.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * onPause, onResume and onStop each call super and then forward to every non-null ad in the
     * same fixed order, skipping ads that were never built or were destroyed.
     */
    public void onPause() {
        super.onPause();
        if (hbBannerAd != null) {
            hbBannerAd.onPause();
        }
        if (hbInterstitialAd != null) {
            hbInterstitialAd.onPause();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onPause();
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onPause();
        }
        if (hbFeedAd != null) {
            hbFeedAd.onPause();
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onPause();
        }
    }

    public void onResume(){
        super.onResume();
        if (hbBannerAd != null) {
            hbBannerAd.onResume();
        }
        if (hbInterstitialAd != null) {
            hbInterstitialAd.onResume();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onResume();
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onResume();
        }
        if (hbFeedAd != null) {
            hbFeedAd.onResume();
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onResume();
        }
    }

    public void onStop() {
        super.onStop();
        if (hbBannerAd != null) {
            hbBannerAd.onStop();
        }
        if (hbInterstitialAd != null) {
            hbInterstitialAd.onStop();
        }
        if (hbVideoAd != null) {
            hbVideoAd.onStop();
        }
        if (hbInfeedAd != null) {
            hbInfeedAd.onStop();
        }
        if (hbFeedAd != null) {
            hbFeedAd.onStop();
        }
        if (hbFullVideoAd != null) {
            hbFullVideoAd.onStop();
        }
    }
}
