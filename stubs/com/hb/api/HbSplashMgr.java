// Stand-in for the ad SDK's splash manager (an ad service is not rebuilt here): the splash plays at
// once, then its activity finishes and uncovers the game.
package com.hb.api;

import android.app.Activity;
import android.content.Intent;

import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class HbSplashMgr {
    private static final HbSplashMgr INSTANCE = new HbSplashMgr();
    Activity activity;
    private IHbAdListener listener;
    private String entryClassName;

    public static HbSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHbAdListener listener) {
        this.listener = listener;
    }

    /** The activity opened after the splash; null opens none. */
    public void setSplashEntryClsNm(String name) {
        entryClassName = name;
    }

    public void showSplash(String id) {
        if (id.isEmpty()) {
            listener.onAdFailed(new HbAdError("splash failed: no placement id"));
        } else {
            listener.onAdReady();
            listener.onAdShow();
            listener.onAdDismissed();
        }
        if (entryClassName != null) {
            activity.startActivity(new Intent().setClassName(activity, entryClassName));
        }
        activity.finish();
    }
}
