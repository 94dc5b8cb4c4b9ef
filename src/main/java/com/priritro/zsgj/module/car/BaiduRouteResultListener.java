/*
 * Base listener for Baidu route-plan results. Each of the four route callbacks first runs the
 * shared hasError check, which closes the progress dialog and filters out failed results. Only a
 * successful result reaches the matching ...Success hook. The hooks are empty here, so subclasses
 * override the ones they need.
 */
package com.priritro.zsgj.module.car;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import k.daniel.android.util.ProgressDialogHelper;
import k.daniel.android.util.ToastUtil;

public class BaiduRouteResultListener implements OnGetRoutePlanResultListener {


    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        if (hasError(result))
            return;
        onGetWalkingRouteResultSuccess(result);
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        if (hasError(result))
            return;
        onGetTransitRouteResultSuccess(result);
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (hasError(result))
            return;
        onGetDrivingRouteResultSuccess(result);
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        if (hasError(bikingRouteResult))
            return;
        onGetBikingRouteResultSuccess(bikingRouteResult);
    }

    /**
     * Dismisses the progress dialog for every result, successful or not, before checking it.
     */
    private boolean hasError(SearchResult searchResult){
        ProgressDialogHelper.getInstance().dismiss();
        // A null result, or any error code other than NO_ERROR, shows a "no result found" toast
        // and returns true; otherwise the check returns false.
        if (searchResult == null || searchResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.show("抱歉，未找到结果");
            return true;
        } else if(searchResult!=null && searchResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR){
            return true;
        } else if(searchResult!=null && searchResult.error != SearchResult.ERRORNO.NO_ERROR){
            return true;
        }
        return false;
    }

    /**
     * The four success hooks do nothing here; a subclass overrides the ones for the route types it
     * requests.
     */
    public void onGetDrivingRouteResultSuccess(DrivingRouteResult drivingRouteResult) {

    }

    public void onGetTransitRouteResultSuccess(TransitRouteResult transitRouteResult) {

    }

    public void onGetWalkingRouteResultSuccess(WalkingRouteResult walkingRouteResult) {

    }

    public void onGetBikingRouteResultSuccess(BikingRouteResult bikingRouteResult) {

    }
}
