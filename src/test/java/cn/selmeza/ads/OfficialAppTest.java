/*
 * Robolectric tests that drive OfficialApp through the launch splash into CommonMainActivity. They
 * check what each privacy choice starts: Umeng status, the ad and OAID lines logged under hf2017,
 * the back-key dialog, and the hot splash after a pause. With the stub ad SDK, every splash load
 * fails at once, so each splash finishes during setup.
 */
package cn.selmeza.ads;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import cn.selmeza.common.*;
import com.umeng.commonsdk.UMConfigure;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

// Tests run by name: SDK state is static.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OfficialAppTest
{
	OfficialApp app = (OfficialApp) RuntimeEnvironment.getApplication();
	/**
	 * Kept so hotSplashAfterThreeSeconds can destroy the launch splash.
	 */
	ActivityController<CSJSplashActivity> splash;

	ActivityController<CommonMainActivity> launch() {
		splash = Robolectric.buildActivity(CSJSplashActivity.class).setup();
		// The stub load fails synchronously, so the splash must already be finishing when setup
		// returns.
		assertTrue(splash.get().isFinishing());
		// Builds the main activity from the exact intent the splash started.
		return Robolectric.buildActivity(CommonMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
	}

	void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs whatever the click posted to the main thread before the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	String log() {
		return ShadowLog.getLogsForTag("hf2017").toString();
	}

	@Test
	public void agreedBeforeStartsSdksInOnCreate() {
		// Set before re-running onCreate so that privacyAgreedBeforeAppOnCreate reads true.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(CommonApp.PRIVACY_AGREED, true).commit();
		app.onCreate();
		assertTrue(UMConfigure.getInitStatus());
		launch();
		// The stub says "no ad" only after TTAdSdk.init, so this shows the ad SDK was initialised
		// and the identifier SDK was queried without any dialog click.
		assertTrue(log().contains("no ad") && log().contains("OAID"));
	}

	@Test
	public void backAsksAtFullWidth() {
		var game = launch().get();
		click(BUTTON_POSITIVE);
		game.onBackPressed();
		var dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The exit dialog must span the full screen width.
		assertEquals(game.getResources().getDisplayMetrics().widthPixels, dialog.getWindow().getAttributes().width);
		click(BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void declineStartsNothing() {
		var game = launch().get();
		click(BUTTON_NEGATIVE);
		// Refusing must close the game and leave no OAID line behind.
		assertTrue(game.isFinishing());
		assertFalse(log().contains("OAID"));
	}

	@Test
	public void firstLaunchAgreeStartsUmeng() {
		launch();
		click(BUTTON_POSITIVE);
		assertTrue(UMConfigure.getInitStatus());
		assertTrue(log().contains("OAID"));
	}

	@Test
	public void hotSplashAfterThreeSeconds() throws Exception {
		var game = launch();
		click(BUTTON_POSITIVE);
		// The launch splash is torn down first so only the game activity's lifecycle counts.
		splash.pause().stop().destroy();
		game.pause().stop().restart();
		// A restart straight after stop is too soon for a hot splash.
		assertNull(shadowOf(app).getNextStartedActivity());
		game.pause().stop();
		// Sleeps just past the three-second gap between stop and restart that the test expects to
		// trigger the hot splash.
		Thread.sleep(3100);
		game.restart();
		assertEquals(CSJHotSplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nullSupplierLogsNothing() {
		// With a null supplier the listener must neither fail nor log; an empty log list prints as
		// "[]".
		app.OnSupport(false, null);
		assertEquals("[]", log());
	}
}
