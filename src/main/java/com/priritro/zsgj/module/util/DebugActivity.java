/*
 * Provides a debug screen whose four buttons inspect and change the local databases. They report
 * the file state of two database files, check whether any table is missing, drop the bus line
 * table, and reinstall the bus database file. Each action reports its result in a toast. Other
 * code opens the screen through the static jumpTo, which works from any context.
 */
package com.priritro.zsgj.module.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.enviroment.FileEnvironment;
import com.priritro.zsgj.base.db.BusDataDBUtils;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.db.helper.DaoHolder;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.sql.SQLException;

import k.daniel.android.util.ToastUtil;

public class DebugActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        // Injection runs after setContentView so the annotated click handler can find the views in
        // the inflated layout.
        ViewUtils.inject(this);
    }

    @OnClick({R.id.tv_check_table, R.id.tv_delete_table, R.id.tv_reinstall_db, R.id.tv_check_db})
    public void onClick(View view){
        switch (view.getId()){
            // Builds one two-line message from the file state of each database file, so both
            // results appear in a single toast.
            case R.id.tv_check_db:
                String logText = "用户数据库:";
                logText += FileEnvironment.getFileStateString(FileEnvironment.checkDbFileStatus
                        (this, "tx_data.db"));
                logText += "\n";
                logText += "公交数据库:";
                logText += FileEnvironment.getFileStateString(FileEnvironment.checkDbFileStatus
                        (this,
                        "tx_data_db.db"));

                logText+=("\n");

                ToastUtil.show(logText);
                break;
            case R.id.tv_check_table:
                // A non-null class names the table found missing; the early return keeps the
                // all-present toast from also showing.
                Class clazz = BusDataDBUtils.getInstance().checkTableStatus();
                if (null != clazz) {
                    ToastUtil.show("数据表丢失:" + clazz.getSimpleName());
                    return;
                }
                ToastUtil.show("数据表都存在");
                break;
            case R.id.tv_delete_table:
                BaseDaoHelper<BusLine> helper = DaoHolder.getDaoHelper(BusLine.class);
                try {
                    // Drops the table by raw SQL through the bus line DAO; on SQLException the
                    // exception message is shown instead of the success toast.
                    helper.getDao().executeRaw("drop table `bus_line`");
                    ToastUtil.show("删除公交数据表");
                } catch(SQLException e){
                    e.printStackTrace();
                    ToastUtil.show(e.getMessage());
                }
                break;
            case R.id.tv_reinstall_db:
                FileEnvironment.installDBFile(this, "tx_data_db.db");
                ToastUtil.show("重装公交数据表");
                break;
        }
    }

    public static void jumpTo(){
        // Uses the application context rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is needed to start the screen.
        Intent intent = new Intent(AppContext.getContext(), DebugActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
