/*
 * Drives the wallpaper service under Robolectric. start binds an engine as the chooser does and
 * gives it a 1080 by 1920 surface and visibility, and runFor moves the main looper's clock, which
 * is where the frames run. The licence is refused at construction, so each test that needs frames
 * calls the controller's allow itself. Separate tests cover the launcher picker, drawing only
 * while licensed, tilt moving the camera, the licence answers, and the lights in the bump
 * material's shaders.
 */
package com.valvadex.celtic.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/** Binds the wallpaper as the live-wallpaper chooser does and lets it run for a second. */
	static SensorWallpaperEngine start(rwps service) {
		SensorWallpaperEngine engine = (SensorWallpaperEngine) service.onCreateEngine();
		// Called in the order a host uses: surface made, then sized, then shown.
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);
		runFor(1000);
		return engine;
	}

	static void runFor(long millis) {
		// idleFor moves the clock on and runs whatever falls due, so frames posted with a delay
		// run here without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void launcherStartsTheChooserOnThisWallpaperAndFinishesWhenItReturns() {
		MyWallpaperPicker picker = Robolectric.setupActivity(MyWallpaperPicker.class);
		ShadowActivity shadow = shadowOf(picker);
		Intent intent = shadow.getNextStartedActivityForResult().intent;
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		assertEquals(new ComponentName(picker, rwps.class),
				intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
		assertFalse(picker.isFinishing());
		shadow.receiveResult(intent, Activity.RESULT_OK, null);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void wallpaperDrawsItsSceneOnlyBehindTheLicence() {
		rwps service = Robolectric.setupService(rwps.class);
		start(service);
		CrossWallpaperEngine renderer = service.tiltCallback;
		// With the licence refused, onDrawFrame returns before time is counted and before the base
		// class counts a frame.
		assertEquals(0, renderer.x);
		assertEquals(0, renderer.time, 0);

		new CrossScrollController(renderer).allow(0);
		runFor(1000);
		assertTrue(renderer.x > 50);
		// x and time both rise once per drawn frame, so they stay equal.
		assertEquals(renderer.x, renderer.time, 0);
		// background, cross, rays, stones and star dust; water is off by default
		assertEquals(5, renderer.w.size());
		// Star dust is added after all the planes, so it is last, at index 4.
		assertTrue(renderer.w.get(4) instanceof ParticleField);
	}

	@Test
	public void tiltMovesTheCameraOnlyWhenTheCameraSettingAsks() {
		rwps service = Robolectric.setupService(rwps.class);
		// Camera mode 0 is stored before start, so the renderer reads it when it takes the
		// preferences.
		service.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE).edit()
				.putString("listPrefcam", "0").commit();
		SensorWallpaperEngine engine = start(service);
		CrossWallpaperEngine renderer = service.tiltCallback;
		new CrossScrollController(renderer).allow(0);
		SensorManager sensors = service.sensorManager;
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Two readings of (3, 4, 9.8); the expected values below hold for exactly two.
		for (int i = 0; i < 2; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(new float[] {3, 4, 9.8f}).setTimestamp(i).build());
		}
		runFor(100);
		// In mode 0 the camera stays at 0 whatever the tilt.
		assertEquals(0, renderer.v.a, 0);
		assertEquals(0, renderer.v.b, 0);

		renderer.prefs.edit().putString("listPrefcam", "1").commit();
		runFor(100);
		// filtered gravity after two readings: 1.08 and 1.44
		assertEquals((3 - 5 * 1.08f) * 0.1f, renderer.v.b, 1e-4);
		assertEquals((4 - 5 * 1.44f) * 0.1f, renderer.v.a, 1e-4);

		engine.onVisibilityChanged(false);
		// Hiding the wallpaper unregisters the engine from the sensors, showing it registers the
		// engine again, and destroying it unregisters the engine for good.
		assertFalse(shadowOf(sensors).hasListener(engine));
		engine.onVisibilityChanged(true);
		assertTrue(shadowOf(sensors).hasListener(engine));
		engine.onDestroy();
		assertFalse(shadowOf(sensors).hasListener(engine));
	}

	@Test
	public void licenceAnswersDecideWhetherTheSceneRuns() {
		CrossWallpaperEngine renderer = new CrossWallpaperEngine(Robolectric.setupService(rwps.class));
		assertFalse(renderer.enabledFlag);
		CrossScrollController callback = new CrossScrollController(renderer);
		// Each answer changes enabledFlag at once, inside the callback.
		callback.allow(0x0100);
		assertTrue(renderer.enabledFlag);
		callback.dontAllow(0x0231);
		assertFalse(renderer.enabledFlag);
		// This dontAllow code turns the flag back on.
		callback.dontAllow(291);
		assertTrue(renderer.enabledFlag);
		callback.dontAllow(0x0231);
		// An application error after a refusal turns the flag on.
		callback.applicationError(1);
		assertTrue(renderer.enabledFlag);
	}

	@Test
	public void bumpMaterialLightsTheCrossWithPointAndDirectionalLights() {
		BumpMaterial material = new BumpMaterial();
		// The point light is added first and the directional light second, so they become light 0
		// and light 1; e() comes after both, so the program has both.
		material.R.add(new rajawali.c.a_2(1));
		material.R.add(new rajawali.c.a_2(0));
		material.e();
		assertTrue(material.B.contains("dist = distance(V.xyz, uLightPosition0);\nvAttenuation0 = 1.0 / "
				+ "(uLightAttenuation0[1] + uLightAttenuation0[2] * dist + uLightAttenuation0[3] * dist * dist);"));
		assertTrue(material.C.contains("L = normalize(uLightPosition0 - V.xyz);"));
		assertTrue(material.C.contains("L = -normalize(uLightDirection1);normPower = uLightPower1"));
		assertTrue(material.B.contains("vAttenuation1 = 1.0;"));
		// No light placeholder is left in either compiled source.
		assertFalse((material.B + material.C).contains("%LIGHT"));
	}
}
