/*
 * Feeds accelerometer readings through a low-pass filter whose state lives on the rwps service,
 * and hands the result to the service's tilt callback. The gravity array and sensor manager sit on
 * the shared rwps object, so the constructor replaces them for each new engine and the filter
 * restarts from zero.
 */
package com.valvadex.celtic.cross;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

/**
 * Wallpaper engine that listens to the accelerometer at the fastest rate while shown and passes the
 * tilt on to the renderer.
 */
class SensorWallpaperEngine extends rajawali.i.d implements SensorEventListener {

	final rwps wallpaper;

	/** Derivative constructor from parent */
	public SensorWallpaperEngine(final rwps wallpaper,
			final SharedPreferences prefs, final Context context,
			final rajawali.h.c renderer, final boolean isPreview) {
		super(wallpaper, prefs, context, renderer, isPreview);
		this.wallpaper = wallpaper;
		this.wallpaper.gravity = new float[3];
		this.wallpaper.sensorManager = (SensorManager) wallpaper
				.getSystemService(Context.SENSOR_SERVICE);
		this.wallpaper.sensorManager.registerListener(this,
				this.wallpaper.sensorManager
						.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Low-pass filter with smoothing 0.8
			wallpaper.gravity[0] = wallpaper.gravity[0] * wallpaper.smoothing
					+ event.values[0] * (1 - wallpaper.smoothing);
			wallpaper.gravity[1] = wallpaper.gravity[1] * wallpaper.smoothing
					+ event.values[1] * (1 - wallpaper.smoothing);
			wallpaper.gravity[2] = wallpaper.gravity[2] * wallpaper.smoothing
					+ event.values[2] * (1 - wallpaper.smoothing);
			// Update the renderer's tilt
			if (wallpaper.tiltCallback != null) {
				// Axes are swapped: the first tilt value comes from axis 1, the second from axis
				// 0, and the third is 0. Only the filtered part is scaled by tiltFactor 5, so a
				// steady 9.8 on axis 1 settles at 9.8 - 49 = -39.2.
				wallpaper.tiltCallback.updateTilt(event.values[1]
						- wallpaper.gravity[1] * wallpaper.tiltFactor,
						event.values[0] - wallpaper.gravity[0]
								* wallpaper.tiltFactor, 0);
			}
		}
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
	}

	@Override
	public void onVisibilityChanged(boolean isVisible) {
		super.onVisibilityChanged(isVisible);
		// Listen only while shown; the listener is registered again when the wallpaper shows.
		if (isVisible) {
			this.wallpaper.sensorManager.registerListener(this,
					this.wallpaper.sensorManager
							.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_FASTEST);
		} else {
			this.wallpaper.sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropped here as well, which covers an engine destroyed while still visible.
		this.wallpaper.sensorManager.unregisterListener(this);
	}

}
