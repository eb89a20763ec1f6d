/*
 * Entry activity that starts UnityPlayerActivity only when that activity's isInstance flag is
 * false, then finishes itself in every case.
 */
package xdo.sdk.unitylibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.kungame.assassin.UnityPlayerActivity;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UnityPlayerActivity.isInstance) {
            Log.d("activityTest", "OK");
            Intent intent = new Intent(this, UnityPlayerActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
