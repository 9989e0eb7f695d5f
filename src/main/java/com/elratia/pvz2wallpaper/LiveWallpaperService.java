/*
 * Shows one picture from the pics array stretched over the whole wallpaper, and steps to the next
 * picture, wrapping around, when the device is shaken. Becoming visible, a surface change and a
 * counted shake each call draw, which paints the picture at index current. The engine listens to
 * the accelerometer only while it is visible and shaking is allowed.
 */
package com.elratia.pvz2wallpaper;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallpaperService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new PicsEngine();
	}

	class PicsEngine extends Engine implements SensorEventListener {
		private final TypedArray pics = getResources().obtainTypedArray(R.array.pics);
		private final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		int current;
		/**
		 * Uptime before which strong readings are ignored; it starts at 0, so the first strong
		 * reading always counts.
		 */
		private long nextShake;

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Dropping the listener first means a hidden engine never listens, and repeated
			// visible calls leave a single registration.
			sensorManager.unregisterListener(this);
			if (visible) {
				// The settings screen writes this file; shaking is on until it is switched off.
				if (getSharedPreferences("com.elratia.pvz2wallpaper", MODE_PRIVATE).getBoolean("prefs_shake", true)) {
					sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
				}
				draw();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			draw();
		}

		@Override
		public void onDestroy() {
			sensorManager.unregisterListener(this);
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// The squared length is compared with four times g squared, which is a 2 g reading.
			// For example, z = 30 gives 900, above about 385, while z = 12 gives 144 and is
			// ignored.
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// A shake is well above gravity; one shake gives a burst of such readings, so it counts once.
			if (x * x + y * y + z * z > 4 * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH && SystemClock.uptimeMillis() >= nextShake) {
				nextShake = SystemClock.uptimeMillis() + 500;
				// With nine pictures, index 8 goes back to 0.
				current = (current + 1) % pics.length();
				draw();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			// lockCanvas gives null when the surface cannot be drawn on yet; then nothing is drawn
			// or posted.
			if (canvas != null) {
				canvas.drawColor(Color.BLACK);
				Drawable pic = pics.getDrawable(current);
				pic.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				pic.draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
