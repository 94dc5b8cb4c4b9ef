package support.app;

import android.os.Environment;

import java.io.File;

/**
 * 描述:APP的一些基本的配置信息
 */
public class AppConfig {

    /**
     * 一些默认的路径
     */

    /**
     * 默认图片保存的路径
     */
    public final static String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "txkj" + File.separator + "txkj_img" + File.separator;

    /**
     * 默认文件下载的路径
     */
    public final static String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "txkj" + File.separator + "download" + File.separator;
}
