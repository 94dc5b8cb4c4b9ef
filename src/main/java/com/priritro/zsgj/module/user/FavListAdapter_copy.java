/*
 * Renders the favourites groups for the expandable list and picks the child holder, layout and
 * view type from the group position. Positions 0 to 3 stand for real-time line entries, bus
 * stations, bike stations and places, in the same group order the activity builds. For each child,
 * getChildHolder creates the holder class and getChildLayoutId takes the layout from childIds.
 * processChildView then casts the holder back to that class and fills it from the child object, so
 * these three lookups must stay aligned. Each group row shows the group's title, icon, expanded
 * state and child count.
 */
package com.priritro.zsgj.module.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import support.widget.listview.expand.BaseExpendAdapter;
import support.widget.listview.expand.BaseExpendChildHolder;
import support.widget.listview.expand.BaseExpendGroupHolder;

public class FavListAdapter_copy extends BaseExpendAdapter<FavExpEntity, FavListAdapter_copy.GroupHolder,
        BaseExpendChildHolder> {


    /**
     * Child layouts indexed by group position. getChildLayoutId reads childIds[groupPosition]
     * directly, so a fifth group would index past the end of this array.
     */
    int[] childIds = {R.layout.item_list_real, R.layout.fav_item_list_station, R.layout.fav_item_list_bike_station, R
            .layout.fav_item_car_item};

    /**
     * 构造()
     * @param context 上下文
     * @param datas   数据列表
     */
    protected FavListAdapter_copy(Context context, List<FavExpEntity> datas) {
        super(context, datas);
    }

    @Override
    protected GroupHolder getGroupHolder(int groupPosition) {

        // Every group uses the same holder class, and getGroupLayoutId gives them all the same
        // layout.
        return new GroupHolder();
    }

    @Override
    protected BaseExpendChildHolder getChildHolder(int groupPosition, int childPosition) {

        // Chooses the holder class for each group. Any position above 3 returns null.
        switch (groupPosition) {

            case 0:
                return new ChildHolderReal();
            case 1:
                return new ChildHolderStation();
            case 2:
                return new ChildHolderBikeStation();
            case 3:
                return new ChildHolderPoi();
            default:
                return null;
        }

    }

    @Override
    protected void processChildView(BaseExpendChildHolder holder, int groupPosition, int childPosition) {

        // These casts depend on getChildHolder having created the matching holder for the same
        // group position. A mismatch throws ClassCastException.
        switch (groupPosition) {

            case 0:
                processReal((ChildHolderReal) holder, groupPosition, childPosition);
                break;
            case 1:
                processStation((ChildHolderStation) holder, groupPosition, childPosition);
                break;
            case 2:
                processBikeStation(
                    (ChildHolderBikeStation) holder, groupPosition, childPosition);
                break;
            case 3:
                processPoi((ChildHolderPoi) holder, groupPosition, childPosition);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a place row with the name and address of its TxPoi child.
     */
    private void processPoi(ChildHolderPoi chidHolder, int groupPosition, int childPosition) {
        TxPoi poi = (TxPoi) getChild(groupPosition, childPosition);
        chidHolder.tv_name.setText(poi.getName());
        chidHolder.tv_poi_address.setText(poi.getAddress());
    }

    private void processBikeStation(ChildHolderBikeStation holder, int groupPosition, int childPosition) {
        FavBikeStation station = (FavBikeStation) getChild(groupPosition, childPosition);
        holder.stationNameTextView.setText(station.getName());
        // The address is shown after a fixed label prefix.
        holder.stationAddressTextView.setText("地址:"+station.getAddress());
    }

    private void processReal(ChildHolderReal holder, int groupPosition, int childPosition) {

        // Reads the child through the group entity's child list instead of getChild. Both index it
        // by childPosition.
        FavExpEntity entity = (FavExpEntity) getGroupItem(groupPosition);
        LineStationMap busRealBean = (LineStationMap) entity.getChilds().get(childPosition);
        BusLine busLine = busRealBean.busLine;
        TxBusStation busStation = busRealBean.busStation;

        holder.lineNameTextView.setText(busLine.getLineName());
        // The start station of the line goes into the view named for the station name.
        holder.stationNameTextView.setText(busLine.getStartStation());
        holder.endNameTextView.setText(busLine.getEndStation());
        holder.lineNameTextView.setText(busLine.getLineName() );
        // The saved station of this entry is shown in brackets, so a station named X appears as
        // [X].
        holder.nearbyStationTextView.setText("[" + busStation.getStationName() + "]");

    }


    private void processStation(ChildHolderStation holder, int groupPosition, int childPosition) {
        FavStation bean = (FavStation) getChild(groupPosition, childPosition);
        holder.stationNameTextView.setText(bean.getStationName());
        // The line label is set only when the station has a line name. When the name is null, the
        // view is left untouched.
        if (bean.getLineName()!=null) {
            holder.lineTextView.setText("途经线路:\t" + bean.getLineName());
        }

    }

    /**
     * One child view type per group, so rows from different groups are not recycled into each
     * other's layouts. This pairs with getChildType, which returns the group position, giving
     * types 0 to groupCount minus 1.
     */
    @Override
    public int getChildTypeCount() {
        return getGroupCount();
    }

    @Override
    protected int getChildLayoutId(int groupPosition, int childPosition) {
        return childIds[groupPosition];
    }

    @Override
    public void processGroupView(GroupHolder holder, boolean isExpanded, int groupPosition) {
        FavExpEntity item = getGroupItem(groupPosition);
        // The arrow and the icon both use the selected state to show expansion, so their drawables
        // can switch images on that state.
        holder.expand.setSelected(isExpanded);
        holder.icon.setSelected(isExpanded);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(item.getIcon());
        // The count is the group's child count in brackets with a unit suffix. A group with 3
        // children shows (3条).
        holder.count.setText("(" + getChildrenCount(groupPosition) + "条)");
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return groupPosition;

    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return R.layout.group_item_fav;
    }

    /**
     * Group row views, injected from group_item_fav.
     */
    static class GroupHolder extends BaseExpendGroupHolder {
        @ViewInject(R.id.iv_group_icon)
        ImageView icon;
        @ViewInject(R.id.iv_expend)
        ImageView expand;
        @ViewInject(R.id.tv_fav_group_title)
        TextView title;
        @ViewInject(R.id.tv_fav_group_count)
        TextView count;

    }


    /**
     * Holder for real-time line rows in group 0. Like the other child holders, its onClick
     * override only binds clicks on hScrollView to the base class handler.
     */
    class ChildHolderReal extends BaseExpendChildHolder {

        @ViewInject(R.id.tv_line_name)
        TextView lineNameTextView;
        @ViewInject(R.id.tv_start_station)
        TextView stationNameTextView;
        @ViewInject(R.id.tv_end_station)
        TextView endNameTextView;
        @ViewInject(R.id.tv_nearby_station)
        TextView nearbyStationTextView;
        @ViewInject(R.id.iv_delete_fav)
        ImageView deleteImageView;

        @Override
        @OnClick(R.id.hScrollView)
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    /**
     * Holder for bus station rows in group 1.
     */
    class ChildHolderStation extends BaseExpendChildHolder {

        @ViewInject(R.id.tv_station_name)
        TextView stationNameTextView;
        @ViewInject(R.id.iv_delete_fav)
        ImageView deleteImageView;
        @ViewInject(R.id.tv_station_line)
        TextView lineTextView;

        @Override
        @OnClick(R.id.hScrollView)
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    /**
     * Holder for bike station rows in group 2.
     */
    class ChildHolderBikeStation extends BaseExpendChildHolder {
        @ViewInject(R.id.tv_station_name)
        TextView stationNameTextView;
        @ViewInject(R.id.iv_delete_fav)
        ImageView deleteImageView;
        @ViewInject(R.id.tv_station_address)
        TextView stationAddressTextView;


        @Override
        @OnClick(R.id.hScrollView)
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    class ChildHolderTransfer extends BaseExpendChildHolder {

        @ViewInject(R.id.tv_start_name)
        TextView startNameTextView;
        @ViewInject(R.id.tv_end_name)
        TextView endNameTextView;

        @Override
        @OnClick(R.id.hScrollView)
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    /**
     * Holder for place rows in group 3.
     */
    class ChildHolderPoi extends BaseExpendChildHolder {

        @ViewInject(R.id.tv_name)
        TextView tv_name;

        @ViewInject(R.id.tv_poi_address)
        TextView tv_poi_address;


        @Override
        @OnClick(R.id.hScrollView)
        public void onClick(View v) {
            super.onClick(v);
        }
    }
}
