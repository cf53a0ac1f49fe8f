// Stand-in for the ad SDK's log helper (the ad SDK is not served).
package com.hbsdk;

import android.util.Log;

public class Ut {
    public static final String TAG = "HbSdk";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }
}
