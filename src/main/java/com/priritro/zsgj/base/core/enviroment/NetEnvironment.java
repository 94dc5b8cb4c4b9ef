/*
 * Holds the server base URLs in static fields and switches them between a test host and the
 * production host. initialEnvironment reads the test flag from the common cache and rebuilds every
 * derived URL, so the getters return production URLs until it has run.
 */
package com.priritro.zsgj.base.core.enviroment;

import android.content.Context;

import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.v50.log.HYLogUtil;

/**
 * 环境管理器
 * <p>
 * 判断运行环境
 */

public class NetEnvironment
{
	private static String PROTOCOL = "https";

	private static String PROTOCOL_DIVIDER = "://";

	private static String TEST_HOST = "test.bus-app.example";

	private static String UNION_HOST = "bus-app.example";

	private static String ZSGJ_ROOT_DIR = "/zsgj/Service";

	private static String ZSGJ_ADMIN_ROOT_DIR = "/zsqc-admin/public/index.php/app";


	/**
	 * Static fields initialize in textual order, so CURRENT_HOST must stay above SERVER_URL, and
	 * SERVER_URL above the two base URLs.
	 */
	public static String CURRENT_HOST = UNION_HOST;

	public static String SERVER_URL = serverUrl(CURRENT_HOST);
	/**
	 * 服务基路劲
	 */
	private static String ZSGJ_BASE_URL = SERVER_URL + ZSGJ_ROOT_DIR;

	/**
	 * 网站后台基路劲
	 */
	private static String ZSGJ_ADMIN_BASE_URL = SERVER_URL + ZSGJ_ADMIN_ROOT_DIR;


	public static void initialEnvironment(Context context)
	{
		boolean isDebug = TXCommonCacheManager.getInstance()
				.isTestEnv(context);
		if (isDebug)
		{
			CURRENT_HOST = TEST_HOST;
		} else
		{
			CURRENT_HOST = UNION_HOST;
		}
		SERVER_URL = serverUrl(CURRENT_HOST);
		ZSGJ_BASE_URL = SERVER_URL + ZSGJ_ROOT_DIR;
		ZSGJ_ADMIN_BASE_URL = SERVER_URL + ZSGJ_ADMIN_ROOT_DIR;
		HYLogUtil.v("初始化网络,当前服务器为" + CURRENT_HOST);
	}


	/**
	 * Scheme, host and port of the server: the system property tx.server when set (for example
	 * "http://127.0.0.1:8080", the server replacement in stubs/server), else https and the host.
	 */
	private static String serverUrl(String host)
	{
		String server = System.getProperty("tx.server");
		return server != null && !server.isEmpty() ? server : PROTOCOL + PROTOCOL_DIVIDER + host;
	}

	public static String getBaseZsgjUrl()
	{
		return ZSGJ_BASE_URL;
	}

	public static String getBaseZsqcAdminUrl()
	{
		return ZSGJ_ADMIN_BASE_URL;
	}

	public static String getBaseServerUrl()
	{
		return SERVER_URL;
	}

}
