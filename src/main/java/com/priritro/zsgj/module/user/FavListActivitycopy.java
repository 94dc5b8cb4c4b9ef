/*
 * Shows the user's saved favourites in an expandable list with four fixed groups: real-time bus
 * line entries, bus stations, bike stations and places. onCreate builds the storage helpers and
 * the adapter, then queues a background task. That task calls refreshData to read every group from
 * storage and, back on the main thread, gives the rebuilt group list to the adapter and attaches
 * it to the list. The group order in refreshData, the titles and icons arrays, and the group cases
 * in the delete handler and in the adapter must all match by index. A deleted child is removed
 * from storage first, and from the adapter only if the store reports a removed row.
 */
package com.priritro.zsgj.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.priritro.zsgj.module.bus.BusDataHelper;
import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.priritro.zsgj.module.bus.model.FavRealModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.widget.listview.expand.BaseExpendAdapter;
import support.widget.listview.expand.BaseExpendChildHolder;

public class FavListActivitycopy extends BackActivity {


    /**
     * Group titles, indexed by group position. refreshData pairs titles[i] with datas.get(i), so
     * this array needs at least as many entries as there are groups.
     */
    String[] titles = {"公交实时", "公交站点", "公共自行车", "汽车服务"};
    /**
     * Group icons, indexed the same way as titles.
     */
    int[] icons = {R.drawable.selector_fav_real, R.drawable.selector_fav_station, R.drawable.selector_notice_bicycle, R
            .drawable.selector_fav_car_service};

    BusDataHelper busDataHelper;
    FavRealModel favRealModel;

    private FavListAdapter_copy adapter;

    BaseDaoHelper<FavStation> favStationHelper;
    private BaseDaoHelper<TxPoi> poiHelper;
    private BaseDaoHelper<FavBikeStation> favBikeStationHelper;

    private List<FavStation> favStations = new ArrayList<FavStation>();
    private List<LineStationMap> favReals = new ArrayList<LineStationMap>();
    private List<FavBikeStation> favBikeStations = new ArrayList<FavBikeStation>();
    private List<TxPoi> txPois = new ArrayList<TxPoi>();

    /**
     * Group list shown by the adapter. refreshData replaces it with a new list instead of clearing
     * it, so the adapter sees new groups only after setMainDatas is called again.
     */
    private ArrayList<FavExpEntity> datas = new ArrayList<FavExpEntity>();


    private FavExpEntity realGroupEntity;
    private FavExpEntity stationGroupEntity;
    private FavExpEntity bikeStationGroupEntity;
    private FavExpEntity poiGroupEntity;

    @ViewInject(R.id.exp_favlist)
    ExpandableListView expandableHListView;
    @ViewInject(R.id.tv_backup)
    TextView backupTextView;
    @ViewInject(R.id.tv_restore)
    TextView restoreTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        ViewUtils.inject(this);

        busDataHelper = BusDataHelper.getInstance(getApplicationContext());

        // The adapter starts with the initial empty list. The loaded groups are passed in later
        // through setMainDatas, once the background load finishes.
        adapter = new FavListAdapter_copy(getApplicationContext(), datas);

        /** favlistJavabean */
        favStationHelper = BaseDaoHelper.newInstance(getApplicationContext(),FavStation.class);
        poiHelper = BaseDaoHelper.newInstance(getApplicationContext(), TxPoi.class);
        favBikeStationHelper = BaseDaoHelper.newInstance(getApplicationContext(), FavBikeStation.class);
        favRealModel = new FavRealModel();


        // Storage reads run on a worker thread. The adapter is not attached to the list until
        // doInMainThread, which runs after refreshData has filled datas.
        NExecutor.getInstance().addTask(new ThreadTask() {

            @Override
            public void doInWorkThread() {
                super.doInWorkThread();
                refreshData();
            }

            @Override
            public void doInMainThread() {
                super.doInMainThread();
                adapter.setMainDatas(datas);
                expandableHListView.setAdapter(adapter);
                adapter.setOnExpItemClickListener(new BaseExpendAdapter.OnExpItemClickListener() {
                    @Override
                    public void OnItemClick(BaseExpendAdapter adapter, BaseExpendChildHolder holder, View view) {
                        // Only taps on the delete icon are handled here. Other child clicks reach
                        // this listener and are ignored.
                        if (view.getId() == R.id.iv_delete_fav){
                            int delete = 0;
                            // The group position picks the store that owns the child. A position
                            // outside 0 to 3 leaves delete at 0, so nothing is removed.
                            switch (holder.groupPosition) {
                                case 0:
                                    LineStationMap child = (LineStationMap) holder.getChild();
                                    // Real-time favourites are deleted by line id and station
                                    // number, not by passing the object itself.
                                    delete = favRealModel.deleteByLineMap(child.busLine.getId(), child.busStation.getStationNo());
                                    break;
                                case 1:
                                    //公交站
                                    FavStation child2 = (FavStation) holder.getChild();
                                    delete = favStationHelper.delete((child2));
                                    break;
                                case 2:
                                    FavBikeStation child3 = (FavBikeStation) holder.getChild();
                                    delete = favBikeStationHelper.delete(child3);
                                    break;
                                case 3:
                                    TxPoi child4 = (TxPoi) holder.getChild();
                                    delete = poiHelper.delete(child4);
                                    break;
                            }
                            // delete holds the count returned by the store. Only a positive count
                            // removes the row from the adapter and shows the toast, so a delete
                            // that removes nothing leaves the list as it was.
                            if (delete>0){
                                adapter.removeItem(holder.groupPosition,holder.childPosition);
                                ToastUtil.show("删除成功.");
                            }

                        }
                    }
                });
            }
        });
    }


    /**
     * Reloads every group on the calling thread and redraws the list. Unlike onCreate, it does not
     * move the storage reads to a worker thread.
     */
    private void refreshDisplay() {
        refreshData();
        adapter.setMainDatas(datas);
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the groups from scratch in this order: real-time, stations, bike stations, places.
     * Each group gets a fresh entity, so earlier child lists are dropped, not merged.
     */
    private void refreshData() {

        realGroupEntity = new FavExpEntity();
        stationGroupEntity = new FavExpEntity();
        bikeStationGroupEntity = new FavExpEntity();
        poiGroupEntity = new FavExpEntity();
        datas =new ArrayList<FavExpEntity>();

        datas.add(realGroupEntity);
        datas.add(stationGroupEntity);
        datas.add(bikeStationGroupEntity);
        datas.add(poiGroupEntity);

        // Title and icon are set by index. For example, i = 2 gives the third title and the
        // bicycle icon to bikeStationGroupEntity.
        for (int i=0;i<datas.size();i++){
            datas.get(i).setTitle(titles[i]);
            datas.get(i).setIcon(icons[i]);
        }
        favStations = favStationHelper.all();
        favReals = busDataHelper.getFavReals();
        favBikeStations = favBikeStationHelper.all();
        txPois = poiHelper.all();

        // The entities are already in datas, so attaching the loaded child lists here also fills
        // the list the adapter will receive.
        realGroupEntity.setChilds(favReals);
        stationGroupEntity.setChilds(favStations);
        bikeStationGroupEntity.setChilds(favBikeStations);
        poiGroupEntity.setChilds(txPois);
    }


    /**
     * Dispatches on the clicked view id to tell the backup button from the restore button.
     */
    @OnClick({R.id.tv_restore, R.id.tv_backup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_backup:
                // TODO 备份
                break;

            case R.id.tv_restore:
                // TODO 还原
                break;
        }
    }

}
