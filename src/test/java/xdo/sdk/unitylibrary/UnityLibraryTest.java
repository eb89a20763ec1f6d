/*
 * Checks the launcher, the game activity and the ad listeners by log lines alone. Tag IronSource
 * records SDK calls, tag Unity records the messages sent to the game, and tag ISBannerListener
 * records banner callbacks. Every test begins with a fresh IronsourceHelper and a game activity
 * that is already created, started and resumed. Some steps post work to the UI thread, so a test
 * waits and idles the main looper before it asserts what that work logged.
 */
package xdo.sdk.unitylibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.kungame.assassin.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityLibraryTest {
    /**
     * Each is in the form object.method(message). RESULT is completed by the outcome and a closing
     * parenthesis, as in RESULT + "complete)".
     */
    private static final String OPEN = "Canvas.OnDidOpenVedio()";
    private static final String RESULT = "Canvas.OnAdsComplateCallback(";
    private static final String CLOSE = "Canvas.OnInterstitialClose(ironsource)";
    private static final IronSourceError NO_FILL = new IronSourceError("no fill");

    private ActivityController<UnityPlayerActivity> mGame;
    private UnityPlayerActivity mActivity;
    private IronsourceHelper mHelper;

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Counts every call to IronSource.loadInterstitial, whether it comes from the helper, a
     * listener or the test itself.
     */
    private static long interstitialLoads() {
        return logs("IronSource").stream().filter("loadInterstitial"::equals).count();
    }

    private static void waitForUiThread() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void startGame() {
        // Clearing the singleton gives each test a helper that no activity has initialised yet.
        // The empty IronSource log below shows that banner calls made before initialisation never
        // reach the SDK.
        IronsourceHelper.m_instance = null;
        mHelper = IronsourceHelper.getInstance();
        mHelper.showISBanner();
        mHelper.hideISBanner();
        assertEquals(List.of(), logs("IronSource"));
        mGame = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        mActivity = mGame.get();
    }

    @Test
    public void launcherStartsTheGameOnlyWhenNoneLives() {
        Intent launch = mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).create().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        // While the game activity is alive, MainActivity starts nothing and only finishes.
        assertTrue(main.isFinishing());

        mGame.pause().stop().destroy();
        assertFalse(UnityPlayerActivity.isInstance);
        // Once destroy has cleared isInstance, the same launch intent starts the game activity.
        main = Robolectric.buildActivity(MainActivity.class, launch).create().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void gameActivityStartsTheAdsAndForwardsItsLifecycle() {
        assertTrue(logs("IronSource").containsAll(List.of("init [REWARDED_VIDEO]", "init [INTERSTITIAL]",
                "init [BANNER]", "onResume")));
        mGame.pause();
        assertTrue(logs("IronSource").contains("onPause"));
    }

    @Test
    public void rewardedVideoReportsCompleteOnlyForItsOwnReward() throws InterruptedException {
        assertTrue(mHelper.isRewardVedioAdLoaded());
        mHelper.showRewardVideoAds("DefaultRewardedVideo");
        assertEquals(List.of(OPEN), logs("Unity"));
        waitForUiThread();
        // The open message arrives at once; the complete result arrives only after the UI-thread
        // wait.
        assertEquals(List.of(OPEN, RESULT + "complete)"), logs("Unity"));

        ShadowLog.clear();
        // This listener is not registered with the SDK and gets its callbacks by hand, with the
        // reward arriving before the open. Both the close and the show failure then report close,
        // not complete.
        ISRewardedVideoListener listener = new ISRewardedVideoListener(mActivity, new UnityPlayer(mActivity));
        listener.onRewardedVideoAdRewarded(null);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
        listener.onRewardedVideoAdShowFailed(NO_FILL);
        waitForUiThread();
        assertEquals(List.of(OPEN, OPEN, RESULT + "close)", RESULT + "close)"), logs("Unity"));
    }

    @Test
    public void interstitialReportsItsCloseAndReloadsAtMostTwiceAfterFailures() throws Exception {
        assertTrue(mHelper.isInsertAdLoaded());
        mHelper.showInsertAds("DefaultInterstitial");
        assertEquals(List.of(OPEN, CLOSE), logs("Unity"));
        assertEquals(2, interstitialLoads());
        Field ready = IronSource.class.getDeclaredField("sInterstitialReady");
        ready.setAccessible(true);
        ready.set(null, false);
        // With sInterstitialReady forced false, one load request through the helper adds one load,
        // counted after the UI-thread wait (2 to 3).
        mHelper.loadInterstitial();
        waitForUiThread();
        assertEquals(3, interstitialLoads());
        ready.set(null, false);
        mHelper.loadInterstitial();
        IronSource.loadInterstitial();
        waitForUiThread();
        // The count rises by one, from the direct call alone, so the helper's request made while
        // the ad was not ready led to no further load.
        assertEquals(4, interstitialLoads());

        ISInterstitialListener listener = new ISInterstitialListener(mActivity, new UnityPlayer(mActivity));
        // A failed show still sends the game both open and close, and it asks for one load (count
        // 5).
        listener.onInterstitialAdShowFailed(NO_FILL);
        assertEquals(List.of(OPEN, CLOSE, OPEN, CLOSE), logs("Unity"));
        assertEquals(5, interstitialLoads());
        for (int i = 0; i < 3; i++) listener.onInterstitialAdLoadFailed(NO_FILL);
        listener.onInterstitialAdReady();
        for (int i = 0; i < 3; i++) listener.onInterstitialAdLoadFailed(NO_FILL);
        // Retries are capped for each run of failures. Three failures add 2 loads (7); the ready
        // callback in between lets the next three failures add 2 more (9).
        assertEquals(9, interstitialLoads());
    }

    @Test
    public void bannerIsShownOverTheGameAndHidden() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        mHelper.showISBanner();
        // Child 0 is the Unity player, so the banner lies over it as child 1.
        assertTrue(content.getChildAt(1) instanceof IronSourceBannerLayout);
        assertEquals(List.of("onBannerAdLoaded"), logs("ISBannerListener"));
        mHelper.hideISBanner();
        assertEquals(1, content.getChildCount());
    }
}
