/*
 * Runs the about screen: shows the version (marked for the test environment), update and
 * offline-map status, and routes taps on its rows to a group link, an update check, a download
 * dialog and mail. A hidden tap counter on the logo opens the settings screen. The counter is
 * shared between the click listener and the handler: each tap restarts a one-second timer whose
 * message sets it back to zero.
 */
package com.priritro.zsgj.module.other;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.url.OtherUrl;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.util.TXSettingActivity;
import com.priritro.zsgj.service.DataCenter;
import com.priritro.zsgj.thirdparty.baidu.baidumap.BaiduMapOfflineManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.IntentHelper;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.AppInfoUtil;

import support.update.AppVersion;
import support.update.UpdateManager;

public class MoreAboutActivity extends BackActivity {

    @ViewInject(R.id.tv_version_name)
    TextView currentVersion;

    @ViewInject(R.id.tv_version_title)
    TextView versionTitle;

    @ViewInject(R.id.tv_offline_map)
    TextView offlineMap;

    /**
     * Taps on the logo so far; reset to 0 by the handler whenever a second passes without a tap.
     */
    int             clickCount = 0;
    Handler handler        = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            clickCount = 0;
        }
    };

    String downloadUrl = OtherUrl.getDownLoadAppUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_about);
        ViewUtils.inject(this);

        if (TXCommonCacheManager.getInstance().isTestEnv(this))
        {
            currentVersion.setText("版本号 v " + AppInfoUtil.getVersionName(getApplicationContext()) + "-测服");
        }
        else
        {
            currentVersion.setText("版本号 v " + AppInfoUtil.getVersionName(getApplicationContext()));
        }

        // 连续点击图标进入设置页
        findViewById(R.id.iv_zsqc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps 1 to 5 raise the count to 5, each restarting the timer; a sixth tap, if it
                // comes within a second of the fifth, opens settings. The fifth tap's timer is not
                // cancelled here, so a sixth tap after the reset only counts as tap 1.
                if(clickCount ==5){
                    startActivity(new Intent(MoreAboutActivity.this.getApplicationContext(), TXSettingActivity.class));
                }else {
                    clickCount++;
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A non-null cached appVersion means a newer build is known, so the title is shown;
        // otherwise only its text changes and its visibility stays as the layout set it.
        if (DataCenter.getInstance(MoreAboutActivity.this).appVersion != null)
        {
            versionTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            versionTitle.setText("已经是最新版");
        }

        // Checked on every start, so returning after installing the offline map updates the label.
        if(!new BaiduMapOfflineManager(this.getApplicationContext()).checkInstall()){
            offlineMap.setVisibility(View.VISIBLE);
        }else{
            offlineMap.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Ids with no case in the switch are bound but take no action here.
     */
    @OnClick({R.id.ll_download_app, R.id.ll_check_update, 2131296752, R.id.ll_mail, R.id.ll_qq_qun, 2131296703})
    public void onClick(View v){
        switch (v.getId())
        {
            case R.id.ll_qq_qun:
                IntentHelper.toWeb(this, "http://jq.qq.com/?_wv=1027&k=27IBILJ");
                break;

            case R.id.ll_check_update:

                DataCenter.getInstance(getApplicationContext()).checkUpdateAppV(new DataCenter.OnNewAppCallback() {
                    @Override
                    public void onNewApp(AppVersion appVersion) {
                        // A null result from the update check means no newer version, so a toast
                        // is shown instead of the dialog.
                        if(appVersion == null){
                            ToastUtil.show("已经是最新版");
                            return;
                        }

                        UpdateManager.showDownloadDialog(MoreAboutActivity.this, appVersion, downloadUrl);
                    }
                });
                break;

            case R.id.ll_download_app:
                View downloadAppView = View.inflate(getApplicationContext(), R.layout.layout_download_ercode, null);
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setView(downloadAppView)
                        .create().show();
                break;

            case R.id.ll_mail:
                IntentHelper.toMail(this, getResources().getString(R.string.tx_mail), "", "");
                break;
        }
    }
}
