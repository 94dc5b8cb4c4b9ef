/*
 * Shows and controls the offline map package for one fixed city id through the Baidu MKOfflineMap
 * engine. onCreate creates and initialises the engine with this activity as its listener, then
 * updateView reads the engine's record for that city and fills the status, ratio, title and update
 * views, wiring the download, update and removal handlers. The engine reports progress through
 * onGetOfflineMapState, which calls updateView again, so the screen is always rebuilt from the
 * engine's state rather than from fields. start and update ask for confirmation when the device is
 * off Wi-Fi before handing the city id to the engine.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.DialogHelper;

import java.util.ArrayList;

import k.daniel.android.util.network.NetworkUtil;

public class OfflineInfoActivity extends BackActivity implements MKOfflineMapListener {
    private TextView clickDownTextView;

    /**
     * Created in onCreate; updateView, the callback and the click handlers all read it, so none of
     * them may run before init.
     */
    private MKOfflineMap mOffline = null;

    private ArrayList<MKOLUpdateElement> localMapList = null;

    /**
     * City whose offline package this screen downloads, updates and displays; every engine call
     * here uses it except removal, which uses the cityID of the record read in updateView.
     */
    private int cityid = 321;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_info);

        mOffline = new MKOfflineMap();
        // Passing this activity registers it as the MKOfflineMapListener, so the engine's
        // callbacks arrive in onGetOfflineMapState.
        mOffline.init( this);

        updateView();
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        switch (type) {
            case MKOfflineMap.TYPE_DOWNLOAD_UPDATE:
                // For download updates, state carries a city id; the lookup only gates the log
                // line and the refresh, and updateView re-reads the fixed city's record, so
                // progress for any city redraws this screen.
                MKOLUpdateElement update = mOffline.getUpdateInfo(state);
                if (update != null) {
                    Log.i("Log", String.format("%s : %d%%", update.cityName, update.ratio));
                    updateView();
                }
                break;
            case MKOfflineMap.TYPE_NEW_OFFLINE:
                Log.d("OfflineDemo", String.format("add offlinemap num:%d", state));
                break;
            default:
                break;
        }
    }

    private void updateView() {
        // Null means the engine has no local record for the city, nothing downloaded or in
        // progress; that chooses between the download prompt and the detail table.
        final MKOLUpdateElement huOffline = mOffline.getUpdateInfo(cityid);

        // Views are looked up and click listeners reassigned on every call, so repeated refreshes
        // from the engine callback replace handlers rather than stack them.
        clickDownTextView = (TextView)findViewById(R.id.tv_status);
        TableLayout detailView = (TableLayout)findViewById(R.id.tl_detail);
        ImageButton removeButton = (ImageButton)findViewById(R.id.remove);
        TextView titleTextView = (TextView)findViewById(R.id.title);
        TextView updateTextView = (TextView)findViewById(R.id.update);
        TextView ratioTextView = (TextView)findViewById(R.id.ratio);

        if (huOffline == null) {
            detailView.setVisibility(View.INVISIBLE);

            clickDownTextView.setText("点击下载");

            clickDownTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    OfflineInfoActivity.this.start();

                }
            });
        } else {
            detailView.setVisibility(View.VISIBLE);
            // ratio is a percentage: 42 shows the in-progress status and "42%", while 100 shows
            // the finished status and "100%".
            if (huOffline.ratio < 100) {
                clickDownTextView.setText("正在下载");
            } else {
                clickDownTextView.setText("已下载");
            }
            ratioTextView.setText(huOffline.ratio + "%");
            titleTextView.setText(huOffline.cityName);
            if (huOffline.update) {
                updateTextView.setText("可更新");
                updateTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calls the engine directly, without the Wi-Fi check that the update
                        // method performs.
                        mOffline.update(cityid);
                    }
                });
            } else {
                updateTextView.setText("最新");
            }
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DialogHelper.show("确认删除?", null, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Removes by the record's own cityID, then updateView re-reads the
                            // engine so the screen falls back to the download prompt once the
                            // record is gone.
                            mOffline.remove(huOffline.cityID);
                            OfflineInfoActivity.this.updateView();
                            Toast.makeText(OfflineInfoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });
        }
    }


    /**
     * Off Wi-Fi the download is started only from the dialog's listener, so declining queues
     * nothing; on Wi-Fi it starts at once. Both paths toast the city id.
     */
    public void start() {
        boolean isWiFi = NetworkUtil.isWiFi(getApplicationContext());

        if (!isWiFi) {

            DialogHelper.show("是否下载", "当前为非wifi网络，下载地图会消耗约4M流量,是否继续下载", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    mOffline.start(cityid);
                    Toast.makeText(OfflineInfoActivity.this, "开始下载离线地图. cityid: " + cityid, Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            mOffline.start(cityid);
            Toast.makeText(this, "开始下载离线地图. cityid: " + cityid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as start, but asks the engine to update the existing package instead of starting a
     * new download.
     */
    public void update( ) {
        boolean isWiFi = NetworkUtil.isWiFi(getApplicationContext());

        if (!isWiFi) {

            DialogHelper.show("是否下载", "当前为非wifi网络，下载地图会消耗约4M流量,是否继续下载", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mOffline.update(cityid);
                    Toast.makeText(OfflineInfoActivity.this, "开始下载离线地图. cityid: " + cityid, Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            mOffline.update(cityid);
            Toast.makeText(this, "开始下载离线地图. cityid: " + cityid, Toast.LENGTH_SHORT).show();
        }
    }

}
