// Stand-in for the ad SDK's ad (an ad service is not rebuilt here): a load answers on the main
// thread, a show plays at once, and the banner, feed and infeed kinds show a plain coloured view.
package com.hb.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class HbAd {
    private final Activity activity;
    private final IHbAdListener listener;
    private final HbAdType type;
    private boolean ready;
    private View view;

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    /** Answers later on the main thread, as a network load would. */
    public void loadAd(String id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id.isEmpty()) {
                listener.onAdFailed(new HbAdError(type + " load failed: no placement id"));
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        if (id.isEmpty()) {
            listener.onAdFailed(new HbAdError(type + " show failed: no placement id"));
            return;
        }
        listener.onAdShow();
        switch (type) {
            case BANNER:
            case FEED:
            case INFEED:
                showView();
                return;
            case REWARDVIDEO:
                listener.onAdReward();
                break;
            default:
                break;
        }
        ready = false;
        listener.onAdDismissed();
    }

    /** One solid block a kind: a blue banner at the bottom, a green feed in the middle, a purple infeed on top. */
    private void showView() {
        if (view == null) {
            TextView placeholder = new TextView(activity);
            placeholder.setText(type + " AD");
            placeholder.setTextColor(Color.WHITE);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(type == HbAdType.BANNER ? 0xFF1565C0 : type == HbAdType.FEED ? 0xFF2E7D32 : 0xFF6A1B9A);
            placeholder.setTag(type);
            int gravity = type == HbAdType.BANNER ? Gravity.BOTTOM : type == HbAdType.FEED ? Gravity.CENTER : Gravity.TOP;
            activity.addContentView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150, gravity));
            view = placeholder;
        }
        view.setVisibility(View.VISIBLE);
    }

    public void setVisibility(boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
