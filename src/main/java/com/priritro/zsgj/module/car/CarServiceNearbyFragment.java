/*
 * Shows a three-column grid of six car-service categories and opens a screen for the chosen one.
 * The arrays titles, icons, types and markerRes are read by grid position, so their entries must
 * stay in the same order. A click on position 5 opens AnnualSurveyPOIActivity. Any other position
 * starts NearbyPOIActivity with that position's title, type code and map marker.
 */
package com.priritro.zsgj.module.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Arrays;
import java.util.List;

import support.widget.Panel;
import support.widget.listview.BaseListAdapter;

public class CarServiceNearbyFragment extends BaseFragment {

    /**
     * These codes go to NearbyPOIActivity, which sends them to the server as the "type" parameter;
     * they are listed in the same order as titles.
     */
    public static final int TYPE_PARK = 1;
    public static final int TYPE_GAS_STAION=2;
    public static final int TYPE_CAR_4S = 3;
    public static final int TYPE_CAR_REPAIR = 4;
    public static final int TYPE_CAR_WASH = 5;
    public static final int TYPE_ANNUAL_SURVEY = 6;

    @ViewInject(R.id.panel)
    Panel panel;
    @ViewInject(R.id.recycler_content)
    RecyclerView recycler_content;
    private Tadapter adapter;
    private GridLayoutManager layoutManager;


    int[] nearbyItemId ={
        R.id.tv_park,
        R.id.tv_gas_station,
        R.id.tv_4s,
        R.id.tv_repair,
        R.id.tv_car_service,
        R.id.tv_annual_survey
    };

    /**
     * Only five entries: position 5 never reaches NearbyPOIActivity, so no index above 4 is read
     * here.
     */
    int[] markerRes={
            R.drawable.marker_parking, //停车场
            R.drawable.marker_gas_station, //加油站
            R.drawable.marker_4s,  //4s
            R.drawable.marker_repair,
            R.drawable.marker_car_wash
    };
    /**
     * One icon per title, in the same order, because onBindViewHolder indexes both arrays by the
     * same position.
     */
    int[] icons = new int[]{
            R.drawable.car_service_parking,
            R.drawable.car_service_gas,
            R.drawable.car_service_4s,
            R.drawable.car_service_repair,
            R.drawable.car_service_wash,
            R.drawable.car_service_annual_survey
    };

    int[] types = new int[]{
        TYPE_PARK,
        TYPE_GAS_STAION,
        TYPE_CAR_4S,
        TYPE_CAR_REPAIR,
        TYPE_CAR_WASH,
        TYPE_ANNUAL_SURVEY
    };


    /**
     * The adapter is built on this array, so its length sets the number of grid cells.
     */
    String[] titles = new String[]{
            "停车场",
            "加油站",
            "4S店",
            "维修服务",
            "洗车服务",
            "年检服务"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_car_nearby);
        // The annotated fields must be bound before the panel is configured just below.
        ViewUtils.inject(this,getContentView());
        // With six titles, three columns give two rows.
        panel.setNumColumns(3);
        adapter = new Tadapter(getApplicationContext(), Arrays.asList(titles));
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseListAdapter adapter, int position, View view, Object object) {
                //这里加5为年检
                if(position ==5){
                    Intent intent = new Intent(getApplicationContext(),AnnualSurveyPOIActivity.class);
                    startActivity(intent);
                }
                else
                    NearbyPOIActivity.showPOI(getActivity(),titles[position],types[position],markerRes[position]);

            }

        });
        panel.setAdapter(adapter);
    }


    class Tadapter extends BaseListAdapter<String> {

        class Holder extends BaseViewHolder{
            @ViewInject(R.id.iv_icon)
            ImageView icon;
            @ViewInject(R.id.tv_notice_title)
            TextView title;

            public Holder(View itemView) {
                super(itemView);
            }
        }

        public Tadapter(Context context, List<String> objects) {
            super(context, objects);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_car_service_temp_item;
        }

        @Override
        public BaseViewHolder getViewHolder(View itemView) {
            return new Holder(itemView);
        }

        /**
         * The position given here indexes icons and titles directly, so both arrays need at least
         * as many entries as the adapter has items.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder h, int position) {
            Holder holder = (Holder)h;
            holder.icon.setImageResource(icons[position]);
            holder.title.setText(titles[position]);
        }
    }
}
