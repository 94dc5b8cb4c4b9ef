/*
 * Collects a "wrong value / correct value" pair for one station on a bus line and posts it as an
 * error report. onCreate reads the line and station numbers from the intent, and initData looks up
 * the matching BusLine and BusLineStation on a worker thread. initData also attaches two text
 * watchers that enable the submit button only when both inputs hold text. onClick builds an
 * ErrorBean from the inputs and hands it to rePortError, which posts it and closes the screen on
 * success. busLineStation is written by the background task and read on the click path, so a click
 * before the lookup finishes sends no coordinates.
 */
package com.priritro.zsgj.module.bus.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.db.helper.DaoHolder;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ErrorModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.ErrorBean;
import com.priritro.zsgj.databinding.ActivityRealStationErrorBinding;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.v50.user.UserCenter;

import k.daniel.android.util.ToastUtil;

import support.executor.NThreadTask;
import support.executor.functions.Action0;

/**
 * 描述：报错页面
 */
public class RealStationErrorActivity extends BackActivity implements View.OnClickListener{

    //实时公交 选中的线路id
    private  int lineID;
    /**
     * Station number from the "stationNo" extra; it is 0 when the extra is missing and is sent
     * unchanged in the report.
     */
    private int stationNO;
    /**
     * Set by the background task in initData; stays null when lineID is 0 or the lookup finds
     * nothing, and onClick then leaves lat/lng off the report.
     */
    private BusLineStation busLineStation;
    /**
     * Loaded by the same background task as busLineStation.
     */
    private BusLine busLine;
    //需求改版 绑定数据
    private ActivityRealStationErrorBinding binding;

    /**
     * Created inside the worker task rather than in onCreate, so it is null until that task has
     * run.
     */
    private BaseDaoHelper<BusLine> busLineHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and returns the generated binding, which gives direct access to the
        // edCorrect, eInput and tvSetBtn views used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_station_error);
        binding.setEventHandler(this);

        Intent intent = getIntent();
        // A missing extra yields 0, and initData treats lineID 0 as "no line", so no database
        // lookup happens.
        lineID = intent.getIntExtra("lineId",0);
        stationNO = intent.getIntExtra("stationNo",0);
        initData();
        // The button always gets this listener, but the text watchers turn its clickability on and
        // off.
        binding.tvSetBtn.setOnClickListener(this);

    }

    /**
     * Starts the background lookup and attaches the watchers right away without waiting for the
     * lookup, so typing is possible before the station data exists.
     */
    private void initData() {
        //数据操作，线程中执行
        NThreadTask
                .create()
                .setWorkThreadTask(new Action0() {
                    @Override
                    public void call() throws Exception {

                        busLineHelper = DaoHolder.getDaoHelper(BusLine.class);
                        BusLineStationModel model = new BusLineStationModel();
                        // Only a non-zero line id is queried.
                        if (lineID != 0 ) {

                            busLine = busLineHelper.queryById(lineID);
                            // Finds the station by the pair (line id, station number), not by
                            // station number alone.
                            busLineStation = model.find(lineID,stationNO);
                        }
                    }
                })
                .execute();
        //edittext输入框监听
        binding.edCorrect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields no matter which one changed, because the button state depends
                // on the pair.
                String trim = binding.edCorrect.getText().toString();
                String trim1 = binding.eInput.getText().toString();
                //根据正确和当前的输入框输入的内容改变对应背景
                if (trim.length()>0 && trim1.length()>0){
                    binding.tvSetBtn.setClickable(true);
                    binding.tvSetBtn.setBackgroundResource(R.drawable.set_btn_select_icon);
                }else {
                    binding.tvSetBtn.setClickable(false);
                    binding.tvSetBtn.setBackgroundResource(R.drawable.set_btn_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule as the edCorrect watcher, so whichever field the user edits last decides the
        // button state.
        binding.eInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = binding.edCorrect.getText().toString();
                String trim1 = binding.eInput.getText().toString();
                //根据正确和当前的输入框输入的内容改变对应背景
                if (trim.length()>0 && trim1.length()>0){
                    binding.tvSetBtn.setClickable(true);
                    binding.tvSetBtn.setBackgroundResource(R.drawable.set_btn_select_icon);
                }else {
                    binding.tvSetBtn.setClickable(false);
                    binding.tvSetBtn.setBackgroundResource(R.drawable.set_btn_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 报错方法
     * @param errorBean
     */
    private void rePortError(ErrorBean errorBean) {
        // Every report field is posted by name; lat and lng go out with whatever values the bean
        // holds when the station was never found.
        TXBaseRequest request = new TXBaseRequest(ErrorModule.REPORT_ERROR.getUrl());
        request.addData("user_id", errorBean.getUserId());
        request.addData("line_id", errorBean.getLineId());
        request.addData("station_no", errorBean.getStationNo());
        request.addData("error_content", errorBean.getErrorContent());
        request.addData("error_extra", errorBean.getErrorExtra());
        request.addData("lng", errorBean.getLng());
        request.addData("lat", errorBean.getLat());
        request.addData("type", errorBean.getType());

        // Runs on the main thread: success shows the server message and closes this screen, while
        // an error only shows the message and keeps the input for a retry.
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                ToastUtil.show(response.getResultMsg());
                finish();
            }

            @Override
            public void onError(TXResponse response) {
                ToastUtil.show(response.getResultMsg());
            }
        });
        request.execute();
    }
    //按钮点击事件
    @Override
    public void onClick(View v) {
        //代表错误内容
        int errorType = 0;
        // 点击编辑页的提交按钮的提交方法
        switch (v.getId()){
//            点击之后的设置按钮提交
            case R.id.tv_set_btn:
                // eInput holds the wrong value and edCorrect the correct one, as the labels in the
                // content string below show.
                String trim = binding.eInput.getText().toString().trim();
                String trim1 = binding.edCorrect.getText().toString().trim();
                if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim1)) {
                    ToastUtil.show("请输入正确内容!");
                } else {
                    //错误内容拼凑
                    StringBuilder errorContent = new StringBuilder();
                    // Example: eInput "A站" and edCorrect "B站" give "错误内容：A站^! 正确内容：B站", with "^!"
                    // separating the two parts.
                    errorContent.append("错误内容：").append(trim);
                    errorContent.append("^! 正确内容：").append(trim1);
                    ErrorBean errorBean = new ErrorBean();
                    errorBean.setLineId(lineID);
                    errorBean.setStationNo(stationNO);
                    errorBean.setErrorContent(errorContent.toString());
                    // The extra field is sent empty, and the type is the errorType set to 0 at the
                    // start of this method.
                    errorBean.setErrorExtra("");
                    errorBean.setType(errorType);
                    // Coordinates come from the station's bus station only when the background
                    // lookup has produced a station.
                    if (busLineStation != null) {
                        errorBean.setLat(busLineStation.getBusStation().getLat());
                        errorBean.setLng(busLineStation.getBusStation().getLng());
                    }
                    // The report carries the id of the user returned by UserCenter.
                    errorBean.setUserId(UserCenter.getInstance().getUser().getId());
                    //进行上报错误
                    rePortError(errorBean);
                }
                break;
        }
    }
}
