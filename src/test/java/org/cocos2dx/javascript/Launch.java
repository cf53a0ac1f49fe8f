package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a tap on its launcher icon would: the application, the launcher activity and
 * the splash that it opens. Not part of the test run; see README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void tapLauncherIcon() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppActivity game = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
        Robolectric.buildActivity(MySplashActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }
}
