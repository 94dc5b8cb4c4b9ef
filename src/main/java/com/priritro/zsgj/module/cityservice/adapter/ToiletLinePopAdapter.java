/*
 * Feeds a list view one TextView per walking step, showing that step's instruction text. A null
 * step list counts as empty. Rows are built in code and reused when the list hands back a
 * TextView.
 */
package com.priritro.zsgj.module.cityservice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.List;

/**
 * Rows of a walking route's steps in the route popup, one instruction text per step, between the
 * popup's start header and end footer.
 */
public class ToiletLinePopAdapter extends BaseAdapter {
    private final List<WalkingRouteLine.WalkingStep> steps;
    private final Context context;

    public ToiletLinePopAdapter(List<WalkingRouteLine.WalkingStep> steps, Context context) {
        this.steps = steps;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list shows nothing instead of failing.
        return steps == null ? 0 : steps.size();
    }

    @Override
    public WalkingRouteLine.WalkingStep getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Reuses a recycled row only if it is a TextView; anything else gets a newly styled view.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // Converts 12 dp to pixels for this screen; at a density of 2 it is 24 px, so the left
            // padding becomes 48 px and the other sides 24 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding * 2, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.DKGRAY);
            // AbsListView params are used because the list itself lays out the rows.
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // The text is set on every call, for reused and new rows alike, so a recycled row never
        // keeps the previous step's text.
        textView.setText(getItem(position).getInstructions());
        return textView;
    }
}
