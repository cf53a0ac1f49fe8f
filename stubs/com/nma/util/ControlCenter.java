// Stand-in for the channel SDK's lifecycle hub (the channel SDK is not served): each call logs what
// it is given.
package com.nma.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ControlCenter {
    public static final String TAG = "NmaSdk";

    public static void initDex(Context context) {
        Log.i(TAG, "ControlCenter.initDex " + context);
    }

    public static void init(Context context) {
        Log.i(TAG, "ControlCenter.init " + context);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "ControlCenter.onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "ControlCenter.onDestroy " + activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "ControlCenter.onNewIntent " + activity + " " + intent);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "ControlCenter.onPause " + activity);
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "ControlCenter.onRestart " + activity);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "ControlCenter.onResume " + activity);
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "ControlCenter.onStart " + activity);
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "ControlCenter.onStop " + activity);
    }
}
