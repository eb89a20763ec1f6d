/*
 * Owns one ironSource banner view for the activity it is given. The constructor creates the view
 * and registers itself as its listener; show attaches the view over the player and asks the SDK to
 * load it, and hide detaches it again. Both methods do their view work through runOnUiThread, so
 * they may be called from any thread. The parent check makes each call idempotent: a second show
 * while the banner is attached neither adds nor loads it again, and hide on a detached banner does
 * nothing. The SDK callbacks only log.
 */
package xdo.sdk.unitylibrary;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.unity3d.player.UnityPlayer;

/** Shows the banner at the bottom of the activity, over the Unity player, on the UI thread. */
class ISBannerListener implements BannerListener {
    private static String TAG = "ISBannerListener";

    private Activity mActivity = null;
    private UnityPlayer mPlayer = null;
    private IronSourceBannerLayout mBanner = null;

    public ISBannerListener(Activity activity, UnityPlayer player){
        mActivity = activity;
        mPlayer = player;
        // Created once per listener; every show after a hide attaches this same view again.
        mBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        mBanner.setBannerListener(this);
    }

    public void show() {
        mActivity.runOnUiThread(()->{
            if (mBanner.getParent() == null) {
                // Adding a view that already has a parent would throw, which is why the parent
                // check comes first.
                mActivity.addContentView(mBanner, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM));
                IronSource.loadBanner(mBanner);
            }
        });
    }

    public void hide() {
        mActivity.runOnUiThread(()->{
            if (mBanner.getParent() != null) {
                ((ViewGroup) mBanner.getParent()).removeView(mBanner);
            }
        });
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d(TAG, "onBannerAdLoaded");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Log.d(TAG, "onBannerAdLoadFailed:" + error.getErrorMessage());
    }

    @Override
    public void onBannerAdClicked() {
        Log.d(TAG, "onBannerAdClicked");
    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.d(TAG, "onBannerAdScreenPresented");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        Log.d(TAG, "onBannerAdScreenDismissed");
    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.d(TAG, "onBannerAdLeftApplication");
    }
}
