/*
 * Plans public-transit routes between the start and end carried by a TransferBean in the launching
 * Intent, lists each route, and overlays live arrival data on it. onFirstStart registers the route
 * and live-data listeners before the first plan request. onGetTransitResult turns the route lines
 * into row beans held in datas, sends one live request per distinct line-and-station pair, and
 * hands the rows to the adapter. onMutilRealReturnd then matches the live results back to those
 * rows through a "lineId_stationNo" key and refreshes the list. The tab bar and the reverse button
 * both re-plan with the current policy, which replaces datas and starts the cycle again.
 */
package com.priritro.zsgj.module.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.priritro.zsgj.GlobalMemoryCache;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.databinding.BusActivityTransitRouteResultBinding;
import com.priritro.zsgj.module.bus.adapter.TransitRouteBindingAdapter;
import com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean;
import com.priritro.zsgj.module.bus.bean.RouteLineBean;
import com.priritro.zsgj.module.bus.bean.StationRealResult;
import com.priritro.zsgj.module.bus.bean.TransferBean;
import com.priritro.zsgj.module.bus.model.MutilRealModel;
import com.priritro.zsgj.module.bus.model.RoutePlanningModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.daniel.android.util.ToastUtil;

import rx.Observable;

import support.widget.listview.expand.binding.handler.BaseBindingEventHandler;

/**
 * 到这去-公交详细导航界面
 */
public class TransitRouteDetailActivity extends BackActivity {
    public static final String TRANSFER_BEAN = "TransferBean";
    private static final String KEY_TRANSIT = "transitGuide";
    private RoutePlanningModel routePlanningModel = new RoutePlanningModel();
    private BusActivityTransitRouteResultBinding binding;
    private TransferBean transferBean;
    private TransitRouteBindingAdapter adapter;
    /**
     * Starts as time-first and is changed only by onTabChanged; reverse reuses it, so swapping
     * endpoints keeps the policy last chosen.
     */
    TransitRoutePlanOption.TransitPolicy policy = TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST;
    MutilRealModel mutilRealModel = new MutilRealModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_activity_transit_route_result);
        binding.setContainer(this);
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        transferBean = (TransferBean) getIntent().getSerializableExtra(TRANSFER_BEAN);
        // Both listeners are set before requestRoutePlan below, so the callbacks are in place when
        // the plan arrives.
        routePlanningModel.setOnErrorListener(ToastUtil::show);
        routePlanningModel.setOnGetTransitRouteResultListener(this::onGetTransitResult);
        mutilRealModel.setOnComplete(this::onMutilRealReturnd);
        if (transferBean == null) {
            exitActivityWithMessage("异常!无法获取起终点.");
        } else {
            routePlanningModel.requestRoutePlan(transferBean);
        }
        // The adapter starts empty and gets its rows later in onGetTransitResult; it holds the
        // same TransferBean instance, so the swap done by reverse reaches it too.
        adapter = new TransitRouteBindingAdapter(getApplicationContext(), new ArrayList<>(), transferBean);
        adapter.setEventHandlerGetter(() -> new TransitEventHandler());
        binding.lvTransit.setAdapter(adapter);
    }

    private void onMutilRealReturnd(List<StationRealResult> stationRealResults) {
        if (datas != null && datas.size() > 0) {
            Map<String, StationRealResult> resultMap = new HashMap<>();
            //先按线路和站点编号索引返回的数据
            Observable.from(stationRealResults)
                    .forEach(stationRealResult ->
                            resultMap.put(stationRealResult.getLineId() + "_" + stationRealResult.getStationNo(), stationRealResult)
                    );
            Observable.from(datas)
                    .forEach(transitRouteAdapterBean -> {
                        if (transitRouteAdapterBean.hasLineAndStationInfo()) {
                            transitRouteAdapterBean.updateRealInfo(resultMap.get(transitRouteAdapterBean.getLineId() + "_" + transitRouteAdapterBean.getStationNo()));
                        }
                    });
            adapter.refreshAdapter();
        }
    }

    /**
     * The route reaches the map screen only through this global cache entry, since the Intent
     * carries no extras.
     */
    private void showRouteInMap(RouteLineBean routeLineBean) {
        GlobalMemoryCache.getInstance().putValue("KEY_SHOW_IN_ROUTE_MAP_DATA", routeLineBean);
        startActivity(new Intent(getApplicationContext(), TransitResultMapActivity.class));
    }

    private List<RouteLineAdapterBean> datas;

    private void onGetTransitResult(TransitRouteResult transitRouteResult) {
        datas = RouteLineAdapterBean.convert(transitRouteResult.getRouteLines(), transferBean);
        // Rows with line and station info map to one request each and other rows to nothing;
        // distinct then drops repeats by key. Example: rows (3,7), (3,7), (5,2) plus a walking row
        // yield two requests. toBlocking().first() returns at once because the source is an
        // in-memory list.
        List<MutilRealModel.RequestObject> requestObjects = Observable.from(datas)
                .flatMap(busTransferBean -> {
                    if (busTransferBean.hasLineAndStationInfo()) {
                        return Observable.just(new MutilRealModel.RequestObject(busTransferBean.getLineId(), busTransferBean.getStationNo()));
                    } else {
                        return (Observable.from(new ArrayList<MutilRealModel.RequestObject>()));
                    }
                })
                .distinct(requestObjec -> buildUniqueKey(requestObjec.getLine_id(), requestObjec.getStation_no()))
                .toList()
                .toBlocking()
                .first();

        mutilRealModel.request(requestObjects);

        adapter.setMainDatas(datas);
    }

    /**
     * Same format as the key built in onMutilRealReturnd; if the two differ, live results never
     * find their rows.
     */
    @NonNull private String buildUniqueKey(int lineId, int stationId) {
        return lineId + "_" + stationId;
    }

    public void reverse(View view) {
        // Swaps the shared TransferBean's endpoints, then re-plans with the current policy, unlike
        // the policy-less request in onFirstStart.
        transferBean.exchange();
        routePlanningModel.requestRoutePlan(transferBean, policy);
    }


    /**
     * Maps the checked radio id to a policy; an unknown id keeps the previous policy but still
     * starts a new plan.
     */
    public void onTabChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_transfer_fast:
                policy = TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST;
                break;
            case R.id.rb_transfer_less_transfer:
                policy = TransitRoutePlanOption.TransitPolicy.EBUS_TRANSFER_FIRST;
                break;
            case R.id.rb_transfer_less_walk:
                policy = TransitRoutePlanOption.TransitPolicy.EBUS_WALK_FIRST;
                break;
            default:
                break;
        }
        routePlanningModel.requestRoutePlan(transferBean, policy);
    }

    public class TransitEventHandler extends BaseBindingEventHandler<RouteLineAdapterBean> {
        public void onClickShowMap(View view) {
            showRouteInMap(getDataBean());
        }

        public void onClickLayout(View view) {
            getDataBean().setShowingChild(!getDataBean().getShowingChild().get());
            adapter.refreshAdapter();
        }

        public void showRealDetail(View view) {
            // A lineId of 0 means the row matched no known line, so a toast is shown instead of
            // opening the live-arrival screen.
            if (getDataBean().getLineId() != 0) {
                RealDisplayActivity.showReal(TransitRouteDetailActivity.this, getDataBean().getLineId(), getDataBean().getStationNo());
            } else {
                ToastUtil.show("无法匹配到线路");
            }
        }

    }

    public static void showTransferDetail(Activity activity, TransferBean transferBean) {
        Intent intent = new Intent(activity, TransitRouteDetailActivity.class);
        intent.putExtra(TransitRouteDetailActivity.TRANSFER_BEAN, transferBean);
        activity.startActivity(intent);
    }
}
