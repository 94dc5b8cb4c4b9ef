/*
 * Shows the ways a user can report an error for one station on a bus line, and sends the reports
 * made from its dialogs. onCreate reads the line and station numbers, and initData loads the
 * BusLine and BusLineStation on a worker thread, then binds them to the layout on the main thread.
 * reportError dispatches on the clicked view id: two entries open dedicated report screens with
 * the same extras, one shows a notice, and the rest handle dialog buttons. The dialog buttons rely
 * on the dialog and EditText fields that showErrorDialog creates, so a dialog must be shown before
 * its buttons can be handled.
 */
package com.priritro.zsgj.module.bus.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.priritro.zsgj.databinding.ActivityReportBusErrorBinding;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.v50.user.UserCenter;

import k.daniel.android.util.PopupDialog;
import k.daniel.android.util.ToastUtil;

import support.executor.NThreadTask;
import support.executor.functions.Action0;

/**
 * 描述：错误上报页面
 */
public class ReportBusErrorActivity extends BackActivity{

    //实时公交 选中的线路id
    private  int lineID;
    /**
     * Station number from the "stationNo" extra, 0 when missing; it is passed on to the child
     * screens and into reports.
     */
    private int stationNO;
    //需求改版 绑定数据
    private ActivityReportBusErrorBinding reportBusErrorBinding;
    /**
     * Loaded on the worker thread and bound to the layout only when both lookups succeed.
     */
    private BusLine busLine;
    private BusLineStation busLineStation;
    /**
     * These type codes match the case labels 0, 1 and 2 in showErrorDialog.
     */
    public static final int ERROR_STATION =0; //站点错误
    public static final int ERROR_DISPLAY =1; //显示错误
    public static final int ERROR_GHOST =2; //幽灵车上报
    /**
     * A new builder and dialog are created on every showErrorDialog call; the dismiss cases in
     * reportError act on the most recent dialog.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private BaseDaoHelper<BusLine> busLineHelper;
    /**
     * Filled in from an inflated dialog view in showErrorDialog; null until that dialog has been
     * built.
     */
    private EditText etBusNumber;
    private  EditText etCurrentError;
    private EditText etCorrectError;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //需求改版 使用dataBinding  目的再布局中更新数据
        reportBusErrorBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_bus_error);
        // Passes this activity to the binding as its event handler.
        reportBusErrorBinding.setEventHandler(this);
        Intent intent = getIntent();
        // A missing "lineId" gives 0, which makes initData skip the database lookup entirely.
        lineID = intent.getIntExtra("lineId",0);
        stationNO = intent.getIntExtra("stationNo",0);
        initData();
    }

//数据初始化
    private void initData() {
        //数据操作，线程中执行
        NThreadTask
                .create()
                .setWorkThreadTask(new Action0() {
                    @Override
                    public void call() throws Exception {

                        busLineHelper = DaoHolder.getDaoHelper(BusLine.class);
                        BusLineStationModel model = new BusLineStationModel();
                        // Line id 0 means no lookup, so both fields stay null.
                        if (lineID != 0 ) {

                            busLine = busLineHelper.queryById(lineID);
                            busLineStation = model.find(lineID,stationNO);
                        }
                    }
                })
                .setMainThreadTask(new Action0() {
                @Override
                public void call() throws Exception {
                // Runs after the worker task; binds only when both the line and the station were
                // found, otherwise the layout keeps its unbound state.
                if (busLine==null || busLineStation == null){
                    return;
                }
                // Handing the objects to the binding lets the layout show line and station data
                // without further view code here.
                reportBusErrorBinding.setBusLine(busLine);
                reportBusErrorBinding.setBusLineStation(busLineStation);

                }
                })
                .execute();
    }

   //点击事件
    public void reportError(View view) {
        //代表错误内容
        int errorType = 0;
        // One handler serves the menu entries and the buttons inside both dialog layouts, told
        // apart only by view id.
        switch (view.getId()){
            case R.id.tv_error_station:
                // Uses the same "lineId" and "stationNo" keys that RealStationErrorActivity reads
                // in its onCreate.
                Intent intent = new Intent(this, RealStationErrorActivity.class);
                intent.putExtra("lineId",lineID);
                intent.putExtra("stationNo",stationNO);
                startActivity(intent);
                break;
            case R.id.tv_display_error:
                // Same extras as the station entry, so the target screen gets the same line and
                // station.
                Intent intent1 = new Intent(this, RealBusLoseErrorActivity.class);
                intent1.putExtra("lineId",lineID);
                intent1.putExtra("stationNo",stationNO);
                startActivity(intent1);
                break;
            case R.id.tv_soft_error:
                // ERROR_GHOST maps to case 2 in showErrorDialog, which only shows a notice and
                // sends no request.
                showErrorDialog(ERROR_GHOST);
                break;
            case R.id.btn_soft_error:
                // Closes the dialog last created by showErrorDialog.
                dialog.dismiss();
                break;
            case R.id.btn_station_cancel:
//                弹出层上传点击取消按钮
                dialog.dismiss();
                break;
            case R.id.btn_station_submit:
                // These EditTexts come from the station dialog inflated in showErrorDialog's case
                // 0.
                String currentError = etCurrentError.getText().toString().trim();
                String correctError = etCorrectError.getText().toString().trim();
                if (TextUtils.isEmpty(currentError) || TextUtils.isEmpty(correctError)){
                    ToastUtil.show("请输入正确内容!");
                }else {
                    //错误内容拼凑
                    StringBuilder errorContent = new StringBuilder();
                    errorContent.append("错误内容：").append(currentError);
                    // Example: "A站" and "B站" give "错误内容：A站^! 正确内容：B站", the same format
                    // RealStationErrorActivity sends.
                    errorContent.append("^! 正确内容：").append(correctError);
                    //因为是站点类型的错误上报，故传入的类型是对应的常量值
                    errorType = ERROR_STATION;
                    ErrorBean errorBean1 = new ErrorBean();
                    errorBean1.setLineId(lineID);
                    errorBean1.setStationNo(stationNO);
                    errorBean1.setErrorContent(errorContent.toString());
                    errorBean1.setErrorExtra("");
                    errorBean1.setType(errorType);
                    // Coordinates are taken from the loaded station's bus station, so this branch
                    // needs busLineStation to be set.
                    errorBean1.setLat(busLineStation.getBusStation().getLat());
                    errorBean1.setLng(busLineStation.getBusStation().getLng());
                    errorBean1.setUserId(UserCenter.getInstance().getUser().getId());
                    //进行上报错误
                     rePortError(errorBean1);
//                    发起上报后，将弹出层进行消失
                    dialog.dismiss();
                }
                break;
            case R.id.btn_display_cancel:
//                弹出层显示错误点击取消按钮
                dialog.dismiss();
                break;
            case R.id.btn_display_submit:
                // Reads the bus-number field from the dialog inflated in showErrorDialog's case 1.
                String busNumber = etBusNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(busNumber)) {
                    //错误内容拼凑
                    StringBuilder errorContent = new StringBuilder();
                    // Example: bus number "A123" gives the content "车辆编号：A123".
                    errorContent.append("车辆编号：").append(busNumber);
                    // This branch also sends type ERROR_STATION, value 0.
                    errorType = ERROR_STATION;
                    ErrorBean errorBean1 = new ErrorBean();
                    errorBean1.setLineId(lineID);
                    errorBean1.setStationNo(stationNO);
                    errorBean1.setErrorContent(errorContent.toString());
                    errorBean1.setErrorExtra("");
                    errorBean1.setType(errorType);
                    // Unlike the station dialog, this report uses the device's current location
                    // from LocationService rather than the station's coordinates.
                    LatLng latLng = LocationService.getInstance().getCurrentLatLng();
                    errorBean1.setLat(latLng.latitude);
                    errorBean1.setLng(latLng.longitude);
                    errorBean1.setUserId(UserCenter.getInstance().getUser().getId());
                    //进行上报错误
                    rePortError(errorBean1);
//                    发起上报后，将弹出层进行消失
                    dialog.dismiss();
                }else {
                    ToastUtil.show("请输入内容！");
                }
                break;
        }

    }

    /**
     * 报错方法
     * @param errorBean
     */
    private void rePortError(ErrorBean errorBean) {
        // Posts the same fields under the same names as rePortError in RealStationErrorActivity.
        TXBaseRequest request = new TXBaseRequest(ErrorModule.REPORT_ERROR.getUrl());
        request.addData("user_id", errorBean.getUserId());
        request.addData("line_id", errorBean.getLineId());
        request.addData("station_no", errorBean.getStationNo());
        request.addData("error_content", errorBean.getErrorContent());
        request.addData("error_extra", errorBean.getErrorExtra());
        request.addData("lng", errorBean.getLng());
        request.addData("lat", errorBean.getLat());
        request.addData("type", errorBean.getType());

        // On success this screen only shows the server message and stays open, so the user can go
        // on to another kind of report.
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                ToastUtil.show(response.getResultMsg());
            }

            @Override
            public void onError(TXResponse response) {
                ToastUtil.show(response.getResultMsg());
            }
        });
        request.execute();
    }

// 错误上报弹出层
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showErrorDialog(int type) {
        // Every call builds a fresh themed builder, and the dialog and EditText fields are
        // replaced with each new dialog.
        builder = new AlertDialog.Builder(this, R.style.dialog);
        int layout = R.layout.dialog_station_error;
        View view = null;
        switch (type){
            case 0:
                view = View.inflate(this, layout, null);
                etCurrentError = (EditText)view.findViewById(R.id.et_current_error);
                etCorrectError = (EditText)view.findViewById(R.id.et_correct_error);
                // show() runs before setContentView because AlertDialog installs its own layout
                // when it is first shown; setting the inflated view afterwards replaces that
                // layout instead of being overwritten by it.
                dialog = builder.create();
                dialog.show();
                dialog.setContentView(view);
                break;
            case 1:
                int layout1 = R.layout.dialog_display_error;
                view = View.inflate(this, layout1, null);
                etBusNumber = (EditText)view.findViewById(R.id.et_busnumber_error);
                dialog = builder.create();
                dialog.show();
                dialog.setContentView(view);
                break;
            case 2:
                // Shows a notice that ghost buses are reported from the line detail screen by
                // tapping the bus icon; the confirm listener is empty and the second button has no
                // text and no listener.
                PopupDialog.create(this,
                        "上报幽灵车",
                        "请返回到线路详情页面后，点击小车图标即可给我们上报错误数据",
                        "知道了",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        },
                        "",
                        null,
                        false,
                        false,false).show();
                break;
        }
    }
}
