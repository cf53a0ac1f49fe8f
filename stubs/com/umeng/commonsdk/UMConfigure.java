// Replacement for Umeng's configuration (its SDK line is not served and its servers can't be
// reached): every call is recorded in the app's log under TAG, with its values.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final String TAG = "UMLog";

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + context + " deviceType=" + deviceType + " pushSecret=" + pushSecret);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.i(TAG, "setProcessEvent " + enabled);
    }
}
