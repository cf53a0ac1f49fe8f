// Stand-in for the ad SDK's ad kinds (the ad SDK is not served).
package com.hb.api;

public enum HbAdType {
    BANNER, FEED, INFEED, INTERSTIAL, REWARDVIDEO, FULLVIDEO
}
