/*
 * Sets up the ad SDK and shows a hot-start splash screen when the user returns to the app after a
 * pause. The Umeng helper and the ad SDK start in onCreate if privacy was already agreed, and
 * otherwise when the main activity is created. The lifecycle callbacks count started activities
 * and record when the last one stops. When the app returns after more than 3000 ms, they launch
 * CSJHotSplashActivity once, and destroying a splash activity allows the next launch. The back key
 * opens an exit confirmation dialog, and the OAID callback logs device identifiers.
 */
package cn.selmeza.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.selmeza.common.CommonApp;
import cn.selmeza.common.CommonExitInterface;
import cn.selmeza.common.CommonJniAdapter;
import cn.selmeza.flavors.R;
import cn.selmeza.umeng.UmengHelper;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OfficialApp extends CommonApp implements IIdentifierListener
{
    CommonApp _this = null;
    /**
     * Stays true until the first onActivityResumed, so the first launch is never treated as a hot
     * start.
     */
    private boolean isColdStart = true;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so 0 means no activity is
     * visible.
     */
    private int activityStartNum = 0;
    private long leaveAppTime = 0;
    private boolean hasJumpMainActivity = false;
    /**
     * Only onActivityDestroyed sets this, when a splash activity closes, and launching the hot
     * splash clears it, so each destroyed splash allows at most one hot splash.
     */
    private boolean canShowHotSplashActivity = false;
    String mUserOpenId = null;

	@Override
	public void onCreate() {
		super.onCreate();

		UmengHelper.preInit(getApplicationContext());

        _this = this;

		// When the flag is false, the same two calls run later in onMainActivityCreated instead.
		if(privacyAgreedBeforeAppOnCreate) {
			UmengHelper.init(getApplicationContext());
			initAdSdk();
		}
	}

	@Override
	public void onEnterMainGame()
	{
		super.onEnterMainGame();

	}

	// 离开应用超过 3 秒才允许展示热启动开屏
	private boolean leftAppOverThreeSeconds() {
		boolean shouldShow = false;
		// Example: the app is left at 10000 ms and reopened at 12500 ms, a gap of 2500, so this is
		// false; a gap of exactly 3000 is also false.
		if (System.currentTimeMillis() - getLeaveAppTime() > 3000) {
			shouldShow = true;
		}
		return shouldShow;
	}

	/**
	 * 初始化穿山甲广告 SDK
	 */
	public void initAdSdk(){
		String id = getString(R.string.app_id);
		String name = getString(R.string.app_name);
		TTAdMgr.init(getApplicationContext(), id, name);
	}

	@Override
	public void onMainActivityCreated(Activity activity, CommonJniAdapter sdk) {
        super.onMainActivityCreated(activity, sdk);

        if(!privacyAgreedBeforeAppOnCreate) {
			UmengHelper.init(getApplicationContext());
			initAdSdk();
		}

        // isHotStart needs this, so no hot splash can appear before the main activity exists.
        hasJumpMainActivity = true;

        // OAID 获取
        MdidSdkHelper.InitSdk(getApplicationContext(),true,this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // A null supplier is ignored and nothing is logged.
        if(idSupplier==null){
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("support: "+ (idSupplier.isSupported() ? "true" : "false")).append("\n");
        builder.append("OAID: " + idSupplier.getOAID()).append("\n");
        builder.append("VAID: " + idSupplier.getVAID()).append("\n");
        builder.append("AAID: " + idSupplier.getAAID()).append("\n");
        Log.d("hf2017", builder.toString());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count goes up before the early returns, so it stays balanced with the decrement in
        // onActivityStopped.
        activityStartNum++;

        if(!isHotStart()) {
            return;
        }

        if(!leftAppOverThreeSeconds()) {
            return;
        }

        // Keeps the hot splash from opening on top of the cold-start splash.
        if((activity instanceof CSJSplashActivity)){
            return;
        }

		if(canShowHotSplashActivity) {
			Intent intent = new Intent(activity.getApplicationContext(), CSJHotSplashActivity.class);
			activity.startActivity(intent);
			canShowHotSplashActivity = false;
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if(isColdStart) {
			isColdStart = false;
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if ((activity instanceof CSJSplashActivity) && activity.isFinishing()){
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Reaching 0 means every activity is stopped, so the app is in background; that moment is
		// the base for the 3000 ms gap in leftAppOverThreeSeconds.
		--activityStartNum;
		// Example: going from activity A to B starts B before A stops, so the count goes 1, 2, 1
		// and never reaches 0 while the app stays in front.
		if(activityStartNum == 0) {
			leaveAppTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// The cold splash closing at first launch is what first enables the hot splash.
		if ((activity instanceof CSJHotSplashActivity) || ((activity instanceof CSJSplashActivity))) {
			if(activity instanceof CSJSplashActivity) {
				Log.d("hf2017", "TapTap 冷启动开屏广告 onDestroy");
			}
			canShowHotSplashActivity = true;
		}
	}

	public boolean isHotStart() {
		// Example: returning from the background gives a count of exactly 1, so this is true.
		// Moving between two in-app activities briefly gives 2, so it is false.
		return 1 == activityStartNum && !isColdStart && hasJumpMainActivity;
	}

	public long getLeaveAppTime() {
		return leaveAppTime;
	}

    @Override
    public void onBackPressed(CommonExitInterface commonExit) {
        // The dialog cannot be cancelled, so only its buttons close it. "退出" ends the process, and
        // "取消" simply closes the dialog.
        Window window = new AlertDialog.Builder(mMainActivity)
                .setTitle("提示")
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	System.exit(0);
                    }

                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .setInverseBackgroundForced(true)
                .show()
                .getWindow();
        window.setGravity(Gravity.CENTER);

        // set width
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // This is set after show(), so the dialog's window stretches to the full width of the
        // display.
        params.width = size.x;

        window.setAttributes(params);
    }
}
