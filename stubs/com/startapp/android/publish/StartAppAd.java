// Stand-in for StartApp's ad SDK, a service not rebuilt: logs each call, shows and sends nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Activity activity) {
		Log.i("StartAppAd", "new");
	}

	public void showAd() {
		Log.i("StartAppAd", "showAd");
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}

	public void onResume() {
		Log.i("StartAppAd", "onResume");
	}

	public void onPause() {
		Log.i("StartAppAd", "onPause");
	}

	public void onBackPressed() {
		Log.i("StartAppAd", "onBackPressed");
	}
}
