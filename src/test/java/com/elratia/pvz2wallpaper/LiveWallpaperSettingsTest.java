package com.elratia.pvz2wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {
	@Test
	public void shakeIsStoredInOwnFileAndMoreAppsStartsItsIntent() {
		LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		ListView list = settings.getListView();
		list.performItemClick(null, settings.findPreference("prefs_shake").getOrder(), 0);
		assertFalse(settings.getSharedPreferences("com.elratia.pvz2wallpaper", Context.MODE_PRIVATE).getBoolean("prefs_shake", true));
		list.performItemClick(null, settings.findPreference("prefs_app_more").getOrder(), 0);
		assertEquals("market://search?q=pub:elratia", shadowOf(settings).getNextStartedActivity().getDataString());
	}
}
