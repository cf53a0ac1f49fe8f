// Stand-in for the channel SDK's callback (the channel SDK is not served).
package com.nma.pay.callback;

public interface RealNameInfoCallBack {
    void onGetRealNameInfoSuccess(boolean verified, int age);

    void onGetRealNameInfoFailed(String s);
}
