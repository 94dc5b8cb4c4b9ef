/*
 * Shows one notice and lets the user step to the previous or next notice of the same type.
 * onCreate reads the notice from the intent, and a background task then loads every notice of its
 * type and finds its index. Only after that does the main-thread callback display it.
 * displayNotice marks each shown notice as read, saves it and enables the step buttons that stay
 * in range.
 */
package com.priritro.zsgj.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.core.model.temp.NoticeHelper;
import com.priritro.zsgj.service.NoticeService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.List;

import support.executor.NExecutor;
import support.executor.ThreadTask;

public class NoticeDisplayActivity extends BackActivity {

	public static final String PARAM_NOTICES = "param_notices";
	public static final String PARAM_POSITION = "param_notice";
	public static final String PARAM_NOTICE = "param_notice";

	@ViewInject(R.id.tv_notice_title)
	TextView title;
	@ViewInject(R.id.tv_notice_time)
	TextView timeTextView;
	@ViewInject(R.id.tv_last_notice)
	TextView lastTextView;
	@ViewInject(R.id.tv_next_notice)
	TextView nextTextView;
	@ViewInject(R.id.tv_notice_content)
	TextView content;
	private List<Notice> notices;
	private int currentPosition;
	private NoticeHelper noticeHelper;
	private Notice notice;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_notice_display);
		ViewUtils.inject(this);
		noticeHelper = new NoticeHelper(this);
		// Both step buttons stay off until the background task has loaded the list, so no click
		// reaches notices before it exists.
		lastTextView.setEnabled(false);
		nextTextView.setEnabled(false);

		getIntent();
		notice = (Notice) getIntent().getSerializableExtra(PARAM_NOTICE);

		ThreadTask threadTask= new ThreadTask() {
			@Override
			public void doInWorkThread() {
				super.doInWorkThread();
				if(notices==null){
					notices=noticeHelper.getNoticeByType(notice.getType());
				}
				// If several entries equal the notice, the last match wins; if none does,
				// currentPosition stays 0.
				for (int i = 0; i < notices.size(); i++) {
					if(notice.equals(notices.get(i))){
						currentPosition=i;
					}
				}
			}
			@Override
			public void doInMainThread() {
				super.doInMainThread();
				displayNotice(notice);
			}
		};
		NExecutor.getInstance().addTask(threadTask);
	}

	private void displayNotice(Notice notice) {
		notice.setIsRead(1);
		NoticeService.getInstance().updateNotice(notice);
		content.setText("\t"+notice.getContent());
		title.setText("\t"+notice.getTitle());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// createTime holds seconds; multiplying by 1000L gives milliseconds and keeps the math in
		// long, so large second counts do not overflow int.
		timeTextView.setText(sdf.format(notice.getCreateTime() * 1000L));

		// These checks keep onClick in range: with 3 notices at position 2, next is disabled, so
		// currentPosition never reaches 3.
		if (currentPosition == 0) {
			lastTextView.setEnabled(false);
		} else {
			lastTextView.setEnabled(true);
		}
		if (currentPosition == notices.size() - 1) {
			nextTextView.setEnabled(false);
		} else {
			nextTextView.setEnabled(true);
		}
	}

	@OnClick({ R.id.tv_next_notice, R.id.tv_last_notice })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next_notice:
			currentPosition++;
			displayNotice(notices.get(currentPosition));
			break;
		case R.id.tv_last_notice:
			currentPosition--;
			displayNotice(notices.get(currentPosition));
			break;
		default:
			break;
		}
	}

	/**
	 * Only the notice travels in the intent; the list around it is reloaded by type in onCreate.
	 */
	public static void showNotice(Activity activity,Notice notice) {
		Intent intent=new Intent(activity, NoticeDisplayActivity.class);
		intent.putExtra(PARAM_NOTICE, notice);
		activity.startActivity(intent);
	}
	/**
	 * 全角转半角
	 * @param input String.
	 * @return 半角字符串.
	 */
	public static String toDBC(String input) {
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			// Shifts full-width ASCII forms down by 65248, e.g. 65313 becomes 65, the letter A;
			// other characters pass through unchanged.
			if (c[i] > 65280&& c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * 半角转全角
	 * @param input String.
	 * @return 全角字符串
	 */
	public static String ToSBC(String input) {
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 32) {
				c[i] = (char) 12288;
				continue;
			}
			// Every char below 127 is shifted up by 65248, e.g. '1' (49) becomes 65297.
			if (c[i] < 127)
				c[i] = (char) (c[i] + 65248);
		}
		return new String(c);
	}
}
