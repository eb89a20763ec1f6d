/*
 * Forwards IronSource interstitial events to the Unity object "Canvas" through UnitySendMessage
 * and requests a new interstitial after a close, a failed show or a failed load. Load retries are
 * capped by mErrorCount, which a successful load resets.
 */
package xdo.sdk.unitylibrary;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.unity3d.player.UnityPlayer;

class ISInterstitialListener implements InterstitialListener {
    private static String TAG = "ISInterstitialListener";

    private Activity mActivity = null;
    private UnityPlayer mPlayer = null;
    /**
     * Retry budget: starting at 2, at most two consecutive load failures each start a new load,
     * and the third failure stops retrying until the next ready event.
     */
    private int mErrorCount = 2;

    public ISInterstitialListener(Activity activity, UnityPlayer player){
        mActivity = activity;
        mPlayer = player;
        mErrorCount = 2;
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d(TAG, "onInterstitialAdReady");
        mErrorCount = 2;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d(TAG, "onInterstitialAdLoadFailed:" + error.getErrorMessage());
        if (mErrorCount > 0) {
            -- mErrorCount;
            IronSource.loadInterstitial();
        }
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(TAG, "onInterstitialAdOpened");
        mPlayer.UnitySendMessage("Canvas", "OnDidOpenVedio", "");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(TAG, "onInterstitialAdClosed");
        mPlayer.UnitySendMessage("Canvas", "OnInterstitialClose", "ironsource");
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(TAG, "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d(TAG, "onInterstitialAdShowFailed:" + error.getErrorMessage());
        // Sends both the open and the close message that a shown ad would produce.
        mPlayer.UnitySendMessage("Canvas", "OnDidOpenVedio", "");
        mPlayer.UnitySendMessage("Canvas", "OnInterstitialClose", "ironsource");
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d(TAG, "onInterstitialAdClicked");
    }
}
