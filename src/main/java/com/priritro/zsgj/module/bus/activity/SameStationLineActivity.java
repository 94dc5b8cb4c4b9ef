/*
 * Lists the bus lines that stop at a station name passed in the intent, and returns the line the
 * user picks to the caller. onCreate queries every BusLineStation with that name, shows them
 * through SameStationLineDialogAdapter and waits for a click. A pick is handed to the onSelect
 * callback, then packed into a result intent before the activity finishes; the cancel icon closes
 * it with no result.
 */
package com.priritro.zsgj.module.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.bus.adapter.SameStationLineDialogAdapter;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import support.executor.functions.Action1;
import support.executor.functions.FunctionCaller;
import support.widget.listview.BaseListAdapter;

/**
 * 描    述：选择公交线路弹窗 Activity
 */
public class SameStationLineActivity extends BackActivity{
    /**
     * Views are injected by the xUtils ViewInject annotation; onCreate uses them right after
     * setContentView, so they must be injected by then.
     */
    @ViewInject(R.id.lv_line_detail)
    ListView listView;
    @ViewInject(R.id.tv_cancel)
    ImageView tvCancel;
    @ViewInject(R.id.tv_staticon)
    TextView mStationLocation;
    private SameStationLineDialogAdapter dialogAdapter;
    private BusLineStationModel busLineStationModel;
    /**
     * Optional callback, passed to FunctionCaller.call when a row is picked.
     */
    Action1<BusLineStation> onSelect;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_real_display);

        busLineStationModel = new BusLineStationModel();
        // The "BusLineStation" extra is a station name string; it is both the title text and the
        // lookup key.
        String stringExtra = getIntent().getStringExtra("BusLineStation");
        mStationLocation.setText(stringExtra);
        // Runs the name lookup synchronously on the main thread before the list is shown.
        List<BusLineStation> byStationName = busLineStationModel.getByStationName(stringExtra);
        dialogAdapter = new SameStationLineDialogAdapter(getApplicationContext(),byStationName);

        dialogAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<BusLineStation>() {
            @Override
            public void OnItemClick(BaseListAdapter<BusLineStation> adapter, int position, View view, BusLineStation busLineStation) {
                // The callback runs before the result is set, and both happen for the same pick.
                FunctionCaller.call(onSelect, busLineStation);

                Intent mIntent = new Intent(SameStationLineActivity.this, RealDisplayActivity.class);
                Bundle mBundle = new Bundle();
                // The chosen station goes into the result as a Serializable under
                // "busLineStation".
                mBundle.putSerializable("busLineStation", busLineStation);
                mIntent.putExtras(mBundle);
                // RealDisplayActivity.intentCode is passed as the result code, so the caller must
                // check for that code to pick up the selection.
                setResult(RealDisplayActivity.intentCode, mIntent);
                finish();

            }
        });


        listView.setAdapter(dialogAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller the default cancelled result.
                finish();
            }
        });

    }
}
