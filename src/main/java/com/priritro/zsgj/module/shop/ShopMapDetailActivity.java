/*
 * Shows one shop's business location on a Baidu map, with the business name as the title. onCreate
 * reads the intent first and then builds the view. initialData picks the model type by matching
 * INTENT_FROM_NAME against the launching screen's simple class name, reads DATA_KEY as that type,
 * and takes the business coordinates and name from it. initialView then sets the title, places a
 * marker at those coordinates, starts the device location display and zooms to the marker. The
 * order matters because initialView reads the latLng and titleContent that initialData fills in.
 */
package com.priritro.zsgj.module.shop;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.shop.model.ShopLotteryModel;
import com.priritro.zsgj.module.shop.model.ShopResultModel;

public class ShopMapDetailActivity extends BackActivity {
    /**
     * Extra key for the serialized model; its type must match the screen named under
     * INTENT_FROM_NAME.
     */
    public static final String DATA_KEY = "DATA_INTENT";
    public static final String INTENT_FROM_NAME = "INTENT_FROM_NAME";
    public static final int DEFAULT_ZOOM = 15;

    private String intentFrom;// 从哪进入的界面
    private ShopLotteryModel lotteryModel;
    private ShopResultModel resultModel;
    private LatLng latLng;
    /**
     * Title kept when no model supplies a business name.
     */
    private String titleContent = "示例公司";

    private TextView tvTitle;
    private MapView mMapView;
    private BaiduMapHelper baiduMapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialData();
        initialView();
    }

    private void initialData() {
        intentFrom = getIntent().getStringExtra(INTENT_FROM_NAME);
        // Callers pass the simple name of their own class. For example, ShopResultDisplayActivity
        // passes its own name, so the second branch reads a ShopResultModel. Any other name leaves
        // latLng unset and the title at its default.
        if (intentFrom.equals(ShopLottoryDisplayActivity.class.getSimpleName())) {
            lotteryModel = (ShopLotteryModel) getIntent().getSerializableExtra(DATA_KEY);
            if (lotteryModel != null) {
                // Latitude goes first and longitude second, the order the LatLng constructor
                // takes.
                latLng = new LatLng(lotteryModel.getBusiness().getLat(), lotteryModel.getBusiness().getLng());
                titleContent = lotteryModel.getBusiness().getName();
            }
        } else if (intentFrom.equals(ShopResultDisplayActivity.class.getSimpleName())) {
            resultModel = (ShopResultModel) getIntent().getSerializableExtra(DATA_KEY);
            if (resultModel != null) {
                latLng = new LatLng(resultModel.getBusiness().getLat(), resultModel.getBusiness().getLng());
                titleContent = resultModel.getBusiness().getName();
            }
        }
    }

    @Override
    protected int getLayout() {
        // Layout resource id that BackActivity requests through this override.
        return R.layout.activity_shop_detail_map;
    }

    private void initialView() {
        tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(titleContent);

        mMapView = (MapView) findViewById(R.id.map);
        baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        baiduMapHelper.showZoomControls(false);

        // Marker and zoom both use the latLng that initialData set from the model's business.
        baiduMapHelper.addMarker(latLng);
        baiduMapHelper.startMyLocation();
        // Centres the camera on the shop at DEFAULT_ZOOM, which is 15.
        baiduMapHelper.zoomTo(latLng, DEFAULT_ZOOM);
    }
}
