/*
 * Builds the settings screen from R.xml.settings and gives the background picker the list
 * preference that stores its choice.
 */
package com.valvadex.celtic.cross.pref;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.valvadex.celtic.cross.R;

/** The wallpaper's settings screen, on the preferences file that the wallpaper reads. */
public class CrossSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the preferences are added, so they read and write the same file the
		// wallpaper listens to.
		getPreferenceManager().setSharedPreferencesName("rajawalisharedprefs");
		addPreferencesFromResource(R.xml.settings);
		((E_bg) findPreference("e_bg")).setListPreference((ListPreference) findPreference("listPrefbe"));
	}
}
