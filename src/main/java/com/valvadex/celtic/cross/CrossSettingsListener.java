/*
 * Copies the wallpaper's preferences into the engine's display fields whenever any preference
 * changes, and sets needsSetup on that engine. The key argument is ignored and all six settings
 * are reread each time. They come from renderer.prefs, not from the sharedPreferences passed in.
 */
package com.valvadex.celtic.cross;

import android.content.SharedPreferences;

class CrossSettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final CrossWallpaperEngine renderer;
    private CrossWallpaperEngine owner;

    public CrossSettingsListener(CrossWallpaperEngine renderer, CrossWallpaperEngine owner) {
        this.renderer = renderer;
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        renderer.showTouchSprite = renderer.prefs.getBoolean("set_cross", true);
        renderer.showParticles = renderer.prefs.getBoolean("star_dust", true);
        renderer.showWater = renderer.prefs.getBoolean("water", false);
        renderer.showStones = renderer.prefs.getBoolean("obj", true);
        renderer.needsSetup = true;

        // The list preferences are stored as strings, so Integer.valueOf parses them, and a
        // non-numeric stored value would throw NumberFormatException here.
        renderer.rayStyle = Integer.valueOf(renderer.prefs.getString("listPrefRay", "2"));
        renderer.swingMode = Integer.valueOf(renderer.prefs.getString("listPrefcam", "1"));
        renderer.crossStyle = Integer.valueOf(renderer.prefs.getString("listPrefbe", "1"));
    }
}
