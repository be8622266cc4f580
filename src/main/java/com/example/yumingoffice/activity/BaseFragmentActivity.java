/*
 * Base for FragmentActivity screens, mirroring the AppCompat base but without the window-feature
 * request or the weather and token work. onCreate binds the subclass layout, records the network
 * type and calls init. onStop clears the application's enabled flag when the app leaves the
 * foreground. The next onResume checks that a stored login is still valid before re-arming the
 * flag.
 */
package com.example.yumingoffice.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.uitl.AuthChecker;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.NetBroadcastReceiver;
import com.example.yumingoffice.uitl.NetworkType;

import java.util.List;

/**
 * Description: FragmentActivity基类
 */

public class BaseFragmentActivity extends FragmentActivity implements NetBroadcastReceiver.NetChangeListener {
	protected BaseApplication application;
	/**
	 * Static slot that each onCreate overwrites with the newly created activity.
	 */
	public static NetBroadcastReceiver.NetChangeListener netListener;
	private String TAG = "BaseFragmentActivity";
	/**
	 * Initialised to this at construction, before onCreate runs.
	 */
	public Context mcontext = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getLayoutId() != 0) {
			setContentView(getLayoutId());
		}
		//view注解,必须在上面两句setcontentview之后执行
		ButterKnife.bind(this);

		application = BaseApplication.getInstance();
		netListener = this;
		inspectNet();
		init(savedInstanceState);

	}

	protected int getLayoutId() {
		return 0;
	}

	protected void init(Bundle savedInstanceState) {}


	/**
	 * 获取网络类型
	 */
	private int netType;

	/**
	 * 利用BroadcastReceiver检测网络
	 *
	 * @return
	 */
	public boolean inspectNet() {
		// Unlike the AppCompat base, an exception from getNetworkType is not caught here and
		// propagates out of onCreate.
		this.netType = NetworkType.getNetworkType(this);
		return isNetConnect();
	}

	@Override
	public void onNetChange(int netType) {
		this.netType = netType;
		isNetConnect();
	}
	private long lastTime = 0;
	/**
	 * 检测程序是否从前台进入后台
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (!isAppOnForeground(getApplicationContext())) {
			Log.i(TAG, "从前台返回到后台");
			/**应用退到后台*/
			application.setEnabled(false);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "BaseActivity - onResume");
		/**检查前后台*/
		if (!application.isEnabled()) {
			// checkLogin may finish this activity and open LoginActivity; the flag is still
			// re-armed afterwards.
			Log.i(TAG, "从后台返回到前台");
			/**应用从后台回到前台 需要做的操作*/
			checkLogin();
			MainActivity.isFirstLaunch = true;
			application.setEnabled(true);
		}
	}


	/**
	 * 程序是否在前台运行
	 */
	public static boolean isAppOnForeground(Context context) {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
	/**检查是否登录*/
	private void checkLogin() {
		// Nothing happens when no user is stored; otherwise an invalid login sends the user to
		// LoginActivity and closes this screen.
		if (CentreStore.getUserInfo(getApplication()) != null){
			if (!AuthChecker.isLoginValid(this)) {
				/** 跳转到登陆界面*/
				startActivity(new Intent(this, LoginActivity.class));
				finish();
			}
		}
	}

	/** 判断是否有网络连接
	 * @return
	 */
	public boolean isNetConnect() {
		// Same mapping as the AppCompat base: 1 and 0 mean connected, while -1 and any other value
		// mean not. The default of 0 reads as connected.
		if (netType == 1) {
			return true;
		} else if (netType == 0) {
			return true;
		} else if (netType == -1) {
			return false;
		}
		return false;
	}
}
