// Stand-in for the channel SDK (sign-in and real-name services are not rebuilt here): nobody is
// signed in or verified, and the exit prompt is a plain dialog.
package com.nma.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.nma.pay.callback.ExitCallback;
import com.nma.pay.callback.LoginCallBack;
import com.nma.pay.callback.RealNameInfoCallBack;

import java.util.Map;

public class MtPay {
    public static void start(Activity activity) {
        Log.i(ControlCenter.TAG, "MtPay.start " + activity);
    }

    public static void login(Activity activity, LoginCallBack callback) {
        Log.i(ControlCenter.TAG, "MtPay.login: no sign-in service, not signed in");
        callback.onFail("not signed in: no sign-in service");
    }

    public static boolean isSupportAuth(Activity activity) {
        Log.i(ControlCenter.TAG, "MtPay.isSupportAuth: true");
        return true;
    }

    public static void getRealNameInfo(Activity activity, RealNameInfoCallBack callback) {
        Log.i(ControlCenter.TAG, "MtPay.getRealNameInfo: not verified");
        callback.onGetRealNameInfoFailed("not verified: no real-name service");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> data) {
        Log.i(ControlCenter.TAG, "MtPay.reportUserGameInfoData " + data);
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(ControlCenter.TAG, "MtPay.jumpSpecialArea " + activity);
    }

    public static void exitSdk(Activity activity, ExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
                .show();
    }
}
