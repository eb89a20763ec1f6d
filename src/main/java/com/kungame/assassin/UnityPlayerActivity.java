/*
 * Hosts the game: onCreate puts a new Unity player view on screen, marks the activity as living
 * and hands both the activity and the player to IronsourceHelper. Resume and pause are passed on
 * to the helper's instance. Initialize runs in onCreate, so it comes before the getInstance call
 * in onResume.
 */
package com.kungame.assassin;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import xdo.sdk.unitylibrary.IronsourceHelper;

/** The game's activity; isInstance is true while it lives. */
public class UnityPlayerActivity extends Activity {
    public static boolean isInstance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer player = new UnityPlayer(this);
        setContentView(player);
        isInstance = true;
        IronsourceHelper.Initialize(this, player);
    }

    @Override
    protected void onDestroy() {
        isInstance = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronsourceHelper.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        IronsourceHelper.getInstance().onPause(this);
        super.onPause();
    }
}
