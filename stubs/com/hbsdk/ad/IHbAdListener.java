// Stand-in for the ad SDK's listener (the ad SDK is not served).
package com.hbsdk.ad;

public interface IHbAdListener {
    void onAdShow();

    void onAdFailed(HbAdError error);

    void onAdReady();

    void onAdClick();

    void onAdReward();

    void onAdDismissed();
}
