/*
 * Launch splash that asks TTAdMgr for a splash ad and, once the callback fires, opens
 * CommonMainActivity and finishes, so back navigation never returns here.
 */
package cn.selmeza.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selmeza.common.CommonMainActivity;

public class CSJSplashActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TTAdMgr.loadSplashAd(this, new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(CSJSplashActivity.this, CommonMainActivity.class));
				finish();
			}
		});
	}
}
