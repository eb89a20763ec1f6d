/* Stand-in for Unity's player: an empty view; UnitySendMessage logs what the game gets (tag "Unity"). */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Real Unity passes this call to the named object's method; here no game receives it.
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
