/*
 * Lists Baidu transit route lines, one row per route, each with a summary and a collapsible
 * step-by-step panel. onBindViewHolder walks every step to build a title from the bus line names
 * and a detail line with the time, total distance, a direct marker and the summed walking
 * distance. generateSubView then rebuilds the panel as a start row, the numbered steps and an end
 * row, naming the endpoints from the TransferBean. Tapping the expand arrow or the map icon
 * toggles the panel's visibility and the arrow's selected state, and the map click also goes to
 * the base class.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.TransferBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import support.util.FormatUtil;
import support.widget.listview.BaseListAdapter;

/**
 * 公交导航数据适配器
 */
public class TransitRouteAdapter extends BaseListAdapter<TransitRouteLine> {
    /**
     * Supplies the start and end names shown in the first and last rows of every detail panel.
     */
    private TransferBean transferBean;

    public TransitRouteAdapter(Context context, List<TransitRouteLine> mDatas, TransferBean transferBean) {
        super(context, mDatas);
        this.transferBean = transferBean;
    }

    /*生成Detail列表项*/
    private void generateSubView(LinearLayout linearLayout, List<TransitRouteLine.TransitStep> transitSteps) {
        linearLayout.removeAllViews();
        //添加出发点
        View babelStart = View.inflate(context, R.layout.layout_transit_route_detail_item_startend, null);
        DetailViewHolder babelStartViewHolder = new DetailViewHolder();
        ViewUtils.inject(babelStartViewHolder, babelStart);
        babelStartViewHolder.iconButton.setImageResource(R.drawable.marker_start);
        babelStartViewHolder.detailTextView.setText(transferBean.getStartName());
        linearLayout.addView(babelStart);


        for (int i = 0; i < transitSteps.size(); i++) {
            TransitRouteLine.TransitStep step = transitSteps.get(i);
            View item = View.inflate(context, R.layout.layout_transit_route_detail_item, null);
            DetailViewHolder viewHolder = new DetailViewHolder();
            ViewUtils.inject(viewHolder, item);
            item.setTag(viewHolder);
            viewHolder.detailTextView.setText((i + 1) + ". " + step.getInstructions());
            linearLayout.addView(item);
        }

        View babelEnd = View.inflate(context, R.layout.layout_transit_route_detail_item_startend, null);
        DetailViewHolder babelEndViewHolder = new DetailViewHolder();
        ViewUtils.inject(babelEndViewHolder, babelEnd);
        babelEndViewHolder.iconButton.setImageResource(R.drawable.marker_end);
        // Only the end row is colored red; rows are inflated fresh each time, so the color never
        // carries over to other rows.
        babelEndViewHolder.detailTextView.setTextColor(context.getResources().getColor(R.color.color_red));
        babelEndViewHolder.detailTextView.setText(transferBean.getEndName());
        linearLayout.addView(babelEnd);
    }

    /*数据项的ViewHolder*/
    class ViewHolder extends BaseViewHolder {
        @ViewInject(R.id.tv_notice_title)
        TextView titleTextView;
        @ViewInject(R.id.tv_detail)
        TextView detailTextView;
        @ViewInject(R.id.iv_show_in_map)
        ImageView showInMapImageView;
        @ViewInject(R.id.iv_expend)
        ImageView expendImageView;
        @ViewInject(R.id.ll_detail_container)
        LinearLayout detailContainerLinearLayout;

        public ViewHolder(View convertView) {
            super(convertView);
        }


        /**
         * Only the map icon is forwarded to the base class click handling, but both clicks then
         * reach the toggle: a visible panel becomes GONE with the arrow unselected, and a panel in
         * any other state becomes VISIBLE with the arrow selected.
         */
        @Override
        @OnClick({
                R.id.iv_expend,
                R.id.iv_show_in_map
        })
        public void onClick(View v) {
            if (v.getId() == R.id.iv_show_in_map) {
                super.onClick(v);
            }
            if (detailContainerLinearLayout != null) {
                if (detailContainerLinearLayout.getVisibility() == View.VISIBLE) {
                    detailContainerLinearLayout.setVisibility(View.GONE);
                    expendImageView.setSelected(false);
                } else {
                    detailContainerLinearLayout.setVisibility(View.VISIBLE);
                    expendImageView.setSelected(true);
                }
            }

        }

    }

    @Override
    public void setMainDatas(List<TransitRouteLine> mainDatas) {
        super.setMainDatas(mainDatas);
    }

    /*详细步骤项的ViewHolder*/
    class DetailViewHolder {
        @ViewInject(R.id.iv_icon)
        ImageView iconButton;
        @ViewInject(R.id.tv_step_detail)
        TextView detailTextView;

    }

    @Override
    public BaseViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TransitRouteLine transitRouteLine = getObject(position);


        //所有步骤
        List<TransitRouteLine.TransitStep> transitSteps = transitRouteLine.getAllStep();
        //线路名字Str
        String lineNameStr = "";
        //步行距离（总计）
        int walkDistance = 0;
        int busCount = 0;
        // Bus steps add their vehicle title to the chain and count toward busCount; walking steps
        // add their distance; steps of any other type add to neither. Example: walk 200, bus A,
        // walk 150, bus B gives the title "A->B", walkDistance 350 and busCount 2, so no direct
        // marker.
        for (TransitRouteLine.TransitStep transitStep : transitSteps) {
            if (transitStep.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE) {
                VehicleInfo vehicleInfo = transitStep.getVehicleInfo();
                //生成线路名字
                if (!lineNameStr.equals("")) {
                    lineNameStr += "->";
                }
                lineNameStr += vehicleInfo.getTitle();
                busCount++;
            } else if (transitStep.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING) {
                walkDistance += transitStep.getDistance();
            }
        }
        //若是线路名字就是步行
        if (lineNameStr.equals("")) {
            // A route with no bus step, such as a walk only, gets the walking label as its title.
            lineNameStr = "步行";
        }
        String timeStr = FormatUtil.getStringTime(transitRouteLine.getDuration());//所需时间
        String distance = FormatUtil.getStringDistance(transitRouteLine.getDistance());//总距离
        String walkDistanceStr = FormatUtil.getStringDistance(walkDistance);//步行距离
        //用,分割
        String detailStr = timeStr + ",";
        detailStr += distance + ",";
        // Exactly one bus step means no transfer, so the direct marker is added; zero bus steps or
        // several leave it out.
        if (busCount == 1) {
            detailStr += "直达,";
        }
        detailStr += "步行" + walkDistanceStr;

        viewHolder.titleTextView.setText(lineNameStr);
        viewHolder.detailTextView.setText(detailStr);
        // Rebuilds the detail panel on every bind from the same step list used for the summary.
        generateSubView(viewHolder.detailContainerLinearLayout, transitRouteLine.getAllStep());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_transit_route_item;
    }
}
