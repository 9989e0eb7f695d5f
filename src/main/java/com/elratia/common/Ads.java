/*
 * Singleton that attaches two ad SDKs to a host activity and shows a timed loading dialog. initAds
 * posts delayed setup through Handlers: StartApp after 300 ms and AirPlay after 1500 ms. Until
 * those tasks run, the show and lifecycle methods do nothing, because the SDK fields are still
 * null. A boolean in the "airstartload" preferences file marks the first launch, which makes the
 * dialog stay 10 seconds the first time and 2 seconds afterwards. Each public entry point catches
 * and prints its own exceptions.
 */
package com.elratia.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.airplay.sdk.AirPlay;
import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Timer;
import java.util.TimerTask;

public class Ads implements AdEventListener {
	private static SharedPreferences sharedPreferences;
	private static SharedPreferences.Editor mEditor;

	private Context mContext;
	private Activity mActivity;

	public static String SharedPreferenceskey = "airstartload";

	private static Ads mAds;

	/**
	 * Lazy and unsynchronized, so it is meant for a single thread; the shared instance keeps
	 * whatever context and activity the most recent initAds call passed.
	 */
	public static Ads getInstance() {
		if (mAds == null) {
			mAds = new Ads();
		}
		return mAds;
	}

	public void initAds(Context context, Activity activity) {
		mContext = context;
		mActivity = activity;
		try {
			initStartApp(mActivity);
			initAirpush(mActivity);
			// A missing key reads as true, so only the first launch gets the 10-second dialog. The
			// flag is written before the dialog is shown, so a failure while showing it still
			// counts as a first launch already seen.
			boolean isFirstLoad = getBoolean(mContext, "isFirstLoad", true);
			if (isFirstLoad) {
				putBoolean(mContext, "isFirstLoad", false);
				showWaitingDialog(mContext, 10);
			} else {
				showWaitingDialog(mContext, 2);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private AirPlay airPlay = null;

	protected void initAirpush(final Activity activity) {
		// new Handler() binds to the calling thread's looper, so initAds must run on a thread that
		// has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					airPlay = new AirPlay(activity, null, false);
					airPlay.startSmartWallAd();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}, 1500);
	}

	public void showAirPlaySmartWallAd() {
		try {
			if (airPlay != null) {
				airPlay.startSmartWallAd();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private StartAppAd startAppAd = null;

	protected void initStartApp(final Activity activity) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					StartAppSearch.init(activity);
					// StartAppSearch.init runs on every post, but the guard keeps one StartAppAd
					// and shows the search box only when that ad is first created.
					if (startAppAd == null) {
						startAppAd = new StartAppAd(activity);
						StartAppSearch.showSearchBox(activity);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}, 300);
	}

	public void showStartappAD() {
		try {
			if (startAppAd != null) {
				// Loads another ad immediately after showing one, so a later call has something
				// ready.
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void showStartappOnResume() {
		try {
			if (startAppAd != null) {
				startAppAd.onResume();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void showStartappOnBackPressed() {
		try {
			if (startAppAd != null) {
				startAppAd.onBackPressed();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void showStartappOnPause() {
		try {
			if (startAppAd != null) {
				startAppAd.onPause();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad) {

	}

	public void showWaitingDialog(final Context context, final int second) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("");
		builder.setMessage("Loading.... Please wating a moment.");
		builder.setCancelable(true);
		final AlertDialog dlg = builder.create();
		dlg.show();
		// The task runs once on the Timer's own thread after second * 1000 ms, for example 10 →
		// 10000 ms; cancel then ends that thread.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				// A finished activity takes the dialog's window with it.
				Activity owner = context instanceof Activity ? (Activity) context : null;
				if (owner == null || !(owner.isFinishing() || owner.isDestroyed())) {
					dlg.dismiss();
				}
				timer.cancel();
			}
		}, second * 1000);
	}

	/**
	 * Each call reopens the preferences file and replaces the static references; commit writes
	 * synchronously before returning.
	 */
	public static void putBoolean(Context ctx, String key, Boolean value) {
		sharedPreferences = ctx.getSharedPreferences(SharedPreferenceskey, Context.MODE_PRIVATE);
		mEditor = sharedPreferences.edit();
		mEditor.putBoolean(key, value);
		mEditor.commit();
	}

	public static boolean getBoolean(Context ctx, String key, boolean defValue) {
		sharedPreferences = ctx.getSharedPreferences(SharedPreferenceskey, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(key, defValue);
	}
}
