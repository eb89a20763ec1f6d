/*
 * Starts the app the way the launcher would, under Robolectric, and follows the activity that the
 * launcher's activity starts. It then makes each ad call once and runs what was queued on the main
 * looper. All Log output is printed to standard output.
 */
package xdo.sdk.unitylibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: see README. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        intent = shadowOf(main).getNextStartedActivity();
        // The started class is read from the intent by name, so this follows whichever activity
        // MainActivity chose to start.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup();

        IronsourceHelper ads = IronsourceHelper.getInstance();
        // Each show is guarded by its load check; the banner is shown and hidden straight away.
        if (ads.isRewardVedioAdLoaded()) ads.showRewardVideoAds("DefaultRewardedVideo");
        if (ads.isInsertAdLoaded()) ads.showInsertAds("DefaultInterstitial");
        ads.loadInterstitial();
        ads.showISBanner();
        ads.hideISBanner();
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
