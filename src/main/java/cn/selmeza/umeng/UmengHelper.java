/*
 * Starts Umeng analytics with the app key from string resources and the fixed channel "official".
 * init first reports the privacy grant as accepted, so it belongs after consent, while preInit
 * sends no grant.
 */
package cn.selmeza.umeng;

import android.content.Context;

import cn.selmeza.flavors.R;

import com.umeng.commonsdk.UMConfigure;

public class UmengHelper
{
	public static void preInit(Context context) {
		UMConfigure.preInit(context, context.getString(R.string.umeng_appkey), "official");
	}

	public static void init(Context context) {
		UMConfigure.submitPolicyGrantResult(context, true);
		UMConfigure.init(context, context.getString(R.string.umeng_appkey), "official", UMConfigure.DEVICE_TYPE_PHONE, null);
	}
}
