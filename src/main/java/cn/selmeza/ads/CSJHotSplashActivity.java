/*
 * Loads a splash ad through TTAdMgr and finishes itself once the load callback fires, uncovering
 * whatever activity lay beneath.
 */
package cn.selmeza.ads;

import android.app.Activity;
import android.os.Bundle;

public class CSJHotSplashActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TTAdMgr.loadSplashAd(this, new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}
}
