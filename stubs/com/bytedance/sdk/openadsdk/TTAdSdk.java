// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: with no ad network, no ad comes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk
{
	public interface SplashAdListener
	{
		void onError(int code, String message);
	}

	private static boolean started;

	public static void init(Context context, String appId, String appName) {
		started = true;
	}

	public static void loadSplashAd(Context context, SplashAdListener listener) {
		if(started) {
			listener.onError(20001, "no ad");
		} else {
			listener.onError(4000, "not initialised");
		}
	}
}
