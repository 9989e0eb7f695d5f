// Stand-in for AirPlay's ad SDK, a service not rebuilt: logs each call, shows and sends nothing.
package com.airplay.sdk;

import android.app.Activity;
import android.util.Log;

public class AirPlay {
	public AirPlay(Activity activity, Object listener, boolean caching) {
		Log.i("AirPlay", "new");
	}

	public void startSmartWallAd() {
		Log.i("AirPlay", "startSmartWallAd");
	}
}
