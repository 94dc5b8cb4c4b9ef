/*
 * Holds the app-wide real-time bus arrival reminder state as a singleton and drives the flow for
 * creating a reminder. setAlert with a line-station map works out the station a stored number of
 * stops earlier and asks the user to confirm in a popup. On confirmation the int overload posts
 * the reminder to the server with the push registration id. The network callback reports into
 * onEnd, which updates hasSetAlert and state and shows the result toast. The stops-ahead count is
 * kept in SPCache under STATION_ALERT.
 */
package com.priritro.zsgj.base.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.priritro.zsgj.base.cache.SPCache;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserBusModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.thirdparty.mob.MobPushUtil;

import k.daniel.android.util.PopupDialog;
import k.daniel.android.util.ToastUtil;

import support.app.AppManager;

/**
 * 设置实时公交提醒对象
 */

public class RealAlertHelper {

    public static final int NOTIFICATION_ID = 0;
    public static final String TAG_DIVIDER = "/";
    /**
     * 设置提醒标签成功
     */
    public static final int BIND_TAG_SUCCESS = 0;
    /**
     * 设置提醒标签失败
     */
    public static final int BIND_TAG_FAILED = 1;
    /**
     * 删除设置提醒标签成功
     **/
    public static final int UNBIND_TAG_SUCCESS = 2;
    /**
     * 删除设置提醒标签失败
     **/
    public static final int UNBIND_TAG_FAILED = 3;

    public static final int MIN_ALERT = 1;
    public static final int MAX_ALERT = 5;

    /**
     * Becomes true only after a successful bind and false after a successful unbind, both through
     * onEnd.
     */
    boolean hasSetAlert = false;
    /**
     * While this is DOING_OPERATION, setAlert(LineStationMap) only shows a wait toast instead of
     * the confirmation dialog.
     */
    State state = State.TAG_EMPTY;
    /**
     * Number of stops before the user's station that the reminder targets; reloaded from SPCache
     * at the start of each setAlert(LineStationMap).
     */
    int stationPre = MIN_ALERT;

    private static RealAlertHelper ourInstance = new RealAlertHelper();

    public static RealAlertHelper getInstance() {
        return ourInstance;
    }

    public boolean hasSetAlert() {
        return hasSetAlert;
    }

    private RealAlertHelper() {

    }

    LineStationMap current;
    /**
     * Name of the target station from the latest dialog computation; the request title built in
     * setAlert(int, int) embeds it.
     */
    String stationName;

    public void setAlert(LineStationMap currentMap) {

        stationPre = getStationAlert();
        this.current = currentMap;
        Activity context = AppManager.getInstance().currentActivity();
        switch (state) {
            case DOING_OPERATION:
                ToastUtil.show("正在执行设置提醒操作,请稍后...");
                break;
            default:
                // Station numbers are 1-based: at station 6 with stationPre 2 this gives 4, and
                // the stations list is read at index 3 below. Any result below 1 would lie before
                // the line's first station.
                final int wantStationNo = current.busStation.getStationNo() - stationPre;
                new AlertDialog.Builder(context)
                        .setNegativeButton("取消", null);
                if (wantStationNo < 1) {
                    PopupDialog.create(context, "提示", "您设置的站点超出设置范围.", "关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, "", null,
                            false, false, false).show();
                    break;
                }
                stationName = ((TxBusStation) current.busLine.getStations().get(wantStationNo - 1)).getStationName();
                PopupDialog.create(context, "设置乘车提醒", "您将要添加开往\"" + current.busLine.getEndStation() + "\"的\"" + current.busLine.getLineName() + "\"公交到达\"" + stationName + "\"的提示."
                                + "\n(乘车提醒需要开启掌上青城通知权限)", "添加提醒", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Goes through the singleton to the int overload, passing the line
                                // id and the computed target station number.
                                RealAlertHelper.getInstance().setAlert(current.busLine.getId(), wantStationNo);
                            }
                        },
                        "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, false, false, false).show();
                break;
        }
    }

    public void setAlert(int lineId, int stationNo) {
        TXBaseRequest request = new TXProgressRequest(UserBusModule.ADD_STATION_REMIND.getUrl());
        request.addData("line_id", lineId);
        request.addData("station_no", stationNo);
        request.addData("token", MobPushUtil.registrationId);
        request.addData("device_type", 2);
        // The first format argument is a literal "%s", so the title keeps a %s placeholder in its
        // first slot and only the station name is filled in here.
        request.addData("return_title", String.format("车辆已于【%s】到达【%s】,请注意及时乘车!", "%s", stationName));
        request.addData("return_content", lineId + ":" + stationNo);
        // Both branches route into onEnd on the main thread, so its toasts and field updates run
        // there.
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                onEnd(BIND_TAG_SUCCESS);
            }

            @Override
            public void onError(TXResponse response) {
                super.onError(response);
                onEnd(BIND_TAG_FAILED);
                ToastUtil.show(response.getResultMsg());
            }
        });
        request.execute();
    }

    /**
     * Failure codes only show a toast and leave hasSetAlert and state unchanged.
     * UNBIND_TAG_SUCCESS resets both without a toast, and any other code does nothing.
     */
    public void onEnd(int result) {
        switch (result) {
            case BIND_TAG_SUCCESS:
                hasSetAlert = true;
                state = State.TAG_SETTED;
                ToastUtil.show("添加提醒成功.");
                break;
            case BIND_TAG_FAILED:
                ToastUtil.show("添加提醒失败.");
                break;
            case UNBIND_TAG_SUCCESS:
                hasSetAlert = false;
                state = State.TAG_EMPTY;
                break;
            case UNBIND_TAG_FAILED:
                ToastUtil.show("删除提醒失败.");
                break;
        }
    }

    public int getStationAlert() {
        // Falls back to 1 stop when no value has been stored.
        return SPCache.get().getAsInt("STATION_ALERT", 1);
    }

    /**
     * Returns the value it stored, so a caller can use it directly.
     */
    public int setStationAlert(int stationPre) {
        SPCache.get().put("STATION_ALERT", stationPre);
        return stationPre;
    }

    public enum State {
        TAG_EMPTY,
        DOING_OPERATION,
        TAG_SETTED
    }
}
