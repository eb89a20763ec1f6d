/* Stand-in for the ironSource SDK: serves a stand-in ad at once for units that init named. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static final String TAG = "IronSource";
    private static final EnumSet<AD_UNIT> sUnits = EnumSet.noneOf(AD_UNIT.class);
    private static RewardedVideoListener sRewarded;
    private static InterstitialListener sInterstitial;
    private static boolean sInterstitialReady;

    /**
     * The app key and the activity are ignored and nothing is fetched; the real SDK starts its
     * network setup here.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        Log.d(TAG, "init " + Arrays.toString(units));
        sUnits.addAll(Arrays.asList(units));
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        Log.d(TAG, "setRewardedVideoListener");
        sRewarded = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        Log.d(TAG, "setInterstitialListener");
        sInterstitial = listener;
    }

    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
        sInterstitialReady = sUnits.contains(AD_UNIT.INTERSTITIAL);
        if (sInterstitialReady) {
            // Load results come back synchronously inside this call; the real SDK reports them
            // later.
            sInterstitial.onInterstitialAdReady();
        } else {
            sInterstitial.onInterstitialAdLoadFailed(new IronSourceError("not initialised"));
        }
    }

    public static boolean isInterstitialReady() {
        Log.d(TAG, "isInterstitialReady");
        return sInterstitialReady;
    }

    public static void showInterstitial(String placementName) {
        Log.d(TAG, "showInterstitial " + placementName);
        if (!sInterstitialReady) {
            sInterstitial.onInterstitialAdShowFailed(new IronSourceError("no ad ready"));
            return;
        }
        sInterstitialReady = false;
        sInterstitial.onInterstitialAdOpened();
        sInterstitial.onInterstitialAdShowSucceeded();
        sInterstitial.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        Log.d(TAG, "isRewardedVideoAvailable");
        return sUnits.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        Log.d(TAG, "showRewardedVideo " + placementName);
        if (!sUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
            sRewarded.onRewardedVideoAdShowFailed(new IronSourceError("no ad ready"));
            return;
        }
        // Always opened, rewarded, closed, in this order; the real SDK may deliver the reward
        // after the close.
        sRewarded.onRewardedVideoAdOpened();
        sRewarded.onRewardedVideoAdRewarded(new Placement());
        sRewarded.onRewardedVideoAdClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        Log.d(TAG, "createBanner");
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        Log.d(TAG, "loadBanner");
        if (sUnits.contains(AD_UNIT.BANNER)) {
            banner.mBannerListener.onBannerAdLoaded();
        } else {
            banner.mBannerListener.onBannerAdLoadFailed(new IronSourceError("not initialised"));
        }
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }
}
