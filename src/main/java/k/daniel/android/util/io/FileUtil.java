/*
 * Reports whether external storage is mounted and returns its root directory, adding both to the
 * inherited file helpers.
 */
package k.daniel.android.util.io;

import android.os.Environment;

import java.io.File;

public class FileUtil extends support.util.FileUtil{

	public static String filePathString="";

	/**
	 * 检查sdcard是否挂载
	 */
	public static boolean isSdcardMounted() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	/**
	 * 得到sdcard的文件夹
	 */
	public static File getSdcard() {
		// Returns null when storage is not mounted, so callers must check before building paths on
		// it.
		if (isSdcardMounted())
			return Environment.getExternalStorageDirectory();
		else
			return null;
	}
}
