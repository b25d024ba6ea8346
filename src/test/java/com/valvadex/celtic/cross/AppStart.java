/*
 * Runs in the order a host would. The launcher's result ends the picker, and the wallpaper is
 * bound and run. Its renderer is read from the service's tiltCallback field and sees the licence
 * refused and then allowed. The settings screen's rows are built last. Frame counts come from
 * WallpaperTest.runFor, which moves the main looper's clock, so a "second" is looper time and not
 * wall time.
 */
package com.valvadex.celtic.cross;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.widget.ListAdapter;

import com.valvadex.celtic.cross.pref.CrossSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, left out of the test run: does the host's part under Robolectric (taps the launcher
 * entry, binds the wallpaper, opens its settings) and prints what each gave back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		MyWallpaperPicker picker = Robolectric.setupActivity(MyWallpaperPicker.class);
		// setupActivity has already run onCreate, so the picker has asked for the chooser; the
		// RESULT_OK passed back is what makes it finish.
		Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
		shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, null);
		System.out.println("launcher: started " + chooser.getAction() + " on "
				+ chooser.getExtras().get("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
				+ "; finished when it returned: " + picker.isFinishing());

		rwps service = Robolectric.setupService(rwps.class);
		SensorWallpaperEngine engine = WallpaperTest.start(service);
		CrossWallpaperEngine renderer = service.tiltCallback;
		System.out.println("wallpaper: " + engine.getClass().getSimpleName() + " drawing with "
				+ renderer.getClass().getSimpleName() + "; licence refused, " + renderer.x
				+ " frames drawn in a second");
		// A try behind the licence: it answers the licence callback itself.
		new CrossScrollController(renderer).allow(0);
		// With drawing allowed, a second of looper time gives a frame count above 50 and a time
		// equal to it, as WallpaperTest asserts.
		WallpaperTest.runFor(1000);
		System.out.println("wallpaper behind the licence: " + renderer.x + " frames of "
				+ renderer.w.size() + " objects in a second, time " + renderer.time);

		CrossSettings settings = Robolectric.setupActivity(CrossSettings.class);
		ListAdapter rows = settings.getListView().getAdapter();
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < rows.getCount(); i++) {
			// Building each row's view runs each preference's view code, as a shown list would,
			// before its key is read.
			rows.getView(i, null, settings.getListView());
			keys.append(' ').append(((Preference) rows.getItem(i)).getKey());
		}
		System.out.println("settings: " + rows.getCount() + " rows:" + keys);
	}
}
