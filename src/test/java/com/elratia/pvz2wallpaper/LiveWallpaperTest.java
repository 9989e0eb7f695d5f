/*
 * Robolectric tests for the wallpaper service. They check that the package lists it with its
 * settings screen, that strong readings advance the picture while weak ones do not, and that
 * switching shaking off in settings keeps a new engine from listening. Engines are built straight
 * from the service and made visible by hand.
 */
package com.elratia.pvz2wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

	private LiveWallpaperService.PicsEngine visibleEngine() {
		// The shadow sensor manager has no accelerometer until one is added, and the engine looks
		// it up when it becomes visible.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		LiveWallpaperService.PicsEngine engine = (LiveWallpaperService.PicsEngine) Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		engine.onVisibilityChanged(true);
		return engine;
	}

	private void move(float z) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, z}).build());
		// 600 ms of looper time is longer than the engine's 500 ms lockout, so each call is judged
		// as a new shake.
		MainActivityTest.idle(600);
	}

	@Test
	public void listedAsLiveWallpaperWithItsSettings() throws Exception {
		List<ResolveInfo> found = app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		WallpaperInfo info = new WallpaperInfo(app, found.get(0));
		assertEquals(LiveWallpaperSettings.class.getName(), info.getSettingsActivity());
	}

	@Test
	public void shakeShowsNextPictureAndWrapsSmallMoveDoesNot() {
		LiveWallpaperService.PicsEngine engine = visibleEngine();
		// 12 squared is 144, under the threshold of about 385, so the index stays 0.
		move(12);
		assertEquals(0, engine.current);
		for (int shake = 1; shake <= 9; shake++) {
			move(30);
			// The ninth shake wraps back to 0, so this expects exactly nine pictures in the array.
			assertEquals(shake % 9, engine.current);
		}
		engine.onVisibilityChanged(false);
		assertFalse(shadowOf(sensors).hasListener(engine));
	}

	@Test
	public void settingsTurnShakeOffAndMoreAppsStartsItsIntent() {
		LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		ListView list = settings.getListView();
		// Clicking the row at the preference's order switches prefs_shake from its default true to
		// false before the next engine reads it.
		list.performItemClick(null, settings.findPreference("prefs_shake").getOrder(), 0);
		assertFalse(shadowOf(sensors).hasListener(visibleEngine()));
		list.performItemClick(null, settings.findPreference("prefs_app_more").getOrder(), 0);
		assertEquals("market://search?q=pub:elratia", shadowOf(settings).getNextStartedActivity().getDataString());
	}
}
