/*
 * Provides static binding adapters that data binding calls for the layout attributes selected,
 * routestep, htmlText and visibility. Each adapter sets the attribute's value onto the view.
 * routestep rebuilds a container from a list of transit steps.
 */
package com.priritro.zsgj.common.databinding;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.priritro.zsgj.R;

import java.util.List;

public class BindingAdapterUtil {
    @BindingAdapter("selected")
    public static void setSelected(View view, Boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("routestep")
    public static void routeStep(LinearLayout layout, List<TransitRouteLine.TransitStep>
            list) {

        // Clears the old rows first, so rebinding replaces the steps instead of adding to them.
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TransitRouteLine.TransitStep step = list.get(i);
            View child = View.inflate(layout.getContext(), R.layout
                    .layout_transit_route_detail_item, null);
            TextView tv_step_detail = (TextView) child.findViewById(R.id.tv_step_detail);
            LinearLayout ll_icon = (LinearLayout) child.findViewById(R.id.ll_icon);
            // The first row gets the top marker, the last row the bottom marker, and every other
            // row the centre marker. A single step counts as first and gets the top marker. Two
            // steps get top and bottom.
            if (i == 0) {
                ll_icon.setBackgroundResource(R.drawable.point_corner_green_top);
            } else if (i == list.size() - 1) {
                ll_icon.setBackgroundResource(R.drawable.point_corner_green_bottom);
            } else {
                ll_icon.setBackgroundResource(R.drawable.point_corner_green_centre);
            }
            // Rows are numbered from 1, for example "1. " followed by the step's instructions.
            tv_step_detail.setText((i + 1) + ". " + step.getInstructions());
            layout.addView(child);
        }
    }

    @BindingAdapter("htmlText")
    public static void htmlText(TextView tv, String content) {
        // A null value leaves the text that is already shown.
        if (content != null) tv.setText(Html.fromHtml(content));
    }

    @BindingAdapter("visibility")
    public static void visibility(View view, boolean visibility) {
        // False hides the view with GONE, so it takes no space in the layout, unlike INVISIBLE.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
