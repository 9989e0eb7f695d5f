/*
 * Launcher activity that starts the ad setup and then opens the system live-wallpaper chooser. On
 * pause and on back press it shows the AirPlay smart wall, blocks for 300 ms, then passes the
 * event to StartApp. Pause and resume are also reported to MobclickAgent.
 */
package com.elratia.pvz2wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;

import com.elratia.common.Ads;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Called before the chooser opens, so the delayed ad setup is queued on this activity's
		// main thread.
		initAds();
		
		Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(intent);
	}
	

	public void initAds(){
		
		Ads.getInstance().initAds(MainActivity.this, MainActivity.this);
	}
	
public void onPause(){
		
		super.onPause();
		MobclickAgent.onPause(MainActivity.this);
		
		Ads.getInstance().showAirPlaySmartWallAd();
		try{
			// Blocks the UI thread between the two ad calls; an interruption is ignored.
			Thread.sleep(300);
		}catch(Exception ex){
		}

		Ads.getInstance().showStartappOnPause();
	}
	
	
	public void onBackPressed(){

		Ads.getInstance().showAirPlaySmartWallAd();
		try{
			Thread.sleep(300);
		}catch(Exception ex){
		}
		
		Ads.getInstance().showStartappOnBackPressed();
		
		// Called last so both ad calls run before the default back handling finishes the activity.
		super.onBackPressed();
	}
	
	protected void onResume(){
		
		MobclickAgent.onResume(this);
		super.onResume();
		
		Ads.getInstance().showStartappOnResume();
	}
	
}
