/*
 * Builds each tab view in code on every getView call and ignores convertView, so tab views are
 * never reused; item ids are the positions. Each tab is a vertical, centered LinearLayout holding
 * the item's icon resource and its title at 12sp.
 */
package com.priritro.zsgj.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;

import java.util.List;

/**
 * Tab views for CustomTabHost: an icon above a title for each TitleIconItem. Icon and title
 * follow the tab's selected state, so selector drawables show the chosen tab.
 */
public class TitleIconTabAdapter extends BaseAdapter {
    private final Context context;
    private final List<TitleIconItem> items;

    public TitleIconTabAdapter(Context context, List<TitleIconItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TitleIconItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleIconItem item = getItem(position);
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        icon.setImageResource(item.icon);
        // Duplicating the parent's state passes the tab's selected state down, so a state-list
        // icon switches along with the tab.
        icon.setDuplicateParentStateEnabled(true);
        tab.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setDuplicateParentStateEnabled(true);
        // ColorStateList takes the first matching state set: a selected tab uses colorPrimary, and
        // the empty set matches everything else, giving text_color_normal. Order matters, because
        // the empty set placed first would hide the selected color.
        title.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{context.getResources().getColor(R.color.colorPrimary),
                        context.getResources().getColor(R.color.text_color_normal)}));
        tab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tab;
    }
}
