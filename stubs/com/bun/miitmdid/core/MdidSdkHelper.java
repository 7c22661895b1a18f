// Stand-in for the MSA OAID SDK, which no registry serves: with no identifier service, none comes.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper
{
	public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
		listener.OnSupport(false, new IdSupplier() {
			public boolean isSupported() { return false; }
			public String getOAID() { return null; }
			public String getVAID() { return null; }
			public String getAAID() { return null; }
		});
		return -1;
	}
}
