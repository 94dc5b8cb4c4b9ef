/*
 * Form for reporting a real-time bus that has gone missing, for the line and station given by the
 * "lineId" and "stationNo" intent extras. The submit button is enabled only while the input holds
 * text. A click builds an ErrorBean from the vehicle number the user typed, type 0, the current
 * location and the current user's id, and posts it to the REPORT_ERROR endpoint. On success the
 * server's message is shown and the screen closes; on error only the message is shown. initData
 * separately loads the line and line-station records on a worker thread.
 */
package com.priritro.zsgj.module.bus.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.db.helper.DaoHolder;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ErrorModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.ErrorBean;
import com.priritro.zsgj.databinding.ActivityRealBusErrorBinding;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.v50.user.UserCenter;

import k.daniel.android.util.ToastUtil;

import support.executor.NThreadTask;
import support.executor.functions.Action0;

/**
 * 公交丢失反馈
 */

public class RealBusLoseErrorActivity extends BackActivity {

    private ActivityRealBusErrorBinding binding;

    /**
     * Both default to 0 when the extra is missing; a lineID of 0 makes initData skip its database
     * lookups.
     */
    private int lineID,stationNO;

    private BusLine busLine;

    private BusLineStation busLineStation;

    private BaseDaoHelper<BusLine> busLineHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_bus_error);

        binding.setBusErrorHandler(this);
        Intent intent = getIntent();
        lineID = intent.getIntExtra("lineId", 0);
        stationNO = intent.getIntExtra("stationNo", 0);

        initData();

        binding.eInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input still enables the button here, but the click handler trims
                // the text and shows a prompt instead of sending.
                if (binding.eInput.getText().toString().length() > 0) {
                    binding.tvSetBtn.setClickable(true);
                    binding.tvSetBtn.setBackgroundResource(R.drawable.set_btn_select_icon);
                } else {
                    binding.tvSetBtn.setClickable(false);
                    binding.tvSetBtn.setBackgroundResource(R.drawable.set_btn_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.tvSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the emptiness check, so "  " counts as empty.
                String content = binding.eInput.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {

                    ErrorBean errorBean = new ErrorBean();
                    errorBean.setLineId(lineID);
                    errorBean.setStationNo(stationNO);
                    // The typed text is sent with a fixed label in front, so the server receives
                    // it marked as a vehicle number.
                    errorBean.setErrorContent("车辆编号：" + content);
                    errorBean.setErrorExtra( "");
                    errorBean.setType(0);
                    // The location is taken at the moment of the click, not when the screen
                    // opened.
                    LatLng latLng = LocationService.getInstance().getCurrentLatLng();
                    errorBean.setLat(latLng.latitude);
                    errorBean.setLng(latLng.longitude);

                    // The report carries the id of the user UserCenter holds at click time.
                    errorBean.setUserId(UserCenter.getInstance().getUser().getId());
                    rePortError(errorBean);
                } else {
                    ToastUtil.show("请输入内容！");
                }

            }
        });
    }

    private void rePortError(ErrorBean errorBean) {
        // Each ErrorBean field is sent under its snake_case form field name, all in one request.
        TXBaseRequest request = new TXBaseRequest(ErrorModule.REPORT_ERROR.getUrl());
        request.addData("user_id", errorBean.getUserId());
        request.addData("line_id", errorBean.getLineId());
        request.addData("station_no", errorBean.getStationNo());
        request.addData("error_content", errorBean.getErrorContent());
        request.addData("error_extra", errorBean.getErrorExtra());
        request.addData("lng", errorBean.getLng());
        request.addData("lat", errorBean.getLat());
        request.addData("type", errorBean.getType());

        // The main-thread callback lets the toast and finish() touch the UI directly.
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                ToastUtil.show(response.getResultMsg());
                // Closes only on success; an error leaves the typed text in place so the user can
                // send again.
                finish();
            }

            @Override
            public void onError(TXResponse response) {
                ToastUtil.show(response.getResultMsg());
            }
        });
        request.execute();
    }

    private void initData() {
        // The database queries run on a worker thread, so busLine and busLineStation are filled in
        // asynchronously and may still be null right after onCreate.
        NThreadTask.create().setWorkThreadTask(new Action0() {

            @Override
            public void call() throws Exception {
                busLineHelper = DaoHolder.getDaoHelper(BusLine.class);

                BusLineStationModel busLineStationModel = new BusLineStationModel();
                // 0 means no "lineId" extra was given, in which case both lookups are skipped and
                // the fields stay null.
                if (lineID != 0) {
                    busLine = busLineHelper.queryById(lineID);
                    busLineStation = busLineStationModel.find(lineID, stationNO);
                }
            }
        }).execute();
    }
}
