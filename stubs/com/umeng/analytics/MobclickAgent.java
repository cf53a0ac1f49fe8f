// Replacement for Umeng's analytics agent (its SDK line is not served and its servers can't be
// reached): every call is recorded in the app's log under UMConfigure.TAG, with its values.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    protected static void record(String call) {
        Log.i(UMConfigure.TAG, call);
    }

    public static void onEvent(Context context, String event) {
        record("event " + event);
    }

    public static void onEventValue(Context context, String event, Map<String, String> attributes, int value) {
        record("event " + event + " value=" + value + " " + attributes);
    }

    public static void onProfileSignIn(String id) {
        record("profileSignIn " + id);
    }

    public static void onProfileSignOff() {
        record("profileSignOff");
    }

    public static void onPause(Context context) {
        record("pause " + context);
    }

    public static void onResume(Context context) {
        record("resume " + context);
    }
}
