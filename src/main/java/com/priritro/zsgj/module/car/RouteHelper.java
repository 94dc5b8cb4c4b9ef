/*
 * Plans driving routes with the Baidu route search and opens the first result on a map screen. One
 * instance, created when the class loads, holds a single RoutePlanSearch for all callers. Each
 * request shows a progress dialog and sets the listener for that search before starting it, so
 * only the latest caller's listener receives results. goThere opens the first route line found, or
 * shows a message when no line comes back.
 */
package com.priritro.zsgj.module.car;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;

import k.daniel.android.util.ProgressDialogHelper;
import k.daniel.android.util.ToastUtil;

public class RouteHelper {

    public static RouteHelper getInstance() {
        return mInstance;
    }

    /**
     * Created eagerly, so the first getInstance call always finds it.
     */
    private static RouteHelper mInstance = new RouteHelper();
    RoutePlanSearch mSearch;

    public RouteHelper() {
        mSearch = RoutePlanSearch.newInstance();
    }

    public void request(LatLng from, LatLng to, BaiduRouteResultListener listener) {
        ProgressDialogHelper.getInstance().showDialog();
        // The listener is replaced on the shared search at each call, so overlapping requests
        // report to the most recent listener.
        mSearch.setOnGetRoutePlanResultListener(listener);
        PlanNode stNode = PlanNode.withLocation(from);
        PlanNode enNode = PlanNode.withLocation(to);
        mSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(stNode)
                .to(enNode));
    }

    public void goThere(final Activity activity,LatLng from,LatLng to){
       request(from, to, new BaiduRouteResultListener() {
           @Override
           public void onGetDrivingRouteResultSuccess(DrivingRouteResult result) {
               super.onGetDrivingRouteResultSuccess(result);
               // Only the first route line is used, even when the search returns more than one.
               if(result.getRouteLines().size()>0){
                   ShowRouteLineActivity.showRoutetLine(activity,(DrivingRouteLine) result.getRouteLines().get(0));
               }
               else {
                   ToastUtil.show("对不起,没有找到路线");
               }

           }

       });
    }

}
