/*
 * Checks the settings screen against a running wallpaper. A change made through the screen's
 * preferences reaches the renderer through the shared file and is applied on the next frames. The
 * background check boxes act as a single choice kept in listPrefbe.
 */
package com.valvadex.celtic.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.CheckBox;

import com.valvadex.celtic.cross.pref.CrossSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void changeOnTheScreenRebuildsTheRunningScene() {
		rwps service = Robolectric.setupService(rwps.class);
		WallpaperTest.start(service);
		CrossWallpaperEngine renderer = service.tiltCallback;
		new CrossScrollController(renderer).allow(0);
		WallpaperTest.runFor(100);
		// Five objects with the default settings, because water is off.
		assertEquals(5, renderer.w.size());

		CrossSettings settings = Robolectric.setupActivity(CrossSettings.class);
		((CheckBoxPreference) settings.findPreference("water")).setChecked(true);
		((ListPreference) settings.findPreference("listPrefRay")).setValue("3");
		// The change only raises needsSetup; the scene stays as it was until a frame runs.
		assertTrue(renderer.needsSetup);
		WallpaperTest.runFor(100);
		assertFalse(renderer.needsSetup);
		assertTrue(renderer.showWater);
		assertEquals(3, renderer.rayStyle);
		// One object more than before: the water plane.
		assertEquals(6, renderer.w.size());
	}

	@Test
	public void backgroundBoxesActAsOneChoiceStoredInListPrefbe() {
		CrossSettings settings = Robolectric.setupActivity(CrossSettings.class);
		Preference picker = settings.findPreference("e_bg");
		ListPreference list = (ListPreference) settings.findPreference("listPrefbe");
		View view = picker.getView(null, settings.getListView());
		CheckBox box1 = view.findViewById(R.id.checkBoxe_bg1);
		CheckBox box5 = view.findViewById(R.id.checkBoxe_bg5);
		assertTrue(box1.isChecked());

		box5.performClick();
		assertEquals("5", list.getValue());
		assertTrue(box5.isChecked());
		assertFalse(box1.isChecked());

		// Clicking the checked box again leaves it checked, so the choice can't be cleared.
		box5.performClick();
		assertTrue(box5.isChecked());
		assertEquals("5", list.getValue());

		// A value with no matching box becomes "1" once the picker's view is built again, and box
		// 1 is checked.
		list.setValue("12");
		view = picker.getView(null, settings.getListView());
		assertEquals("1", list.getValue());
		assertTrue(((CheckBox) view.findViewById(R.id.checkBoxe_bg1)).isChecked());
	}
}
