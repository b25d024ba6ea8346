/*
 * Activity that opens the system live-wallpaper screen and closes itself as soon as that screen
 * returns. On API 16 and later it asks for this package's rwps wallpaper directly. Older versions
 * only offer the generic chooser, so a toast built from three string resources tells the user what
 * to pick. onActivityResult finishes whatever the result code.
 */
package com.valvadex.celtic.cross;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

public class MyWallpaperPicker extends Activity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The ComponentName is built from rwps's package and canonical name, so it must match
            // the wallpaper service class declared for the app.
            String pkg = rwps.class.getPackage().getName();
            String cls = rwps.class.getCanonicalName();
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkg, cls));
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            Resources res = getResources();
            Toast.makeText(this, res.getString(R.string.picker_toast_prefix) + res.getString(R.string.lwp_name) + res.getString(R.string.picker_toast_suffix), Toast.LENGTH_LONG).show();
        }
        // Request code 0 is never checked; any return simply triggers finish in onActivityResult.
        startActivityForResult(intent, 0);
    }

}
