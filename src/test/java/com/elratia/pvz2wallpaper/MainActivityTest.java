/*
 * Robolectric tests for the launcher activity and the Ads singleton. They check the chooser launch
 * and the loading dialog's timings, the delayed start of each ad and analytics call, and the
 * lifecycle calls passed on to them. The stub SDKs only write to the log, so calls() turns the log
 * into an ordered list of calls, and idle() moves the main looper's clock so delayed work runs.
 * LiveWallpaperTest uses idle as well.
 */
package com.elratia.pvz2wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.elratia.common.Ads;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void freshAds() throws Exception {
		java.lang.reflect.Field instance = Ads.class.getDeclaredField("mAds");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** The stand-ins' calls logged since the last look, in order. */
	static String calls() {
		StringBuilder calls = new StringBuilder();
		// Only the tags the stubs write are kept, so framework log lines are left out.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.matches("StartApp.*|AirPlay|MobclickAgent")) {
				calls.append(item.tag).append('.').append(item.msg).append(' ');
			}
		}
		// Because the log is cleared, each call reports only what happened since the previous
		// call.
		ShadowLog.clear();
		return calls.toString().trim();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void launchOpensChooserAndShowsLoadingDialog10sFirstThen2s() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elratia.pvz2wallpaper");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity first = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(first).getNextStartedActivity().getAction());
		AlertDialog firstDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(firstDialog).getMessage().toString().startsWith("Loading...."));
		// The first launch records isFirstLoad as false, so later launches get the shorter dialog.
		assertFalse(Ads.getBoolean(first, "isFirstLoad", true));

		Robolectric.buildActivity(MainActivity.class, launch).setup();
		AlertDialog laterDialog = ShadowAlertDialog.getLatestAlertDialog();
		// A third launch is backed out of and destroyed while its dialog may still be pending.
		ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class, launch).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		// As the system's destroy does: the dialog's window goes.
		WindowManagerGlobal.getInstance().closeAll(left.get().getActivityToken(), null, null);
		// Real sleep plus looper time takes the later launch past its 2 s dialog but keeps the
		// first launch under its 10 s.
		Thread.sleep(3000);
		idle(1500);
		assertTrue(firstDialog.isShowing());
		assertFalse(laterDialog.isShowing());
		// More than 11 s have now passed in all, which is past the first launch's 10 s.
		Thread.sleep(8000);
		idle(0);
		assertFalse(firstDialog.isShowing());
	}

	@Test
	public void adsStartAfterTheirDelaysAndStartAppOnlyOnce() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Ads.getInstance().showStartappAD();
		// At 250 ms only the analytics resume has been logged; the StartApp calls arrive by 300
		// ms.
		idle(250);
		assertEquals("MobclickAgent.onResume", calls());
		idle(50);
		assertEquals("StartAppSearch.init StartAppAd.new StartAppSearch.showSearchBox", calls());
		Ads.getInstance().initAds(activity, activity);
		idle(300);
		// A second initAds repeats only the search init; AirPlay follows 1200 ms after initAds.
		assertEquals("StartAppSearch.init", calls());
		idle(900);
		assertEquals("AirPlay.new AirPlay.startSmartWallAd", calls());
		Ads.getInstance().showStartappAD();
		// No new StartAppAd is made here: the ad created earlier is shown and then reloaded.
		assertEquals("StartAppAd.showAd StartAppAd.loadAd", calls());
	}

	@Test
	public void pauseResumeAndBackReachAnalyticsAndAdsInOrder() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle(1500);
		// Discards the calls logged during startup, so the asserts below see only the lifecycle
		// calls.
		calls();
		controller.pause();
		assertEquals("MobclickAgent.onPause AirPlay.startSmartWallAd StartAppAd.onPause", calls());
		controller.resume();
		assertEquals("MobclickAgent.onResume StartAppAd.onResume", calls());
		controller.get().onBackPressed();
		assertEquals("AirPlay.startSmartWallAd StartAppAd.onBackPressed", calls());
		// Back both passes the call to the ads and finishes the activity.
		assertTrue(controller.get().isFinishing());
	}
}
