/*
 * Adapts a list of strings to an AbsListView, building each row in code as a plain TextView rather
 * than from a layout.
 */
package com.priritro.zsgj.module.bus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Past search words, one row each. It shows the caller's list itself, so the caller changes that
 * list and calls notifyDataSetChanged.
 */
public class HistorySeachListAdapter extends BaseAdapter {
    private final List<String> seachs;
    private final Context context;

    public HistorySeachListAdapter(List<String> seachs, Context context) {
        this.seachs = seachs;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the history is loaded.
        return seachs == null ? 0 : seachs.size();
    }

    @Override
    public String getItem(int position) {
        return seachs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when words are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a TextView is reused, since that is all this adapter builds; anything else gets a
        // new row.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 12 dp is converted to pixels, for example 24 px at density 2; the text size is in
            // sp, so it follows the user's font scale.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(Color.DKGRAY);
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(getItem(position));
        return textView;
    }
}
