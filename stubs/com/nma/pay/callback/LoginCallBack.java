// Stand-in for the channel SDK's callback (the channel SDK is not served).
package com.nma.pay.callback;

public interface LoginCallBack {
    void onSuccess(String s);

    void onCancel(String s);

    void onFail(String s);
}
