/* Stand-in for the ironSource SDK's banner view: a plain blue bar, 150 px high. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener mBannerListener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
        setMinimumHeight(150);
        setBackgroundColor(0xFF1E5AA8);
    }

    public void setBannerListener(BannerListener listener) {
        mBannerListener = listener;
    }
}
