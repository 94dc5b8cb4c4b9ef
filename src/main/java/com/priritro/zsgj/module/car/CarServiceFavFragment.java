/*
 * Lists saved TxPoi entries and lets the user remove one or route to it. Each onStart reloads
 * every saved row from the DAO into the adapter. One item listener handles two kinds of click: a
 * click on the delete icon removes the row from storage and from the list, and any other click
 * plans a route from the current location.
 */
package com.priritro.zsgj.module.car;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.widget.listview.BaseListAdapter;

public class CarServiceFavFragment extends BaseFragment {

    @ViewInject(R.id.lv_content)
    ListView lv_content;
    private FavAdapter adapter;
    /**
     * Empty at first so the adapter has a list to wrap; onStart replaces it with the rows from
     * storage.
     */
    private List<TxPoi> txPois = new ArrayList<>();
    private BaseDaoHelper<TxPoi> daoHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        daoHelper = BaseDaoHelper.newInstance(getApplicationContext(),TxPoi.class);
        adapter = new FavAdapter(getActivity(),txPois);
        // The listener tells clicks apart by view id, so the delete icon's id must match the one
        // bound in Holder.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseListAdapter adapter, int position, View v, Object obj) {
                TxPoi poi = (TxPoi) adapter.getObject(position);
                if(v.getId()==R.id.iv_delete_fav){
                    // The row leaves the list only when storage reports at least one deleted
                    // record, so a failed delete keeps the screen and the data in step.
                    if(daoHelper.delete(poi)>0){
                        adapter.delete(position);
                        ToastUtil.show("删除成功");
                    }
                    else
                      ToastUtil.show("删除失败");
                }
                else {
                    // Routing needs a starting point, so without a location fix the user is only
                    // asked to try again later.
                    if(LocationService.getInstance().hasLocation()){
                        RouteHelper.getInstance().goThere(getActivity(),LocationService.getInstance().getCurrentLatLng(),poi.getLatLng());
                    }
                    else {
                        ToastUtil.show("没有获取到位置,请稍后再试");
                    }
                }
            }
        });
        lv_content.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on each start picks up places favourited on other screens while this fragment
        // was hidden.
        txPois = daoHelper.all();
        adapter.setMainDatas(txPois);
    }

     class FavAdapter extends BaseListAdapter<TxPoi> {

        public FavAdapter(Context context, List<TxPoi> objects) {
             super(context, objects);
         }

         class Holder extends BaseViewHolder {
             @ViewInject(R.id.tv_name)
              TextView tv_name;
             @ViewInject(R.id.tv_poi_address)
             TextView tv_poi_address;
             public Holder(View itemView) {
                 super(itemView);
             }

             /**
              * Sends clicks on the delete icon to the base holder's click handling, which reaches
              * the fragment's item listener.
              */
             @Override
             @OnClick(R.id.iv_delete_fav)
             public void onClick(View view) {
                 super.onClick(view);
             }


         }

         @Override
         public BaseViewHolder getViewHolder(View itemView) {
             return new Holder(itemView);
         }

         @Override
         public void onBindViewHolder(BaseViewHolder h, int position) {
             Holder holder = (Holder)h;
             TxPoi poi = getObject(holder.position);
             holder.tv_name.setText(poi.getName());
             holder.tv_poi_address.setText(poi.getAddress());
         }

         @Override
         public int getLayoutId() {
             return R.layout.fav_item_car_item;
         }
     }
 }
