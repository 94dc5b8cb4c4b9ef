/*
 * Sets up the app's file layout at startup and keeps the bundled SQLite databases in step with the
 * copies shipped in assets. initialEnvironment first recomputes the static path fields from the
 * runtime package name and database location, then creates the directories. It then copies each
 * database from assets when it is missing, too small, flagged for checking, or its stored number
 * differs from the manifest meta-data. Finally it reinstalls the business database if a table
 * check reports a missing table. The other methods build files under external storage, map file
 * states to labels and return the database file names.
 */
package com.priritro.zsgj.base.core.enviroment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.db.BusDataDBUtils;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.core.helper.UpdateLogHelper;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.AppInfoUtil;
import k.daniel.android.util.log.RunLog;

import support.util.FileUtil;

/**
 * 环境管理器
 */

public class FileEnvironment
{
	/**
	 * 用户数据库文件名
	 */
	public static final String DB_USER_FILE_NAME = "tx_data.db";
	/**
	 * 业务数据库文件名
	 */
	public static final String DB_BUS_FILE_NAME = "tx_data_db.db";
	/**
	 * 文件状态定义
	 */
	public static final int FILE_STATE_NORMAL = 0;

	/**
	 * Returned by checkDbFileStatus when the file is present but the number stored in preferences
	 * differs from the manifest meta-data.
	 */
	public static final int FILE_STATE_NEED_UPDATE = 1;

	/**
	 * Returned when the database file is absent or shorter than 10028 bytes.
	 */
	public static final int FILE_STATE_LOST = 2;

	/**
	 * 崩溃日志文件名
	 */
	private static final String CRASH_LOG_FILE_NAME = "crashLog.logO";

	/**
	 * 应用文件名
	 */
	private static final String APP_FILE_NAME = "zsgj.apk";

	/**
	 * 图片缓存目录
	 */
	private static final String IMAGE_DIR = "txkj/image";

	private static String SEPARATOR = File.separator;

	private static String TXKJ_DIR_NAME = "txkj" + SEPARATOR;

	private static String DATA_STR = "/data/data/";
	/**
	 * 分区路径定义
	 */
	private static String APP_BASE_DATA_PATH = DATA_STR + "com.priritro.zsgj" + SEPARATOR;

	private static String APP_DATA_TXKJ_PATH = APP_BASE_DATA_PATH + TXKJ_DIR_NAME;

	/**
	 * Computed at class load; initialEnvironment recomputes this and the other path fields, so
	 * values read before that call may differ.
	 */
	private static String APP_SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + FileEnvironment.TXKJ_DIR_NAME;

	private static String SDCARD_PATH = "";

	/**
	 * Built at class load from the fixed package name; initialEnvironment sets it to the directory
	 * where the database helpers open their files.
	 */
	public static String DB_DIR_PATH = APP_BASE_DATA_PATH + "databases/";

	private static String SHARE_IMAGE_NAME = "sharepic.png";


	/**
	 * 初始化环境
	 */
	public static void initialEnvironment(Context context)
	{
		HYLogUtil.v("开始文件系统初始化");
		// Paths are recomputed before any directory or file is touched, since every later step
		// builds on DB_DIR_PATH and APP_SDCARD_PATH.
		SDCARD_PATH = Environment.getExternalStorageDirectory().getPath() + SEPARATOR;
		APP_BASE_DATA_PATH = DATA_STR + AppContext.getContext().getPackageName() + SEPARATOR;
		APP_DATA_TXKJ_PATH = APP_BASE_DATA_PATH + TXKJ_DIR_NAME;
		APP_SDCARD_PATH = SDCARD_PATH + TXKJ_DIR_NAME;
		DB_DIR_PATH = context.getDatabasePath(DB_BUS_FILE_NAME).getParent() + SEPARATOR;

		checkAndBuildDir(APP_BASE_DATA_PATH);
		checkAndBuildDir(APP_SDCARD_PATH);
		checkAndBuildDir(DB_DIR_PATH);

		// The user database is checked before the business one, and each call decides on its own
		// whether to copy from assets.
		checkDBDataFile(context, DB_USER_FILE_NAME);
		checkDBDataFile(context, DB_BUS_FILE_NAME);
		//补充检测
		checkShareImageFile(context);
		try
		{
			// A non-null class names a table missing from the business database and triggers a
			// fresh copy from assets; any exception is logged and startup continues.
			Class tableClass = BusDataDBUtils.getInstance().checkTableStatus();
			if (tableClass != null)
			{
				HYLogUtil.d("数据表丢失:" + tableClass.getSimpleName() + ".重装中..");
				ToastUtil.show("数据表丢失:" + tableClass.getSimpleName() + ".重装中..");
				installDBFile(AppContext.getContext(), DB_BUS_FILE_NAME);
			}else{
				HYLogUtil.d("数据表都存在");
			}
		} catch (Exception e)
		{
			HYLogUtil.e(e);
		}
	}

	private static void checkAndBuildDir(String dirPath)
	{
		File file = new File(dirPath);
		if (!file.exists())
		{
			System.out.println("创建文件夹成功" + dirPath);
			file.mkdirs();
		}
	}


	/**
	 * The image is copied from assets only when no file exists at the target, so an existing image
	 * is never overwritten.
	 */
	private static void checkShareImageFile(@NonNull Context context)
	{
		String filePath = buildShareImagePath();
		File file = new File(filePath);
		if (!file.exists())
		{
			copyAssetToFile(context, SHARE_IMAGE_NAME, file);
		}
	}

	@NonNull
	private static String buildShareImagePath()
	{
		return APP_SDCARD_PATH + SHARE_IMAGE_NAME;
	}

	/**
	 * 安装数据库
	 */

	public static void installDBFile(@NonNull Context context, String dbFileName)
	{
		String dbFilePath = DB_DIR_PATH + dbFileName;
		try
		{
			// Overwrites the database file in place with the asset of the same name; an
			// IOException ends in a toast and a log entry.
			FileOutputStream outputStream = new FileOutputStream(new File(dbFilePath));
			FileUtil.Copy.copy(context.getAssets().open(dbFileName), outputStream);

			// The SQLite -shm and -wal side files belong to the replaced database, so they are
			// removed to keep them from being applied to the new copy.
			deleteDBTempFile(dbFileName);
		} catch (IOException e)
		{
			ToastUtil.show("安装失败:" + e.getMessage());
			HYLogUtil.e(e);
		}
	}

	/**
	 * 删除数据库临时文件
	 */
	public static void deleteDBTempFile(String dbFileName)
	{
		String dbFilePath = DB_DIR_PATH + dbFileName;
		try
		{
			File file1 = new File(dbFilePath + "-shm");
			if (file1.exists())
			{
				HYLogUtil.d("删除文件:" + file1.getName());
				if (file1.delete())
				{
					HYLogUtil.d("删除文件:" + file1.getName() + "成功");
				}
			}
			File file2 = new File(dbFilePath + "-wal");
			if (file2.exists())
			{
				HYLogUtil.d("删除文件:" + file2.getName());
				if (file2.delete())
				{
					HYLogUtil.d("删除文件:" + file2.getName() + "成功");
				}
			}
		} catch (Exception e)
		{
			ToastUtil.show("删除数据库文件失败:" + e.getMessage());
			HYLogUtil.e(e);
		}
	}

	/**
	 * 检测数据库文件状态
	 */
	public static int checkDbFileStatus(Context context, @NonNull String dbFileName)
	{
		String applicationNumber = "";
		String sharedPreName = "";
		if (DB_USER_FILE_NAME.equals(dbFileName))
		{
			applicationNumber = "tx.tx_data.db.number";
			sharedPreName = "tx_data";
		} else if (DB_BUS_FILE_NAME.equals(dbFileName))
		{
			applicationNumber = "tx.tx_data_db.db.number";
			sharedPreName = "tx_data_db";
		}
		// The meta-data key and the preferences key both depend on which of the two database names
		// was passed.
		Object number = AppInfoUtil.getMetaData(context, applicationNumber);
		String dbFilePath = DB_DIR_PATH + dbFileName;
		Context appContext = AppContext.getContext();
		File file = new File(dbFilePath);
		// Size is checked first, so a missing or undersized file is reported lost without reading
		// preferences.
		if (!file.exists() || file.length() < 10028L)
		{
			HYLogUtil.d("文件:" + dbFileName + "不存在");
			return FILE_STATE_LOST;
		} else
		{
			HYLogUtil.d("文件:" + dbFileName + "大小为:" + file.length());
			SharedPreferences sharedPreferences = appContext.getSharedPreferences("runInfo", Context.MODE_PRIVATE);
			boolean isUpdate = sharedPreferences.getBoolean("CheckDB", true);
			Integer oldDbNumber = Integer.valueOf(sharedPreferences.getString(sharedPreName, "0"));
			// Integer.equals is true only when the meta-data value is an Integer of the same
			// value; for example, stored "3" against meta-data 4 gives FILE_STATE_NEED_UPDATE.
			if (!oldDbNumber.equals(number))
			{
				return FILE_STATE_NEED_UPDATE;
			}
			return FILE_STATE_NORMAL;
		}
	}

	/**
	 * 检测数据库文件是否缺失或版本变化,需要时从assets拷贝
	 */
	public static void checkDBDataFile(Context context, @NonNull String dbFileName)
	{
		String applicationNumber = "";
		String sharedPreName = "";
		if (DB_USER_FILE_NAME.equals(dbFileName))
		{
			applicationNumber = "tx.tx_data.db.number";
			sharedPreName = "tx_data";
		} else if (DB_BUS_FILE_NAME.equals(dbFileName))
		{
			applicationNumber = "tx.tx_data_db.db.number";
			sharedPreName = "tx_data_db";
		}
		Object number = AppInfoUtil.getMetaData(context, applicationNumber);
		String dbFilePath = DB_DIR_PATH + dbFileName;
		Context appContext = AppContext.getContext();
		File file = new File(dbFilePath);
		int flag = 0;
		if (!file.exists() || file.length() < 10028L)
		{
			flag = 1;
		}
		SharedPreferences sharedPreferences = appContext.getSharedPreferences("runInfo", Context.MODE_PRIVATE);
		boolean isUpdate = sharedPreferences.getBoolean("CheckDB", true);
		String oldNumber = sharedPreferences.getString(sharedPreName, "0");
		// Copies when the file is missing or small, when CheckDB is still true (its default, so
		// the first run always copies), or when the stored number differs from the meta-data. For
		// example, a present file with CheckDB false, stored "4" and meta-data 4 skips the copy. A
		// stored value that is not a decimal integer makes Integer.valueOf throw out of this
		// method.
		if (flag != 0 || isUpdate || !Integer.valueOf(oldNumber).equals(number))
		{
			try
			{
				// For the user database, the waiting-station update time is reset to 0 and an
				// update notice is flagged before the copy.
				if (dbFileName.equals("tx_data.db"))
				{
					TXCommonCacheManager.getInstance().put(
							"watingStation_updatetime",
							0);
					//通知数据有更新
					UpdateLogHelper.setLastUpdateNoticeTime(1);
				}

				HYLogUtil.v("更新数据库" + dbFileName);
				FileOutputStream outputStream = new FileOutputStream(new File(dbFilePath));
				FileUtil.Copy.copy(appContext.getAssets().open(dbFileName), outputStream);
				// CheckDB is cleared and the new number stored only after the copy succeeded, so a
				// failed copy is retried on the next start; apply writes asynchronously.
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("CheckDB", false);
				editor.putString(sharedPreName, number + "");
				editor.apply();
				deleteDBTempFile(dbFileName);
			} catch (IOException e)
			{
				HYLogUtil.e(e);
			}
		} else
		{
			HYLogUtil.v("不更新数据库" + dbFileName + "," + oldNumber + "=" + number);
		}
	}

	/**
	 * 文件是否存在
	 */
	public static boolean isFileExist(String filePath)
	{
		if (new File(filePath).exists())
		{
			return true;
		}
		return false;
	}


	/**
	 * 崩溃日志文件
	 */
	public static File getCrashLogFile()
	{
		return getFile(APP_SDCARD_PATH, CRASH_LOG_FILE_NAME);
	}

	/**
	 * 应用文件
	 */
	public static File getAppFile()
	{
		return getFile(APP_SDCARD_PATH, APP_FILE_NAME);
	}


	/**
	 * 缓存文件夹
	 */
	public static File getCacheDir(Context context)
	{
		return context.getCacheDir();
	}


	/**
	 * images缓存文件夹
	 */
	public static File getImageCacheDir(Context context)
	{
		// Built from external storage on each call rather than from the static path fields; the
		// directory is created when absent.
		String dirPath = Environment.getExternalStorageDirectory() + File.separator + IMAGE_DIR;
		File file = new File(dirPath);
		if (!file.exists())
		{
			file.mkdirs();
		}
		return file;
	}


	/**
	 * 根据文件夹名称和文件名称获取文件
	 */
	public static File getFile(String dirName, String fileName)
	{
		File sdcardDir = Environment.getExternalStorageDirectory();
		File file = null;
		try
		{
			// Creates the directory and an empty file when absent. Failures are only printed, and
			// the result is null only if the exception comes before the File is built.
			File path = new File(dirName);
			if (!path.exists())
			{
				// 若不存在，创建目录
				path.mkdirs();
			}
			file = new File(dirName + File.separator + fileName);

			//文件不存在则创建
			file.createNewFile();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return file;
	}


	private static void copyAssetToFile(Context context, String assetFileName, File target)
	{
		AssetManager assetManager = context.getAssets();
		try
		{
			//读取assets下面的文件
			InputStream inputStream = assetManager.open(assetFileName);
			//输出到目标路径下
			FileOutputStream outputStream = new FileOutputStream(target);
			//读取输入的数据写入到输出中
			FileUtil.Copy.copy(inputStream, outputStream);
			RunLog.wr("Copy Success.");
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}


	public static String getShareImagePath() throws Exception
	{
		String filePath = buildShareImagePath();
		// Throws instead of returning a path when the image copied at startup is absent.
		if (FileEnvironment.isFileExist(filePath))
		{
			return filePath;
		} else
		{
			throw new Exception("File not exits.");
		}
	}

	public static String getUserDBPath()
	{
		// Returns the bare file name, not a directory path.
		return DB_USER_FILE_NAME;
	}

	public static String getBusDataDBPath()
	{
		return DB_BUS_FILE_NAME;
	}

	public static String getFileStateString(int state)
	{
		String stateStr = "";
		// An unknown state yields an empty string.
		switch (state)
		{
			case FILE_STATE_NORMAL:
				stateStr = "文件正常";
				break;
			case FILE_STATE_NEED_UPDATE:
				stateStr = "数据库需要升级";
				break;
			case FILE_STATE_LOST:
				stateStr = "文件丢失";
				break;

		}
		return stateStr;
	}
}
