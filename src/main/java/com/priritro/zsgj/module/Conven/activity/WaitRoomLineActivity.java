/*
 * Shows a walking route from the device's current location to a destination passed in the intent,
 * draws it on a Baidu map and summarises its time and distance. onCreate sets up the map helper,
 * reads the destination coordinates and name, and starts an asynchronous walking search. The
 * result listener stores the route lines and the first route's steps. A bottom popup later lists
 * those steps, and it stays empty until the search has succeeded. On start, a one-time image guide
 * may be overlaid, gated by the guide helper and by a SharedPreferences flag.
 */
package com.priritro.zsgj.module.Conven.activity;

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

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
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
import com.priritro.zsgj.module.Conven.adapter.WaitingRoomLinePopAdapter;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil.DrivingRouteOverlay;
import com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil.WalkingRouteOverlay;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.ToastUtil;

public class WaitRoomLineActivity extends BackActivity{

    @ViewInject(R.id.map_toilet_line_baidu)
    MapView mMapView;

    private BaiduMapHelper baiduMapHelper;

    /**
     * Start point of the search, taken once from the location service's current position in
     * onCreate.
     */
    private LatLng selectLatLng;

    @ViewInject(R.id.ll_toilet_line_content)
    LinearLayout button_up;

    @ViewInject(R.id.tv_toilet_line_content)
    TextView tvContent;

    private WaitingRoomLinePopAdapter waitingRoomLinePopAdapter;

    private RoutePlanSearch mSearch;     // 搜索控

    /**
     * Steps of the first route line, filled by the walking result callback and handed to the popup
     * adapter.
     */
    List<WalkingRouteLine.WalkingStep> stepList;
    /**
     * 路线数组
     */
    private List<WalkingRouteLine> routeLines;

    private String endName;     // 终点名称

    /**
     * Guide images shown in order; position indexes into this array and advances on each tap.
     */
    private int[] guides = {R.drawable.bug_detail_guide_1};

    private int position;

    /**
     * Flag key in the "runInfo" preferences; it defaults to true, so the guide shows until it is
     * written as false.
     */
    private static final String KEY_Toilet_line="Toilet_line";

    @ViewInject(R.id.rl_toilet_line)
    private RelativeLayout rlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_toilet_line);

        baiduMapHelper=new BaiduMapHelper(getLifeStateDataSource(),mMapView);
        baiduMapHelper.showZoomControls(false);
        baiduMapHelper.startMyLocation();
        selectLatLng = LocationService.getInstance().getCurrentLatLng();
        baiduMapHelper.zoomTo(LocationService.getInstance().getCurrentLatLng(), DEFAULT_ZOOM);
        // The popup reads routeLines and stepList, so tapping here does nothing until a walking
        // route has been found.
        button_up.setOnClickListener(view -> showPopwindow());

        // 初始化搜索模块，注册搜索事件监听
        mSearch = RoutePlanSearch.newInstance();
        // The listener field is declared further down, but field initialisers run at construction,
        // so it is already set when onCreate runs.
        mSearch.setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener);
        Intent intent=getIntent();
        // Both coordinates arrive as string extras; Double.valueOf throws if either one is missing
        // or not a number.
        Double enLat=Double.valueOf(intent.getStringExtra("enLat"));
        Double enLng=Double.valueOf(intent.getStringExtra("enLng"));
        endName=intent.getStringExtra("endName");

        LatLng startLatLng=selectLatLng;
        LatLng endLatLng=new LatLng(enLat,enLng);
        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);

        // The result arrives later in onGetWalkingRouteResult, which is the only place routeLines
        // is filled.
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode).to(enNode));
    }

    /**
     * 地图默认缩放级别
     */
    public static final int DEFAULT_ZOOM = 15;
    //地图路线回调
    OnGetRoutePlanResultListener OnGetRoutePlanResultListener=new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            // 获取步行线路规划结果
            if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.show("抱歉，未找到结果");
                return;
            }
            if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                // 起终点或途经点地址有岐义
                return;
            }
            if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMapHelper.getmBaiduMap());

                routeLines=walkingRouteResult.getRouteLines();
                if (routeLines == null || routeLines.isEmpty()) {
                    ToastUtil.show("抱歉，未找到结果");
                    return;
                }

                // Only the first route line is used, for the step list, the drawn overlay and the
                // summary text.
                stepList=routeLines.get(0).getAllStep();

                // This overlay is only registered as the map's marker click listener; its start
                // and terminal marker getters return null.
                MyDrivingRouteOverlay overlay1 = new MyDrivingRouteOverlay(baiduMapHelper.getmBaiduMap());
                baiduMapHelper.getmBaiduMap().setOnMarkerClickListener(overlay1);

                if (walkingRouteResult.getRouteLines().size() > 0) {
                    //获取路径规划数据,(以返回的第一条线路为例）
                    //为WalkingRouteOverlay实例设置路径数据
                    overlay.removeFromMap();
                    overlay.setData(routeLines.get(0));
                    //在地图上绘制WalkingRouteOverlay
                    overlay.addToMap();
                }
                // Fits the map view to the bounds of the drawn route.
                overlay.zoomToSpan();

                // The duration is divided by 60 with integer division, so a duration of 150 shows
                // as 2 分钟; the distance is appended as is with 米.
                tvContent.setText("步行 "+" "+routeLines.get(0).getDuration()/60+"分钟"+"  "+routeLines.get(0).getDistance()+"米");

            }
        }
        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        }
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        }
        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        }
    };
    /**
     * 自定义路线图标
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {

            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {

            return null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both the helper check and the runInfo flag inside showFunctionGudie must allow the guide
        // before it appears.
        if (isNeedShowGuide("IS_FIRST_TOILET_LINE_VERSION", "tx.is_need_show_toilet_line_guide")) {
            showFunctionGudie();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search; the map helper and view references are then dropped.
        mSearch.destroy();

        baiduMapHelper=null;
        mMapView=null;
    }

    private void showFunctionGudie() {
        SharedPreferences sp = getSharedPreferences("runInfo", MODE_PRIVATE);

        // Defaults to true, so the guide shows on the first run; the commit below stores false.
        boolean at=sp.getBoolean(KEY_Toilet_line,true);
        if (at) {
            final ImageView view = new ImageView(WaitRoomLineActivity.this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(guides[position]);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each tap advances the guide. With one image, the first tap makes position 1, which
            // equals the array length, so the overlay is removed.
            view.setOnClickListener(v -> {
                position += 1;
                if (position < guides.length) {
                    //如果没有到最后一张图片。改变图片
                    view.setImageResource(guides[position]);
                } else {
                    //隐藏布局
                    rlContent.removeView(view);
                }
            });
            //添加布局文件
            rlContent.addView(view);
            // Marks the guide as shown, in both the helper and the preference, as soon as it is
            // added rather than when it is dismissed.
            setHasShowGuide("IS_FIRST_TOILET_LINE_VERSION","tx.is_need_show_toilet_line_guide");
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(KEY_Toilet_line,false);
            editor.commit();
        }
    }
    private void showPopwindow(){
        // 路线尚未规划成功时无可展示内容
        if (routeLines == null || routeLines.isEmpty()) {
            return;
        }
        // Root view of the activity content, used only as the anchor for showAtLocation.
        View contentView =((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(WaitRoomLineActivity.this, R.layout.toilet_line_pop, null);
        LinearLayout llView=(LinearLayout) view.findViewById(R.id.ll_toilet_line_content_pop);
        // This local shadows the field of the same name; it is the popup's own summary text view.
        TextView tvContent=(TextView)view.findViewById(R.id.tv_toilet_line_content);

        ListView popListView=(ListView)view.findViewById(R.id.lv_toilet_line_pop);
        LayoutInflater inflater=LayoutInflater.from(WaitRoomLineActivity.this);
        LinearLayout headView=(LinearLayout)inflater.inflate(R.layout.item_toilet_pop_start,null);
        LinearLayout footView=(LinearLayout)inflater.inflate(R.layout.item_wait_room_pop_end,null);
        TextView tvPopUp=(TextView)footView.findViewById(R.id.item_wait_pop);
        tvPopUp.setText("终点 ("+endName+")");
        // Header and footer are added before setAdapter; the footer shows the destination name.
        popListView.addHeaderView(headView);
        popListView.addFooterView(footView);

        // The adapter lists the first route's walking steps saved by the search callback.
        waitingRoomLinePopAdapter=new WaitingRoomLinePopAdapter(stepList,WaitRoomLineActivity.this);
        popListView.setAdapter(waitingRoomLinePopAdapter);

        tvContent.setText("步行  约"+routeLines.get(0).getDuration()/60+"分钟"+"  "+routeLines.get(0).getDistance()+"米");
        //获取屏幕宽高
        int weight = getResources().getDisplayMetrics().widthPixels;
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.height();
        // Popup height is the visible window frame height minus 50 dp. For example, a 1800 px
        // frame at 3x density gives 1800 - 150 = 1650 px.
        int height =statusBarHeight -DeviceInfoUtil.dip2px(WaitRoomLineActivity.this,50);
        final PopupWindow popWindow=new PopupWindow(view,weight,height);
        //设置popWindow进出动画
        popWindow.setAnimationStyle(R.style.toilet_line_anim);
        // Focusable with outside touches off, so a tap on the header view is the in-popup way to
        // close it.
        popWindow.setFocusable(true);
        //点击外部popWindow不消失
        popWindow.setOutsideTouchable(false);
        //点击头部
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Semi-transparent black background behind the popup content.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        // Anchored to the bottom and centred horizontally, using the full screen width.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL ,0 ,0);
    }
}
