/*
 * Reports each rewarded video's outcome to the Unity object "Canvas": "complete" if a reward
 * callback arrived since the ad opened, otherwise "close". mIsPlayComplate is set by the reward
 * callback, cleared when an ad opens, and cleared again once reported. On close, the report is
 * delayed 200 ms on a background thread and then posted to the UI thread, so a reward event
 * arriving within that window is still counted.
 */
package xdo.sdk.unitylibrary;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.unity3d.player.UnityPlayer;

class ISRewardedVideoListener implements RewardedVideoListener {
    private static String TAG = "ISRewardedVideoListener";

    private Activity mActivity = null;
    private UnityPlayer mPlayer = null;
    /**
     * Written by SDK callbacks and read on the UI thread after the close delay.
     */
    private boolean mIsPlayComplate = false;

    public ISRewardedVideoListener(Activity activity, UnityPlayer player){
        mActivity = activity;
        mPlayer = player;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "onRewardedVideoAdOpened");
        mIsPlayComplate = false;
        mPlayer.UnitySendMessage("Canvas", "OnDidOpenVedio", "");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed");
        // Waits 200 ms before reading the flag, so a reward callback that comes just after the
        // close can still change the result to "complete".
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (Exception e) { e.printStackTrace(); }

            mActivity.runOnUiThread(()->{
                String sendMsg = "close";
                if (mIsPlayComplate) {
                    sendMsg = "complete";
                    // Cleared so that a later close without a reward reports "close" rather than a
                    // stale "complete".
                    mIsPlayComplate = false;
                }

                mPlayer.UnitySendMessage("Canvas",
                        "OnAdsComplateCallback", sendMsg);
            });
        }).start();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(TAG, "onRewardedVideoAvailabilityChanged");
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(TAG, "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(TAG, "onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d(TAG, "onRewardedVideoAdRewarded");
        mIsPlayComplate = true;
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.d(TAG, "onRewardedVideoAdShowFailed:" + error.getErrorMessage());
        mPlayer.UnitySendMessage("Canvas", "OnDidOpenVedio", "");

        // A failed show takes the same choice as a close, but sends the result immediately with no
        // delay.
        String sendMsg = "close";
        if (mIsPlayComplate) {
            sendMsg = "complete";
            mIsPlayComplate = false;
        }

        mPlayer.UnitySendMessage("Canvas",
                                 "OnAdsComplateCallback", sendMsg);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Log.d(TAG, "onRewardedVideoAdClicked");
    }
}
