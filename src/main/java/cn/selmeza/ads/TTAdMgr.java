/*
 * Thin static wrapper over TTAdSdk. init registers the app, and loadSplashAd runs the caller's
 * next step only from onError, first logging the code and message under tag hf2017.
 */
package cn.selmeza.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdMgr
{
	public static void init(Context context, String appId, String appName) {
		TTAdSdk.init(context, appId, appName);
	}

	public static void loadSplashAd(Context context, final Runnable next) {
		TTAdSdk.loadSplashAd(context, new TTAdSdk.SplashAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.d("hf2017", "开屏广告加载失败 " + code + ": " + message);
				next.run();
			}
		});
	}
}
