/*
 * Draws a walking route on a Baidu map, from the user's current location to a destination passed
 * in the "enLat" and "enLng" string extras, and lets the user open a bottom popup that lists the
 * route's steps. onCreate sets up the map, registers the route listener and then starts the
 * search. The listener saves the first route line and its steps in fields, and the popup reads
 * them later, so the content bar does nothing until a non-empty result has arrived. A full-screen
 * guide image is shown once on start, gated both by isNeedShowGuide and by a flag in the "runInfo"
 * preferences.
 */
package com.priritro.zsgj.module.cityservice.toilet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.cityservice.adapter.ToiletLinePopAdapter;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil.WalkingRouteOverlay;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.ToastUtil;

public class ToiletLineActivity extends BackActivity {
    public static final int DEFAULT_ZOOM = 15;
    /**
     * store information in xml file
     */
    private static final String KEY_Toilet_line = "Toilet_line";

    @ViewInject(R.id.map_toilet_line_baidu)
    MapView mMapView;

    @ViewInject(R.id.rl_toilet_line)
    private RelativeLayout rlContent;

    @ViewInject(R.id.ll_toilet_line_content)
    LinearLayout button_up;
    @ViewInject(R.id.tv_toilet_line_content)
    TextView tvContent;

    private BaiduMapHelper baiduMapHelper;
    /**
     * control the content of guide that is show, add 1 every time the guide is clicked
     */
    private int position;
    /**
     * With a single entry, the first tap on the guide moves position to 1, which equals the
     * length, so the guide is removed.
     */
    private int[] guides = {R.drawable.bug_detail_guide_1};
    private RoutePlanSearch mSearch;
    private ToiletLinePopAdapter toiletLinePopAdapter;
    private LatLng selectLatLng;
    /**
     * Null until the walking search succeeds; showPopwindow and the content-bar click read it.
     */
    private List<WalkingRouteLine> routeLines;
    /**
     * Steps of the first route line, handed to the popup's list adapter.
     */
    List<WalkingRouteLine.WalkingStep> stepList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_line);
        baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        baiduMapHelper.showZoomControls(false);
        baiduMapHelper.startMyLocation();
        // The current location at creation time becomes the route's start node.
        selectLatLng = LocationService.getInstance().getCurrentLatLng();

        baiduMapHelper.zoomTo(LocationService.getInstance().getCurrentLatLng(), DEFAULT_ZOOM);

        // routeLines and stepList are filled only by the search callback, so a tap before a result
        // has arrived is ignored.
        button_up.setOnClickListener(v -> {
            if (routeLines != null && !routeLines.isEmpty()) {
                showPopwindow();
            }
        });

        mSearch = RoutePlanSearch.newInstance();
        // The listener is registered before walkingSearch is called, so it is in place when the
        // result comes back.
        mSearch.setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener);

        Intent intent = getIntent();
        // Both extras are required strings; a missing or non-numeric value makes Double.valueOf
        // throw here.
        Double enLat = Double.valueOf(intent.getStringExtra("enLat"));
        Double enLng = Double.valueOf(intent.getStringExtra("enLng"));

        LatLng latLng = selectLatLng;
        LatLng latLng1 = new LatLng(enLat, enLng);

        PlanNode stNode = PlanNode.withLocation(latLng);
        PlanNode enNode = PlanNode.withLocation(latLng1);

        // The search is asynchronous; its result comes back through onGetWalkingRouteResult.
        mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Only walking searches are issued, so only the walking callback has a body.
     */
    OnGetRoutePlanResultListener OnGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetTransitRouteResult(TransitRouteResult arg0) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult arg0) {

        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            // A null result or any error code other than NO_ERROR shows the "not found" toast and
            // draws nothing.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.show("抱歉，未找到结果");
            } else {
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    // 起终点或途经点地址有岐义
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMapHelper.getmBaiduMap());
                    // Kept in the field so the popup can list the same route later.
                    routeLines = result.getRouteLines();
                    if (routeLines == null || routeLines.isEmpty()) {
                        ToastUtil.show("抱歉，未找到结果");
                        return;
                    }
                    stepList = routeLines.get(0).getAllStep();
                    // Draws only the first route line, then moves the camera so the whole route
                    // fits on screen.
                    overlay.removeFromMap();
                    overlay.setData(routeLines.get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    // Integer division truncates: a duration of 599 gives "9分钟".
                    tvContent.setText("步行  " + routeLines.get(0).getDuration() / 60 + "分钟  " + routeLines.get(0).getDistance() + "米");
                }
            }
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult arg0) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // The guide also checks its own preference flag, so it appears only when both checks allow
        // it.
        if (isNeedShowGuide("IS_FIRST_TOILET_LINE_VERSION", "tx.is_need_show_toilet_line_guide")) {
            showFunctionGudie();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放检索对象
        mSearch.destroy();
        // The helper and map view are released after the search object has been destroyed.
        baiduMapHelper = null;
        mMapView = null;
    }


    /**
     * Overlays a full-screen image on rlContent; each tap shows the next image in guides, and
     * after the last one the view is removed. The guide is recorded as shown as soon as it is
     * displayed, through setHasShowGuide and the preference flag, so it never returns even if the
     * user leaves before tapping. commit writes the flag synchronously.
     */
    private void showFunctionGudie() {
        //  if Toilet_line equals true, the guide has not been shown yet
        final SharedPreferences sp = getSharedPreferences("runInfo", 0);
        boolean isShow = sp.getBoolean(KEY_Toilet_line, true);

        if (isShow) {
            final ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(guides[position]);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            iv.setOnClickListener(v -> {
                position++;

                if (position < guides.length) {
                    iv.setImageResource(guides[position]);
                } else {
                    rlContent.removeView(iv);
                }
            });

             rlContent.addView(iv);

            setHasShowGuide("IS_FIRST_TOILET_LINE_VERSION", "tx.is_need_show_toilet_line_guide");

            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean(KEY_Toilet_line, false);
            edit.commit();
        }
    }


    /**
     * Inflates a new popup on each call: a list with start and end header and footer rows over
     * stepList, plus the same time and distance summary as the main bar. The popup spans the full
     * width and the visible window height minus 50dp, and opens at the bottom; tapping its content
     * row dismisses it.
     */
    private void showPopwindow() {
        //获取根视图
        ViewGroup activityRoot = (ViewGroup) ToiletLineActivity.this.findViewById(android.R.id.content);
        final View activityView = activityRoot.getChildAt(0);
        //加载需要展示的布局
        View view = View.inflate(ToiletLineActivity.this, R.layout.toilet_line_pop, null);
        LinearLayout llPopContent = (LinearLayout) view.findViewById(R.id.ll_toilet_line_content_pop);

        TextView tvPopContent = (TextView) view.findViewById(R.id.tv_toilet_line_content);
        ListView lvPop = (ListView) view.findViewById(R.id.lv_toilet_line_pop);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout start = (LinearLayout) inflater.inflate(R.layout.item_toilet_pop_start, null);
        LinearLayout end = (LinearLayout) inflater.inflate(R.layout.item_toilet_pop_end, null);
        // Header and footer are added before setAdapter, the order older ListView versions
        // require.
        lvPop.addHeaderView(start);
        lvPop.addFooterView(end);
        toiletLinePopAdapter = new ToiletLinePopAdapter(stepList, ToiletLineActivity.this);
        lvPop.setAdapter(toiletLinePopAdapter);
        tvPopContent.setText("步行  " + routeLines.get(0).getDuration() / 60 + "分钟  " + routeLines.get(0).getDistance() + "米");

        //获取屏幕宽高
        int weight = getResources().getDisplayMetrics().widthPixels;
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // For example, a visible frame 1800px tall at density 3 loses 150px, giving a popup 1650px
        // high.
        int height = rect.height() - DeviceInfoUtil.dip2px(ToiletLineActivity.this, 50);
        //创建PopupWindow
        final PopupWindow popWindow = new PopupWindow(view, weight, height);

        //设置进入退出动画
        popWindow.setAnimationStyle(R.style.toilet_line_anim);
        // Being focusable, the popup takes key events, so Back dismisses it, while touches outside
        // do not.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        //点击内容区域关闭弹窗
        llPopContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        //这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        // Anchored to the first child of the content root, at the bottom, horizontally centred.
        popWindow.showAtLocation(activityView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
