/*
 * Settings screen with two persisted toggles and an entry to the debug screen. Each toggle starts
 * from the value held in TXCommonCacheManager. Switching the test environment needs confirmation
 * in a dialog. On confirm it saves the choice and relaunches the app after one second; on cancel
 * it puts the toggle back. The bus number toggle saves at once, and the debug entry opens
 * DebugActivity.
 */
package com.priritro.zsgj.module.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import k.daniel.android.util.PopupDialog;
import k.daniel.android.util.ToastUtil;

public class TXSettingActivity extends BackActivity {
    @ViewInject(R.id.tb_test_env)
    ToggleButton tb_test_env;
    @ViewInject(R.id.tb_show_bus_no)
    ToggleButton tb_show_bus_no;
    @ViewInject(R.id.tb_open_debug)
    View open_debug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txsetting);
        ViewUtils.inject(this);
        // States are set before the listeners are attached, so loading the saved values does not
        // trigger a save or the confirmation dialog.
        tb_test_env.setChecked(TXCommonCacheManager.getInstance().isTestEnv(this));
        tb_show_bus_no.setChecked(TXCommonCacheManager.getInstance().isShowBusNo());
        tb_test_env.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Keeps a reference to this listener because inside the dialog callbacks this
                // refers to the click listener, and the cancel branch must reattach it.
                final CompoundButton.OnCheckedChangeListener self = this;
                PopupDialog.create(TXSettingActivity.this, "确认操作", "确认切换服务器?", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The toggle has already changed when the dialog appears, so isChecked is
                        // the state the user asked for, and it is saved only on confirm.
                        if (isChecked) {
                            TXCommonCacheManager.getInstance().setTestEnv(TXSettingActivity.this, true);
                            ToastUtil.show("测试环境已开启");
                        } else {
                            TXCommonCacheManager.getInstance().setTestEnv(TXSettingActivity.this, false);
                            ToastUtil.show("测试环境已关闭");
                        }

                        // restart the app so the new server setting takes effect
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 1000 ms after confirm; the launch intent is started before
                                // exitApp is called, so a fresh start is requested before the app
                                // closes.
                                Intent intent = getPackageManager().
                                        getLaunchIntentForPackage(getPackageName());
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                AppContext.getContext().exitApp();
                            }
                        }, 1000);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Detaches the listener before reverting to !isChecked, because setChecked
                        // would otherwise fire onCheckedChanged again and reopen the dialog. The
                        // listener is restored afterwards.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(self);
                    }
                }, false, false, false).show();
            }
        });
        tb_show_bus_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the server toggle, this setting is saved at once without confirmation.
                if (isChecked) {
                    TXCommonCacheManager.getInstance().setShowBusNo(true);
                    ToastUtil.show("自编号显示已开启");
                } else {
                    TXCommonCacheManager.getInstance().setShowBusNo(false);
                    ToastUtil.show("自编号显示已关闭");
                }
            }
        });
        open_debug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugActivity.jumpTo();
            }
        });
    }
}
