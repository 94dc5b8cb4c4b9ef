/*
 * Two-column user menu. Each list row shows a pair of titles and a pair of icons taken from
 * parallel static arrays indexed by row position. processView fills the top and bottom halves, and
 * row 3 also shows unread badges from counts refreshed by checkNew. bindPhone overwrites the first
 * title, and because the arrays are static the change is shared by every instance.
 */
package com.priritro.zsgj.module.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.service.DataCenter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import support.widget.listview.BaseArrayAdapter;

public class UserMenuAdapter extends BaseArrayAdapter<String[]> {

    /**
     * Five rows of two entries. Each row must line up with the same row in icons, since
     * processView indexes both arrays by position.
     */
    static String[][] titles = new String[][] {
            new String[] { "手机号 (未绑定)", "分享软件" }, new String[] { "我的收藏", "常用地址" },
            new String[] { "商家验证", "离线地图" }, new String[] { "公告信息", "意见反馈" },
            new String[] { "操作指南", "关于我们" }
    };
    static int[][] icons = new int[][] {
            new int[] { R.drawable.selector_user_phone, R.drawable.selector_user_share },
            new int[] { R.drawable.selector_user_fav, R.drawable.selector_user_address },
            new int[] { R.drawable.selector_user_credit, R.drawable.selector_offline_map },
            new int[] { R.drawable.selector_user_notice, R.drawable.selector_user_feedback },
            new int[] { R.drawable.selector_operation_help, R.drawable.selector_about_us }
    };

    /**
     * Replaces the first title of row 0 in the static array, so the new text stays for this and
     * any later adapter until it is set again.
     */
    public void bindPhone(String phone) {
        UserMenuAdapter.titles[0][0] = phone;
        notifyDataSetChanged();
    }

    public UserMenuAdapter(Context context) {
        // Passes the static titles array itself as the adapter's data.
        super(context, titles);
    }

    @Override
    public BaseViewHolder getHolder() {
        return new Holder();
    }

    class Holder extends BaseViewHolder {
        @ViewInject(R.id.ll_top)
        LinearLayout top;
        @ViewInject(R.id.tv_top_title)
        TextView topTextView;
        @ViewInject(R.id.iv_top_icon)
        ImageView topImageView;
        @ViewInject(R.id.bv_top)
        TextView topBv;

        @ViewInject(R.id.ll_bottom)
        LinearLayout bottom;
        @ViewInject(R.id.tv_bottom_title)
        TextView bottomTextView;
        @ViewInject(R.id.iv_bottom_icon)
        ImageView bottomImageView;
        @ViewInject(R.id.bv_bottom)
        TextView bottomBv;

        /**
         * Both halves of a row forward their clicks to the base holder's onClick.
         */
        @OnClick({ R.id.ll_top, R.id.ll_bottom })
        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }

    @Override
    public void processView(BaseViewHolder holder) {
        Holder item = (Holder) holder;
        int position = item.position;
        String[] menus = titles[position];
        int[] iconRes = icons[position];
        // A two-entry row fills the bottom half, and a one-entry row hides it. Every current row
        // has two entries.
        if (menus.length == 2) {
            item.bottomImageView.setImageResource(iconRes[1]);
            item.bottomTextView.setText(menus[1]);
        } else {
            item.bottom.setVisibility(View.GONE);
        }

        // 公告信息 / 意见反馈 一行显示未读数
        if (position == 3) {
            if (unreadNotice > 0) {
                item.topBv.setVisibility(View.VISIBLE);
                item.topBv.setText("" + unreadNotice);
            } else {
                item.topBv.setVisibility(View.GONE);
            }
            if (unreadFeedback > 0) {
                item.bottomBv.setVisibility(View.VISIBLE);
                item.bottomBv.setText("" + unreadFeedback);
            } else {
                item.bottomBv.setVisibility(View.GONE);
            }
        }

        item.topTextView.setText(menus[0]);
        item.topImageView.setImageResource(iconRes[0]);
    }

    /**
     * Both counts stay 0, so the badges stay hidden, until checkNew runs.
     */
    private int unreadNotice;
    private int unreadFeedback;

    /**
     * Reads the sizes of DataCenter's new-notice and new-feedback lists, then calls
     * notifyDataSetChanged so row 3 is redrawn with the new counts.
     */
    public void checkNew() {
        unreadNotice = DataCenter.getNewNotice().size();
        unreadFeedback = DataCenter.getNewFeedback().size();
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_menu;
    }

}
