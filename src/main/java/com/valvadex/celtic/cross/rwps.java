/*
 * Wallpaper service holding the state shared with SensorWallpaperEngine: the filter constants, the
 * gravity array, the sensor manager and the tilt callback.
 */
package com.valvadex.celtic.cross;

import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

public class rwps extends rajawali.i.a_2 {

	final float smoothing = 0.80f;
	final int tiltFactor = 5;

	float[] gravity;
	SensorManager sensorManager;
	CrossWallpaperEngine tiltCallback;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		super.onCreateEngine();
		// The same CrossWallpaperEngine is both the renderer handed to the engine and the target
		// of updateTilt.
		tiltCallback = new CrossWallpaperEngine(this);
		return new SensorWallpaperEngine(this, getSharedPreferences(
				"rajawalisharedprefs", MODE_PRIVATE), getBaseContext(),
				tiltCallback, false);
	}
}
