// Stand-in for the channel SDK's callback (the channel SDK is not served).
package com.nma.pay.callback;

public interface ExitCallback {
    void onCancelExit();

    void onConfirmExit();
}
