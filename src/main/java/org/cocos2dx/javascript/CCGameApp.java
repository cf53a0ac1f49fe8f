/*
 * Application subclass that starts the SDKs in two phases: attachBaseContext hands the application
 * to HbAdEntry and ControlCenter.initDex, then onCreate initializes UMConfigure, HbAdEntry and
 * ControlCenter.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.hb.api.HbAdEntry;
import com.nma.util.ControlCenter;
import com.umeng.commonsdk.UMConfigure;

public class CCGameApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        HbAdEntry.attachBaseContext(this);
        ControlCenter.initDex(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();

        UMConfigure.init(this, 1,null);
        HbAdEntry.onApplicationCreate();
        ControlCenter.init(this);
    }
}
