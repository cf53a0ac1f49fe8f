// Stand-in for the Cocos engine's JavaScript bridge: it stands for the game's scripts by logging
// each script that the app sends them.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 0;
    }
}
