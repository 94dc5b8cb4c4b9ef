/*
 * Manages one fixed city's offline map data through MKOfflineMap. It starts and updates the
 * download, checks whether the data is fully installed, imports or deletes it, and copies a
 * bundled asset to the SDK's map folder on external storage. The constructor registers the manager
 * as the offline-map listener, so progress comes back through onGetOfflineMapState(int, int),
 * which only logs. tryToGetMapFile chooses between a first download and an update, and acts only
 * on Wi-Fi. After reset, offlineMap is null, so the instance cannot be used again.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.priritro.zsgj.base.core.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import k.daniel.android.util.log.RunLog;
import k.daniel.android.util.log.SimpleLog;
import k.daniel.android.util.network.NetworkUtil;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.util.FileUtil;

public class BaiduMapOfflineManager implements MKOfflineMapListener {
    /**
     * Target folder depends on API level: the app's external files path from KitKat on, or a
     * root-level folder below it; the file name is the same in both.
     */
    private static final String HIGH_VERSION_DIR = "/Android/data/com.priritro.zsgj/files/BaiduMapSDK/vmp/h/";
    private static final String LOW_VERSION_DIR = "/BaiduMapSDK/vmp/h/";
    private static final String DEST_FILE = "huhehaote_321.dat_svc";

    public static final int ID_HUHOOT = 321;
    SimpleLog log = new SimpleLog(this);

    MKOfflineMap offlineMap;
    /**
     * Asset name opened by moveMapFile; the constructor sets it to empty, so it must be assigned
     * before that call.
     */
    String fileName;
    Context context;

    public BaiduMapOfflineManager(Context context) {
        fileName = "";
        offlineMap = new MKOfflineMap();
        offlineMap.init(this);
        this.context = context;
    }

    public void reset() {
        offlineMap.destroy();
        offlineMap = null;
    }

    public boolean start() {
        return offlineMap.start(ID_HUHOOT);
    }

    public boolean update() {
        return offlineMap.update(ID_HUHOOT);
    }


    //更新时需要判断wifi
    public void tryToGetMapFile() {
        // Not installed: a download is started on the main thread through the executor, only on
        // Wi-Fi. Installed: an update is requested only on Wi-Fi and only if the SDK flags one.
        if (!checkInstall()) {
            RunLog.wr("没有地图文件.导入ing.....");
            if (NetworkUtil.isWiFi(AppContext.getContext()))
                NExecutor.getInstance().addTask(new ThreadTask() {
                    @Override
                    public void doInMainThread() {
                        super.doInMainThread();
                        BaiduMapOfflineManager.this.start();
                    }
                });
            else
                RunLog.wr("非wifi网络,不再导入文件.");
            if (checkInstall())
                RunLog.wr("导入成功....");
        } else {
            if (NetworkUtil.isWiFi(AppContext.getContext()) && checkNeedUpdate())
                update();
        }
    }

    public void onGetOfflineMapState() {
        ArrayList<MKOLSearchRecord> allCities = offlineMap.getOfflineCityList(); //获取支持离线地图的城市列表
        MKOLUpdateElement updateInfo = offlineMap.getUpdateInfo(ID_HUHOOT); //获取指定城市的更新信息
        ArrayList<MKOLUpdateElement> allUpdate = offlineMap.getAllUpdateInfo(); //获取所有城市的更新信息
    }

    public boolean checkInstall() {
        MKOLUpdateElement element = offlineMap.getUpdateInfo(ID_HUHOOT); //获取指定城市的更新信息
        // Installed means the SDK has an update record for the city and its progress ratio has
        // reached 100; a partial download counts as not installed.
        return element != null && element.ratio == 100;
    }

    public boolean checkNeedUpdate() {
        MKOLUpdateElement element = offlineMap.getUpdateInfo(ID_HUHOOT);
        return element.update;
    }

    public boolean importOffLineMap() {
        // Any positive count returned by importOfflineData is treated as success.
        return offlineMap.importOfflineData(true) > 0;
    }

    public boolean deleteMapFile() {
        return offlineMap.remove(ID_HUHOOT);
    }

    public boolean moveMapFile() {

        // Compares against the literal value of Environment.MEDIA_MOUNTED; without mounted
        // external storage nothing is copied.
        boolean st = "mounted".equals(Environment.getExternalStorageState());
        if (!st) {
            return false;
        }
        try {
            InputStream is = this.context.getAssets().open(this.fileName);
            String filePath = Environment.getExternalStorageDirectory().getPath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                filePath += HIGH_VERSION_DIR;
            } else {
                filePath += LOW_VERSION_DIR;
            }
            File dir = new File(filePath);
            // mkdirs returns false when the folder already exists, so existence is checked
            // separately instead of relying on its return value.
            dir.mkdirs();
            if (!dir.exists()) {
                return false;
            }
            File file = new File(dir.getPath() + File.separator + DEST_FILE);
            // createNewFile leaves an existing file in place, and the output stream then truncates
            // it, so an earlier copy is overwritten.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            return FileUtil.Copy.copy(is, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        log.i(type + " 地图相关 " + state);
        // For type 0, state is used as a city id and that city's progress is logged, e.g.
        // "CityName : 45%". Types 4 and 6 only write run-log lines, and all other types are
        // ignored.
        switch (type) {
            case 0: {
                MKOLUpdateElement update = offlineMap.getUpdateInfo(state);
                // 处理下载进度更新提示
                if (update != null) {
                    Log.i("Log", String.format("%s : %d%%", update.cityName,
                            update.ratio));
                }
            }
            break;
            case 4:
                RunLog.wr("更新地图成功....");
                break;
            case 6:
                RunLog.wr("导入成功....新离线地图数量" + state);
                break;
            default:
                break;
        }
    }
}
