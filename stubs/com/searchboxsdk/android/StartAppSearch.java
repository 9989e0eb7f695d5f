// Stand-in for StartApp's search box SDK, a service not rebuilt: logs each call, shows and sends nothing.
package com.searchboxsdk.android;

import android.app.Activity;
import android.util.Log;

public class StartAppSearch {
	public static void init(Activity activity) {
		Log.i("StartAppSearch", "init");
	}

	public static void showSearchBox(Activity activity) {
		Log.i("StartAppSearch", "showSearchBox");
	}
}
