/*
 * Plans public-transit routes between two points with the Baidu map route search and reports the
 * outcome through two caller-set actions. requestRoutePlan first queues the trip for the transfer
 * history on a worker thread, then shows a progress dialog and starts a transit search in a fixed
 * city from the bean's start and end coordinates. The shared result listener dismisses the dialog
 * on every kind of route result. It passes a usable transit result to
 * onGetTransitRouteResultListener and otherwise sends a message with the error code to
 * onErrorListener.
 */
package com.priritro.zsgj.module.bus.model;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.module.bus.bean.TransferBean;

import k.daniel.android.util.ProgressDialogHelper;

import support.executor.NThreadTask;
import support.executor.functions.Action1;
import support.executor.functions.FunctionCaller;

/**
 * 百度地图Model
 */
public class RoutePlanningModel {

    public Action1<TransitRouteResult> getOnGetTransitRouteResultListener() {
        return onGetTransitRouteResultListener;
    }

    public void setOnGetTransitRouteResultListener(Action1<TransitRouteResult> onGetTransitRouteResultListener) {
        this.onGetTransitRouteResultListener = onGetTransitRouteResultListener;
    }

    /**
     * Gets a transit result only when its error code is NO_ERROR.
     */
    public Action1<TransitRouteResult> onGetTransitRouteResultListener;
    /**
     * Replaced by a new search object on each request.
     */
    RoutePlanSearch routePlanSearch;
    /**
     * Receives a readable message when the transit search returns nothing or an error.
     */
    public Action1<String> onErrorListener;

    public Action1<String> getOnErrorListener() {
        return onErrorListener;
    }

    public void setOnErrorListener(Action1<String> onErrorListener) {
        this.onErrorListener = onErrorListener;
    }


    /**
     * 获取路程数据 默认时间优先
     */
    public boolean requestRoutePlan(TransferBean transferBean) {
        // Uses the time-first transit policy.
        return requestRoutePlan(transferBean, TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST);
    }

    /**
     * 请求路程规划
     *
     * @param transferBean 规划参数
     * @param policy       策略
     */
    public boolean requestRoutePlan(final TransferBean transferBean, TransitRoutePlanOption.TransitPolicy policy) {
        // The history write is queued off the calling thread before the search starts, so the trip
        // is recorded whether or not the search succeeds.
        NThreadTask.quickDoInWorkThread(() ->
                new HistoryTransitModel().updateHistoryRecord(transferBean)
        );

        routePlanSearch = RoutePlanSearch.newInstance();
        ProgressDialogHelper.getInstance().showDialog();
        // The listener is attached before the search starts, since every result arrives through
        // it.
        routePlanSearch.setOnGetRoutePlanResultListener(mOnGetRoutePlanResultListener);
        PlanNode start = convert(transferBean.getStartLatLng());
        PlanNode end = convert(transferBean.getEndLatLng());
        TransitRoutePlanOption option = new TransitRoutePlanOption();
        option.city("呼和浩特市").from(start).to(end).policy(policy);
        // Returns the boolean from transitSearch; route results arrive later through
        // mOnGetRoutePlanResultListener.
        return routePlanSearch.transitSearch(option);
    }

    private PlanNode convert(TXLatLng txLatLng) {
        // Copies latitude and longitude from the app's own coordinate type into a Baidu LatLng
        // node.
        return PlanNode.withLocation(new LatLng(txLatLng.getLatitude(), txLatLng.getLongitude()));
    }


    /**
     * Only transit results are passed on; walking, driving and biking results just close the
     * dialog.
     */
    OnGetRoutePlanResultListener mOnGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            ProgressDialogHelper.getInstance().dismiss();
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            ProgressDialogHelper.getInstance().dismiss();
            if (transitRouteResult == null || transitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                // A null result gives a message with an empty error number; otherwise the enum's
                // error code is appended.
                FunctionCaller.call(onErrorListener, "抱歉，未找到结果.错误号:" + (transitRouteResult == null ? "" : transitRouteResult.error));
                return;
            }
            if (transitRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                FunctionCaller.call(onGetTransitRouteResultListener, transitRouteResult);
            }
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            ProgressDialogHelper.getInstance().dismiss();
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            ProgressDialogHelper.getInstance().dismiss();
        }
    };
}
