/*
 * Application base class that runs startup for each process of the app. It stores itself as a
 * static instance and gives each process its own WebView data directory. It then runs the subclass
 * hook onMainApplicationCreate only in the process whose name equals PROCESS_NAME. exitApp
 * finishes every tracked activity, kills every running process whose name contains the package
 * name, then exits the VM.
 */
package com.priritro.zsgj.base.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import com.priritro.zsgj.v50.log.HYLogUtil;

import io.dcloud.application.DCloudApplication;

import java.util.HashSet;
import java.util.Set;

import k.daniel.android.util.ToastUtil;

import support.app.AppManager;

public abstract class BaseAppContext extends DCloudApplication
{

	public final static String PID = "PID";

	public static final String RECEIVER_NEW_PID = "com.daniel.receiver.newPid";

	protected static BaseAppContext context;//实例

	public final static String TAG = "BaseAppContext";

	//主进程名称
	public static String PROCESS_NAME = "com.priritro.zsgj";


	@Override
	public void onCreate()
	{
		try
		{
			// Set first so that getContext already returns this instance to code running later in
			// onCreate, including the subclass hook.
			context = (BaseAppContext) getApplicationContext();
			String curProcessName = getCurProcessName(this);
			HYLogUtil.d("进程初始化:" + curProcessName);
			try
			{
				// From Android P on, processes of one app may not share a WebView data directory,
				// and the suffix must be set before any WebView exists in the process, so this
				// comes before super.onCreate.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
				{
					WebView.setDataDirectorySuffix(curProcessName);
					HYLogUtil.i(HYLogUtil.LOG, "设置Webview目录后缀:" + curProcessName);
				}
			} catch (Exception e)
			{
				HYLogUtil.e(e);
			}
			try
			{
				super.onCreate();
			} catch (Exception e)
			{
				HYLogUtil.e(e);
			}
			// Secondary processes stop here, so onMainApplicationCreate runs only in the main
			// process.
			if (!PROCESS_NAME.equals(curProcessName))
			{
				//非主进程
				HYLogUtil.i(HYLogUtil.LOG, "非主进程Application创建:" + curProcessName);
				return;
			} else
			{
				HYLogUtil.i(HYLogUtil.LOG, "主进程Application创建:" + curProcessName);
				onMainApplicationCreate();
			}

		} catch (Exception e)
		{
			HYLogUtil.e(e);
		}
	}

	protected abstract void onMainApplicationCreate();


	/**
	 * 获得进程名称
	 */
	String getCurProcessName(Context context)
	{
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager)
				context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses())
		{
			if (appProcess.pid == pid)
			{
				return appProcess.processName;
			}
		}
		return "";
	}

	Set<Integer> getCurProcess(Context context)
	{
		ActivityManager mActivityManager = (ActivityManager)
				context.getSystemService(Context.ACTIVITY_SERVICE);
		Set<Integer> pids = new HashSet<Integer>();
		// Matching by substring of the package name collects the main process and every process
		// named after it.
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses())
		{
			//根据进程名称筛选本应用的进程
			if (appProcess.processName.contains(getPackageName()))
			{
				pids.add(appProcess.pid);
			}
		}
		return pids;
	}

	public static BaseAppContext getContext()
	{
		//过久没有使用应用被回收
		if (null == context)
		{
			// Only a notice is shown; the null instance is still returned, so callers must handle
			// null.
			ToastUtil.show("过久没有使用应用，重新启动....");
		}
		return context;
	}


	/**
	 * 关闭APP，恢复初始状态
	 */
	public void exitApp()
	{
		onExit();
		//获取全部页面，逐一关闭
		AppManager.getInstance().finishAllActivity();
		//关闭进程
		Set<Integer> pids = getCurProcess(this);
		for (Integer pid : pids)
		{
			android.os.Process.killProcess(pid);
		}
		System.exit(0);
	}


	/**
	 * 退出时调用
	 */
	public void onExit()
	{

	}

	public static void jumpActivityForResult(Activity activity, Intent intent, int requestCode)
	{
		activity.startActivityForResult(intent, requestCode);
	}

	public static void jumpActivity(Intent intent)
	{
		jumpActivity(context, intent);
	}

	public static void jumpActivity(Context context, Intent intent)
	{
	}

}
