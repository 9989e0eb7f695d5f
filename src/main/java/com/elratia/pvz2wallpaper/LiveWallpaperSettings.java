/*
 * Settings screen for the wallpaper that stores its preferences in a named file and listens for
 * clicks on the prefs_app_more entry.
 */
package com.elratia.pvz2wallpaper;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class LiveWallpaperSettings extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("com.elratia.pvz2wallpaper");
		addPreferencesFromResource(R.xml.wallpaper_settings);
		findPreference("prefs_app_more").setOnPreferenceClickListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if(preference.getKey().equals("prefs_app_more")) {
		}
		// Returning false leaves the click to the framework's default preference handling.
		return false;
	}
}
