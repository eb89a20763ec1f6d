/*
 * Singleton bridge between Unity and IronSource. Initialize stores the activity and player through
 * SDKHelper.init, initializes each ad unit, registers the listeners, starts the first interstitial
 * load and builds the banner wrapper. The remaining methods query readiness or delegate to
 * IronSource and return 0. loadInterstitial reads m_instance.m_activity, so Initialize must run
 * before it.
 */
package xdo.sdk.unitylibrary;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.player.UnityPlayer;

public class IronsourceHelper extends SDKHelper {
    private static String APP_ID = "YOUR_IRONSOURCE_APP_KEY";

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static IronsourceHelper m_instance;

    private final int WAIT_MS = 200;
    private boolean mIsSendAwards = false;
    private ISBannerListener mBannerView = null;

    public static IronsourceHelper getInstance() {
        if (m_instance == null) {
            m_instance = new IronsourceHelper();
        }
        return m_instance;
    }

    public static void Initialize(Activity activity, UnityPlayer player ){
        getInstance().init(activity, player);
    }

    public void onResume(Activity activity) {
        IronSource.onResume(activity);
    }

    public void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    protected void init(Activity activity, UnityPlayer player){
        super.init(activity, player);
        // Each ad unit is initialized separately with the same app key.
        IronSource.init(activity , APP_ID , IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(activity , APP_ID , IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(activity , APP_ID , IronSource.AD_UNIT.BANNER);

        IronSource.setRewardedVideoListener(
                new ISRewardedVideoListener(activity, player)
        );

        IronSource.setInterstitialListener(
                new ISInterstitialListener(activity, player)
        );

        // The listeners are registered before this first load, so its result reaches
        // ISInterstitialListener.
        IronSource.loadInterstitial();

        mBannerView = new ISBannerListener(activity, player);
    }

    public boolean isRewardVedioAdLoaded() {
            return IronSource.isRewardedVideoAvailable();
    }

    public boolean isInsertAdLoaded() {
        return IronSource.isInterstitialReady();
    }

    public int showRewardVideoAds(String placementName) {
        IronSource.showRewardedVideo(placementName);
        return 0;
    }

    public int showInsertAds(String placementName) {
        IronSource.showInterstitial(placementName);
        return 0;
    }

    /**
     * If no interstitial is ready, this waits WAIT_MS on a background thread, then checks again on
     * the UI thread and loads only if one is still not ready. That skips a duplicate request when
     * a load finishes during the wait.
     */
    public int loadInterstitial() {
        if (!isInsertAdLoaded()) {
            new Thread(()->{
                try {
                    Thread.sleep(WAIT_MS);
                } catch (Exception e) { e.printStackTrace(); }

                m_instance.m_activity.runOnUiThread(()->{
                    if (m_instance.isInsertAdLoaded()){
                        return;
                    }
                    IronSource.loadInterstitial();
                });
            }).start();
        }

        return 0;
    }

    /**
     * Does nothing before init has created mBannerView.
     */
    public int showISBanner() {
        if (mBannerView != null) {
            mBannerView.show();
        }

        return 0;
    }

    public int hideISBanner() {
        if (mBannerView != null) {
            mBannerView.hide();
        }

        return 0;
    }
}
