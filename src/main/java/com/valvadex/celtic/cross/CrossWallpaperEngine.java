/*
 * Builds a scene of textured planes and a particle field from the settings, then counts a shared
 * frame time on every drawn frame and hands it to each material. Settings come in through a
 * listener that fills the fields and raises needsSetup, and the scene is rebuilt at the start of
 * the next drawn frame. Tilt from updateTilt drives the star dust's wind and, in swing mode 1, the
 * camera. Nothing is drawn until the licence callback made in the constructor sets enabledFlag.
 */
package com.valvadex.celtic.cross;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.vending.licensing.LicenseChecker;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.b_2;

/**
 * Renderer of the wallpaper: background, cross, rays, water, stones and star dust. The scene is
 * rebuilt when the settings change, and frames are drawn only once the licence check allows it.
 */
public class CrossWallpaperEngine extends rajawali.h.c {
	/**
	 * Indexed by crossStyle - 1, so crossStyle must be 1 to 9; 0 or 10 would throw when the scene
	 * is built.
	 */
	private static final int[] BACKGROUNDS = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8,
			R.drawable.bg9};
	/**
	 * Indexed by rayStyle - 1, so rayStyle must be 1 to 3.
	 */
	private static final int[] RAYS = {R.drawable.ray1, R.drawable.ray2, R.drawable.ray3};

	SharedPreferences prefs;
	boolean showTouchSprite, showParticles, showWater, showStones, needsSetup, enabledFlag;
	int rayStyle, swingMode, crossStyle, licenseState, idleCounter, sceneCounterA, sceneCounterB;
	// SharedPreferences holds its listeners weakly, so the renderer keeps this one.
	private CrossSettingsListener settingsListener;

	float time;
	private float tiltX, tiltY;
	private SwirlShader background, water, stones;
	private BumpMaterial cross;
	private EdgeFadeShader rays;
	private ParticleField starDust;

	public CrossWallpaperEngine(Context context) {
		super(context);
		new LicenseChecker().checkAccess(new CrossScrollController(this));
	}

	@Override
	public void a(SharedPreferences preferences) {
		prefs = preferences;
		settingsListener = new CrossSettingsListener(this, this);
		prefs.registerOnSharedPreferenceChangeListener(settingsListener);
		// Called once by hand with a null key, so the stored values are applied before the first
		// surface and not only after a later change.
		settingsListener.onSharedPreferenceChanged(prefs, null);
	}

	public void updateTilt(float x, float y, float z) {
		tiltX = x;
		tiltY = y;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		setupScene();
	}

	private void setupScene() {
		// Cleared first, so a change that arrives while the scene is being built raises it again
		// for the next frame.
		needsSetup = false;
		w.clear();
		// Every material is made even when its plane is off, so onDrawFrame can update all of them
		// without null checks.
		background = new SwirlShader();
		addPlane(background, 16, 16, 0, -5, BACKGROUNDS[crossStyle - 1]);
		cross = new BumpMaterial();
		// The lights are added in this order and before e(); WallpaperTest checks that the program
		// then has a point light 0 and a directional light 1.
		cross.R.add(new rajawali.c.a_2(1));
		cross.R.add(new rajawali.c.a_2(0));
		cross.e();
		if (showTouchSprite) {
			addPlane(cross, 4, 4, 0.5f, 0, R.drawable.cross, R.drawable.cross_normal);
		}
		rays = new EdgeFadeShader();
		addPlane(rays, 8, 8, 1, 0.5f, RAYS[rayStyle - 1]);
		water = new SwirlShader();
		if (showWater) {
			addPlane(water, 12, 3, -3.5f, 1, R.drawable.water);
		}
		stones = new SwirlShader();
		if (showStones) {
			addPlane(stones, 8, 2, -3.5f, 1.5f, R.drawable.stones);
		}
		starDust = new ParticleField(100);
		if (showParticles) {
			starDust.F.D.add(a(R.drawable.particle));
			w.add(starDust);
		}
	}

	private void addPlane(rajawali.d.b material, float width, float height, float y, float z, int... images) {
		b_2 plane = new b_2();
		float x1 = width / 2, y1 = height / 2;
		// A quad centred on its origin: for width 16, the corners sit at x = ±8; triangles 0-1-3
		// and 1-2-3 share the 1-3 diagonal, normals face +z, and texture v runs from 0 at the top
		// to 1 at the bottom.
		plane.a(new float[] {-x1, y1, 0, x1, y1, 0, x1, -y1, 0, -x1, -y1, 0},
				new float[] {0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1},
				new float[] {0, 0, 1, 0, 1, 1, 0, 1}, new float[16], new int[] {0, 1, 3, 1, 2, 3});
		plane.F = material;
		// Only y and z are set, so every plane stays at x = 0.
		plane.G[1] = y;
		plane.G[2] = z;
		// Images are added in the order given, so for the cross the second image follows the
		// first.
		for (int image : images) {
			material.D.add(a(image));
		}
		w.add(plane);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (!enabledFlag) {
			return;
		}
		// This check comes after the licence check, so a setting changed while drawing is refused
		// waits until drawing is allowed.
		if (needsSetup) {
			setupScene();
		}
		// One step per drawn frame, so the animation speed follows the frame rate, and time stays
		// equal to the base class's frame count x.
		time++;
		background.setTimeAndHh(time, 0);
		cross.setTime(time);
		rays.setTime(time);
		water.setTimeAndHh(time, 20);
		stones.setTimeAndHh(time, 0);
		starDust.shader.setTimesAndWinds(time, time, tiltX);
		if (swingMode == 1) {
			// The camera follows tilt only in mode 1; in other modes it keeps its last values.
			v.a = tiltX * 0.1f;
			v.b = tiltY * 0.1f;
		}
		super.onDrawFrame(gl);
	}
}
