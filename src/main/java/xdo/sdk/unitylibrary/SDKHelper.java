/*
 * Base for SDK helpers, keeping the activity and Unity player that init stores for subclasses to
 * use.
 */
package xdo.sdk.unitylibrary;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public abstract class SDKHelper{
    protected Activity m_activity = null;
    protected UnityPlayer mPlayer = null;

    protected void init(Activity activity, UnityPlayer player) {
        m_activity = activity;
        mPlayer = player;
    }
}
