/*
 * Base application that reads once at startup whether privacy consent was already stored and
 * registers itself for every activity's lifecycle events. It keeps the main activity that
 * CommonMainActivity reports once consent is known, and subclasses supply the back-key handling.
 */
package cn.selmeza.common;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;

public abstract class CommonApp extends Application implements Application.ActivityLifecycleCallbacks
{
	public static final String PRIVACY_AGREED = "privacy_agreed";

	protected boolean privacyAgreedBeforeAppOnCreate;
	protected Activity mMainActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		// Read only here, so when the user first agrees in the dialog this stays false for the
		// whole run; the stored preference changes but this field does not.
		privacyAgreedBeforeAppOnCreate = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PRIVACY_AGREED, false);
		registerActivityLifecycleCallbacks(this);
	}

	/**
	 * CommonMainActivity calls this only after consent, whether stored or just given; the base
	 * version keeps the activity and does not use sdk.
	 */
	public void onMainActivityCreated(Activity activity, CommonJniAdapter sdk) {
		mMainActivity = activity;
	}

	public void onEnterMainGame() {
	}

	public abstract void onBackPressed(CommonExitInterface commonExit);
}
