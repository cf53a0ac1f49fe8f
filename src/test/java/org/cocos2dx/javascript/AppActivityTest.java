/*
 * Drives AppActivity under Robolectric and checks what its bridges do mainly through the log lines
 * the SDK classes write under their tags, and also through views, dialogs and started activities.
 * Before each test, launch clears XDSDK's static ads and then builds a fresh, set-up activity. log
 * collects one tag's messages in order, and idle runs queued main-looper work, which is where ad
 * loads answer. The tests cover start-up and splash, each ad kind, lifecycle delivery, MARSSDK's
 * channel calls, the exit prompt on Back and UMENGSDK's analytics calls.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hb.api.HbAdType;
import com.hbsdk.Ut;
import com.nma.util.ControlCenter;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Every expected bridge call is this prefix plus a call such as NotifyVideo(7).
     */
    private static final String GAME = "cc.find('Canvas').getComponent('GameManager').adManager.";
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // XDSDK's ads are static and would stay bound to an earlier test's activity.
        XDSDK.hbVideoAd = XDSDK.hbFullVideoAd = XDSDK.hbBannerAd = null;
        XDSDK.hbInterstitialAd = XDSDK.hbInfeedAd = XDSDK.hbFeedAd = null;
        // setup runs create, start, resume and visible, so onCreate has already inited the bridges
        // and started the splash before any test body runs.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> log(String tag) {
        // ShadowLog keeps a tag's messages in order and is cleared between tests, so exact-list
        // asserts see only the current test's lines.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void idle() {
        // Runs every task posted to the main looper. Without it, a posted ad load has not answered
        // yet and isReady stays false.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startInitsTheSdksAndOpensTheSplash() {
        CCGameApp app = (CCGameApp) RuntimeEnvironment.getApplication();
        // Application-level calls log the CCGameApp instance and activity-level calls log the
        // activity, so each string shows which object an SDK was given.
        assertTrue(log(ControlCenter.TAG).containsAll(Arrays.asList("ControlCenter.initDex " + app, "ControlCenter.init " + app)));
        assertTrue(log(Ut.TAG).containsAll(Arrays.asList("HbAdEntry.attachBaseContext " + app, "HbAdEntry.onApplicationCreate")));
        assertTrue(log(UMConfigure.TAG).contains("init " + app + " deviceType=1 pushSecret=null"));
        assertTrue(log(ControlCenter.TAG).contains("MtPay.start " + activity));
        assertTrue(log(Ut.TAG).contains("HbAdEntry.onActivityCreate " + activity));
        // The reward video is already ready here, because the controller idled the main looper
        // during setup and ran the load posted in init.
        assertTrue(XDSDK.hbVideoAd.isReady());
        assertTrue(log(UMConfigure.TAG).contains("game init " + activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashShowsThenUncoversTheGame() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class, next).setup().get();
        List<String> events = log(Ut.TAG);
        // Searching from the ready event skips earlier lines under the same tag, such as the
        // start-up calls, and the next three lines must then be the splash events in this order.
        int ready = events.indexOf("Splash onAdReady...");
        assertTrue(ready >= 0);
        assertEquals(Arrays.asList("Splash onAdReady...", "Splash onAdShow...", "Splash onAdDismissed..."), events.subList(ready, ready + 3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rewardedVideoRewardsThePositionAndReloads() {
        XDSDK.showVideoAd(7);
        // A ready video rewards at once with one NotifyVideo carrying the position passed in. It
        // is then not ready until idle lets the next load answer.
        assertEquals(Arrays.asList(GAME + "NotifyVideo(7)"), log(Cocos2dxJavascriptJavaBridge.TAG));
        assertFalse(XDSDK.hbVideoAd.isReady());
        idle();
        assertTrue(XDSDK.hbVideoAd.isReady());
    }

    @Test
    public void videoNotReadyLoadsThenAsksTheGameToWait() {
        XDSDK.showVideoAd(1);
        XDSDK.showVideoAd(2);
        XDSDK.showVideoAd(3);
        // Without idle between the calls, the first plays, the second produces no bridge call and
        // the third asks the game to wait with DelayShowVideo(3).
        assertEquals(Arrays.asList(GAME + "NotifyVideo(1)", GAME + "DelayShowVideo(3)"), log(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void fullVideoWithoutPlacementFailsAndLoadsOnceIn3s() {
        XDSDK.showFullVideoAd();
        XDSDK.showFullVideoAd();
        idle();
        // Two shows and an idle give a single PlayVideoAdFailed line.
        assertEquals(Arrays.asList(GAME + "PlayVideoAdFailed()"), log(Cocos2dxJavascriptJavaBridge.TAG));
        XDSDK.loadFullVideoAd();
        idle();
        // The explicit load after that adds exactly one more line, so the total is 2.
        assertEquals(2, log(Cocos2dxJavascriptJavaBridge.TAG).size());
    }

    @Test
    public void bannerShowsHidesAndShowsAgain() {
        XDSDK.showBanner();
        // Ad views are found by their tag, which is their HbAdType, anywhere under the decor view.
        View banner = activity.getWindow().getDecorView().findViewWithTag(HbAdType.BANNER);
        assertEquals(View.VISIBLE, banner.getVisibility());
        XDSDK.setBannerInvisibility();
        assertEquals(View.GONE, banner.getVisibility());
        XDSDK.setBannerVisibility();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Destroying this activity and building a new one, with no reset of the static ads in
        // between, checks that showBanner then reaches the new window.
        controller.pause().stop().destroy();
        AppActivity recreated = Robolectric.buildActivity(AppActivity.class).setup().get();
        XDSDK.showBanner();
        assertEquals(View.VISIBLE, recreated.getWindow().getDecorView().findViewWithTag(HbAdType.BANNER).getVisibility());
    }

    @Test
    public void feedShowsHidesAndShowsAgain() {
        XDSDK.showFeedAd();
        View feed = activity.getWindow().getDecorView().findViewWithTag(HbAdType.FEED);
        assertEquals(View.VISIBLE, feed.getVisibility());
        XDSDK.setFeedInvisibility();
        assertEquals(View.GONE, feed.getVisibility());
        XDSDK.setFeedVisibility();
        assertEquals(View.VISIBLE, feed.getVisibility());
    }

    @Test
    public void infeedWithoutPlacementFailsAndIsLogged() {
        XDSDK.showInfeedAd();
        XDSDK.setInfeedInvisibility();
        XDSDK.setInfeedVisibility();
        assertTrue(log(Ut.TAG).stream().anyMatch(line -> line.startsWith("infeed show fail:")));
        // The failed show adds no view, so the hide and show calls have nothing to act on and the
        // lookup gives null.
        assertEquals(null, activity.getWindow().getDecorView().findViewWithTag(HbAdType.INFEED));
    }

    @Test
    public void interstitialShowsAndCloses() {
        XDSDK.showInterstitialAd();
        List<String> events = log(Ut.TAG);
        // indexOf gives -1 for a missing line, so this order check alone would pass without a show
        // line, and the next assert covers that case.
        assertTrue(events.indexOf("insert ad show") < events.indexOf("insert ad dismiss"));
        assertTrue(events.contains("insert ad show"));
    }

    @Test
    public void lifecycleReachesEverySdk() {
        // Each chained controller step runs the matching activity callback once. destroy comes
        // only in the second chain, after another pause and stop.
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        activity.onActivityResult(5, 6, null);
        activity.onRequestPermissionsResult(9, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        List<String> channel = log(ControlCenter.TAG);
        for (String call : new String[] {"Pause", "Stop", "Restart", "Start", "Resume", "NewIntent", "Destroy"}) {
            // startsWith is used because some lines, such as onNewIntent's, carry more after the
            // activity.
            assertTrue(call, channel.stream().anyMatch(line -> line.startsWith("ControlCenter.on" + call + " " + activity)));
        }
        assertTrue(channel.contains("ControlCenter.onActivityResult " + activity + " 5 6 null"));
        List<String> ads = log(Ut.TAG);
        assertTrue(ads.contains("HbAdEntry.onActivityResult 5 6 null"));
        assertTrue(ads.contains("HbAdEntry.onRequestPermissionsResult 9 [p] [0]"));
        assertTrue(ads.contains("HbAdEntry.onDestroy " + activity));
        assertTrue(log(UMConfigure.TAG).containsAll(Arrays.asList("pause " + activity, "resume " + activity)));
    }

    @Test
    public void loginAnswersNotSignedIn() {
        activity.marssdk.login();
        // login reports failure through its callback. Here only the channel's log line is checked.
        assertTrue(log(ControlCenter.TAG).contains("MtPay.login: no sign-in service, not signed in"));
    }

    @Test
    public void realNameCheckAsksOnlyWhenSupported() {
        assertTrue(activity.marssdk.isSupportAuth());
        activity.marssdk.getRealNameInfo();
        MARSSDK.InitAuth();
        // A count of exactly 2 means both the instance call and the static InitAuth reached
        // getRealNameInfo.
        assertEquals(2, log(ControlCenter.TAG).stream().filter("MtPay.getRealNameInfo: not verified"::equals).count());
    }

    @Test
    public void roleReportSendsItsEightKeys() {
        activity.marssdk.reportUserGameInfoData();
        // The report map prints as key=value pairs in one line, so each key appears followed by
        // "=".
        String report = log(ControlCenter.TAG).stream().filter(line -> line.startsWith("MtPay.reportUserGameInfoData")).findFirst().get();
        for (String key : new String[] {"roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter", "combatValue", "pointValue"}) {
            assertTrue(key, report.contains(key + "="));
        }
    }

    @Test
    public void specialAreaReachesTheChannel() {
        MARSSDK.jumpSpecialArea();
        assertTrue(log(ControlCenter.TAG).contains("MtPay.jumpSpecialArea " + activity));
    }

    @Test
    public void backShowsTheExitPromptAndCancelKeepsTheGame() {
        activity.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Cancel is the negative button. idle lets the dismissal and any posted work run before
        // the checks that the game stays.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(log(Macro.TAG).contains("失败调用"));
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void analyticsEventsAreRecorded() {
        UMENGSDK.setEvent("open");
        UMENGSDK.setEventbyDuation("play", 30);
        UMENGSDK.Test(1, "hello");
        // setEventbyDuation logs its value and a one-entry attribute map.
        assertTrue(log(UMConfigure.TAG).containsAll(Arrays.asList("event open", "event play value=30 {type=时长}")));
        assertTrue(log(Macro.TAG).contains("hello"));
    }

    @Test
    public void analyticsPlayerIsRecorded() {
        UMENGSDK umeng = activity.umengsdk;
        umeng.onProfileSignIn("u1");
        umeng.setPlayerLevel(3);
        umeng.startLevel("L1");
        umeng.finishLevel("L1");
        umeng.failLevel("L2");
        umeng.onProfileSignOff();
        assertTrue(log(UMConfigure.TAG).containsAll(Arrays.asList("profileSignIn u1", "playerLevel 3", "startLevel L1",
                "finishLevel L1", "failLevel L2", "profileSignOff")));
    }

    @Test
    public void analyticsEconomyIsRecorded() {
        UMENGSDK umeng = activity.umengsdk;
        umeng.Buy("sword", 2, 1.5);
        umeng.use("potion", 1, 0.5);
        umeng.bonus(10, 3);
        // Amounts print as doubles (10 becomes 10.0, 6 becomes 6.0), while number and source print
        // as integers.
        umeng.Pay(6, 60, 1);
        assertTrue(log(UMConfigure.TAG).containsAll(Arrays.asList("buy sword number=2 price=1.5", "use potion number=1 price=0.5",
                "bonus coin=10.0 source=3", "pay money=6.0 coin=60.0 source=1")));
    }
}
