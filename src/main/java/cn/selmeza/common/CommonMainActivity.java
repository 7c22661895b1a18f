/*
 * Main game activity gated on privacy consent. With the stored flag set, it reports itself to
 * CommonApp at once. Otherwise it shows a dialog that cannot be dismissed: agreeing stores the
 * flag and then reports, and refusing closes the activity. Back presses go to the application,
 * with this activity as the exit handle.
 */
package cn.selmeza.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class CommonMainActivity extends Activity implements CommonExitInterface, CommonJniAdapter
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast requires the manifest's application class to extend CommonApp; otherwise it
		// throws ClassCastException.
		final CommonApp app = (CommonApp) getApplication();
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if(prefs.getBoolean(CommonApp.PRIVACY_AGREED, false)) {
			app.onMainActivityCreated(this, this);
			return;
		}

		new AlertDialog.Builder(this)
				.setMessage("请同意隐私政策后开始游戏。")
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The flag is stored before reporting, so the next launch skips the
						// dialog; apply updates the in-memory value at once and writes to disk
						// later.
						prefs.edit().putBoolean(CommonApp.PRIVACY_AGREED, true).apply();
						app.onMainActivityCreated(CommonMainActivity.this, CommonMainActivity.this);
					}
				})
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Finishing here means CommonApp.onMainActivityCreated is never called in
						// this run.
						finish();
					}
				})
				.setCancelable(false)
				.show();
	}

	/**
	 * Replaces the default finish-on-back; the CommonApp subclass decides what a back press does.
	 */
	@Override
	public void onBackPressed() {
		((CommonApp) getApplication()).onBackPressed(this);
	}
}
