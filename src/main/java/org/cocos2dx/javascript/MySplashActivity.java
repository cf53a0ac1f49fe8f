/*
 * Splash screen built on HbSplashActivity. On creation it registers a listener with the
 * HbSplashMgr singleton, clears the splash entry class name, and then shows the splash for
 * Macro.SPLASHID. The listener only logs show, failure, ready, click and dismiss events, and its
 * reward callback does nothing, so no splash outcome is passed on.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hb.api.HbSplashActivity;
import com.hb.api.HbSplashMgr;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class MySplashActivity extends HbSplashActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must finish before showSplash so the activity is set up when the splash
        // manager uses it.
        super.onCreate(savedInstanceState);

        showSplash();
    }

    private void showSplash() {
        // The listener is registered before showSplash so that the events of this showing reach
        // it.
        HbSplashMgr.getInstance().createSplash(new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("Splash onAdShow...");
            }

            @Override
            public void onAdFailed(HbAdError e) {
                Ut.logD("Splash show fail:" + e.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                Ut.logD("Splash onAdClick...");
            }

            @Override
            public void onAdReward() {
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Splash onAdDismissed...");
            }
        });
        // 如果要关闭内置闪屏页面，需要启用此行。
        HbSplashMgr.getInstance().setSplashEntryClsNm(null);

        // 展示闪屏
        Ut.logD("展示闪屏---->");
        // Runs last, after the listener and the entry class name are set on the same manager
        // instance.
        HbSplashMgr.getInstance().showSplash(Macro.SPLASHID);
    }
}
