/*
 * Binds each stored feedback entry to a chat-style row: the user's message and send time on the
 * left, and the reply with its time on the right when one exists. Rows use the item_chat_message
 * layout, and their views are injected into ViewHolder fields.
 */
package com.priritro.zsgj.module.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.Feedback;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import support.util.UnixTimeUtil;
import support.widget.listview.BaseListAdapter;

public class FeedbackAdapter extends BaseListAdapter<Feedback> {

    public FeedbackAdapter(Context context, List<Feedback> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_message;
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        ViewHolder holder = (ViewHolder) vh;
        // The entry is looked up by the holder's position field, not by the position argument.
        Feedback data = getObject(holder.position);
        holder.leftMessageTextView.setText(data.getContent());
        // Times are stored as Unix times and formatted for display with UnixTimeUtil.toDate.
        holder.commitTimeTextView.setText(UnixTimeUtil.toDate(data.getTime()));

        // 1 means the feedback has a reply
        if (data.getIsFB()==1){
            holder.right.setVisibility(View.VISIBLE);
            holder.fbTimeTextView.setText(UnixTimeUtil.toDate(data.getFbTime()));
            holder.rightMessageTextView.setText(data.getFbContent());
        }else {
            // Any isFB value other than 1 hides the reply block, so each bind sets the block's
            // visibility one way or the other.
            holder.right.setVisibility(View.GONE);
        }
    }

    /**
     * onBindViewHolder writes only the message, time and right-block views. The avatar, progress
     * and left-block fields are injected but not set there.
     */
    class ViewHolder extends BaseViewHolder {
        @ViewInject(R.id.tv_message_left)
        TextView leftMessageTextView;
        @ViewInject(R.id.tv_message_right)
        TextView rightMessageTextView;
        @ViewInject(R.id.iv_avatar_left)
        ImageView leftAvatarImageView;
        @ViewInject(R.id.iv_avatar_right)
        ImageView rightAvatarImageView;
        @ViewInject(R.id.progress_load_left)
        ProgressBar leftLoadProgressBar;
        @ViewInject(R.id.progress_load_right)
        ProgressBar rightLoadProgressBar;
        @ViewInject(R.id.rl_left)
        View left;
        @ViewInject(R.id.rl_right)
        View right;
        @ViewInject(R.id.tv_commit_time)
        TextView commitTimeTextView;
        @ViewInject(R.id.tv_fb_time)
        TextView fbTimeTextView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
