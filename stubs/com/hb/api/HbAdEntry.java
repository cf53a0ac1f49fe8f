// Stand-in for the ad SDK's entry points (an ad service is not rebuilt here): each logs what it is
// given.
package com.hb.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hbsdk.Ut;

import java.util.Arrays;

public class HbAdEntry {
    public static void attachBaseContext(Context context) {
        Ut.logI("HbAdEntry.attachBaseContext " + context);
    }

    public static void onApplicationCreate() {
        Ut.logI("HbAdEntry.onApplicationCreate");
    }

    public static void onActivityCreate(Activity activity) {
        Ut.logI("HbAdEntry.onActivityCreate " + activity);
    }

    public static void onDestroy(Activity activity) {
        Ut.logI("HbAdEntry.onDestroy " + activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Ut.logI("HbAdEntry.onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Ut.logI("HbAdEntry.onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
