/*
 * Expandable list adapter for notices. Each group is a NoticeExpendEntry showing a title, an icon
 * and an unread count, and its children are Notice items showing a title and a date. Layout ids
 * and holders are supplied per group and child, and the process methods fill them with data. A
 * notice's read state sets its colours and whether the unread indicator shows.
 */
package com.priritro.zsgj.module.user;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.Notice;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.List;

import support.util.UnixTimeUtil;
import support.widget.listview.expand.BaseExpendAdapter;
import support.widget.listview.expand.BaseExpendChildHolder;
import support.widget.listview.expand.BaseExpendGroupHolder;

public class NoticeExpAdapter extends BaseExpendAdapter<NoticeExpendEntry, NoticeExpAdapter.GroupHolder, NoticeExpAdapter.ChildHolder> {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    protected NoticeExpAdapter(Context context, List<NoticeExpendEntry> datas) {
        super(context, datas);
    }

    @Override
    protected GroupHolder getGroupHolder(int groupPosition) {
        return new GroupHolder();
    }

    @Override
    public void processGroupView(GroupHolder groupHolder, boolean isExpand, int groupPosition) {
        NoticeExpendEntry groupItem = getGroupItem(groupPosition);
        // The arrow and the icon take the expanded state as their selected state, so state-list
        // drawables can show a different image when open.
        groupHolder.expand.setSelected(isExpand);
        groupHolder.title.setText(groupItem.getTitle());
        groupHolder.icon.setImageResource(groupItem.getIcon());
        groupHolder.icon.setSelected(isExpand);
        // The badge shows only for a positive count. Otherwise it is hidden with INVISIBLE, which
        // keeps its space so the title does not shift.
        if (groupItem.getUnread() > 0) {
            groupHolder.unread.setVisibility(View.VISIBLE);
            // Appending "" makes the int into text; passing the int itself would be read as a
            // string resource id.
            groupHolder.unread.setText(groupItem.getUnread() + "");
        } else {
            groupHolder.unread.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 返回 childHolder
     */
    @Override
    protected ChildHolder getChildHolder(int groupPosition, int childPosition) {
        return new ChildHolder();
    }

    /**
     * 实现childView的使用
     */
    @Override
    protected void processChildView(ChildHolder childHolder, int groupPosition, int childPosition) {
        NoticeExpendEntry groupItem = getGroupItem(groupPosition);
        // Every child of an entry must be a Notice, or this cast throws ClassCastException.
        Notice obj = (Notice) groupItem.getChilds().get(childPosition);
        childHolder.title.setText("通知:" + obj.getTitle());
        childHolder.time.setText(UnixTimeUtil.toDateDay(obj.getCreateTime()));
        // An isRead of 0 means unread: title and time turn red and the indicator shows. Any other
        // value uses the normal colour and hides the indicator.
        if (obj.getIsRead() == 0) {
            childHolder.title.setTextColor(Color.RED);
            childHolder.time.setTextColor(Color.RED);
            childHolder.isReadImageView.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the colours, so a reused view never keeps the red from an earlier
            // unread notice.
            int color = context.getResources().getColor(R.color.text_color_normal);
            childHolder.title.setTextColor(color);
            childHolder.time.setTextColor(color);
            childHolder.isReadImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取childItemView的layout id
     */
    @Override
    protected int getChildLayoutId(int groupPosition, int childPosition) {
        return R.layout.item_notice_item;
    }

    /**
     * 获取groupItemView的layout id
     */
    @Override
    public int getGroupLayoutId(int groupPosition) {
        return R.layout.group_item_notice;
    }

    class GroupHolder extends BaseExpendGroupHolder {
        @ViewInject(R.id.tv_notice_group_title)
        TextView title;
        @ViewInject(R.id.iv_expend)
        ImageView expand;
        @ViewInject(R.id.iv_group_icon)
        ImageView icon;
        @ViewInject(R.id.tv_unread)
        TextView unread;

    }

    class ChildHolder extends BaseExpendChildHolder {
        @ViewInject(R.id.tv_notice_title)
        TextView title;
        @ViewInject(R.id.iv_is_read)
        ImageView isReadImageView;
        @ViewInject(R.id.iv_delete)
        ImageView delete;
        @ViewInject(R.id.tv_notice_time)
        TextView time;

        /**
         * Overridden only to bind the delete icon's click through the annotation; the base class
         * handles the click.
         */
        @Override
        @OnClick(R.id.iv_delete)
        public void onClick(View v) {
            super.onClick(v);
        }
    }

}
