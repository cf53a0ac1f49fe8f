/*
 * Runs the game's activity and passes each lifecycle, result and permission callback to three
 * SDKClass bridges, XDSDK, MARSSDK and UMENGSDK. Every hook except onBackPressed calls super first
 * and then walks the bridges in array order. onCreate gives each bridge this activity through init
 * and then starts MySplashActivity over itself.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the launcher. It inits the ad, channel and analytics bridges, opens the
 * splash over itself and hands every lifecycle call on to the bridges.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Package-private, and the tests call the bridges through these fields, as activity.marssdk
     * and activity.umengsdk.
     */
    final XDSDK xdsdk = new XDSDK();
    final MARSSDK marssdk = new MARSSDK();
    final UMENGSDK umengsdk = new UMENGSDK();
    /**
     * The array order is the order in which every hook reaches the bridges: XDSDK first, UMENGSDK
     * last. A bridge held in a field but left out of this array would get no calls.
     */
    private final SDKClass[] sdks = {xdsdk, marssdk, umengsdk};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (SDKClass sdk : sdks) {
            sdk.init(this);
        }
        // The splash is started only after all three init calls have returned. The tests read it
        // back with getNextStartedActivity.
        startActivity(new Intent(this, MySplashActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (SDKClass sdk : sdks) {
            sdk.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (SDKClass sdk : sdks) {
            sdk.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (SDKClass sdk : sdks) {
            sdk.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (SDKClass sdk : sdks) {
            sdk.onRestart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (SDKClass sdk : sdks) {
            sdk.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (SDKClass sdk : sdks) {
            sdk.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (SDKClass sdk : sdks) {
            sdk.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (SDKClass sdk : sdks) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (SDKClass sdk : sdks) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Back belongs to the bridges: MARSSDK's exit prompt decides whether the game ends. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not finish the activity by itself.
        // Only what the bridges' onBackPressed do takes effect.
        for (SDKClass sdk : sdks) {
            sdk.onBackPressed();
        }
    }
}
