/*
 * Lists notices grouped into five categories in an expandable list, each group carrying an icon, a
 * title, its notices and an unread count. refreshData builds the groups on a worker thread and
 * hands them to the adapter on the main thread. It runs on every onStart, so unread counts update
 * after a notice is read in the display screen. Tapping a child's delete icon deletes that notice
 * and reloads; any other tap opens the notice.
 */
package com.priritro.zsgj.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.common.bean.Notice;
import com.priritro.zsgj.core.model.temp.NoticeHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import k.daniel.android.util.ToastUtil;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.widget.listview.expand.BaseExpendAdapter;
import support.widget.listview.expand.BaseExpendChildHolder;

public class NoticeListActivity extends BackActivity {

	@ViewInject(R.id.exp_notice)
	ExpandableListView listView;
	NoticeExpAdapter adapter;
	NoticeHelper noticeHelper;

	/**
	 * icons, titles and index2Type are parallel arrays indexed by group position, so all three
	 * must keep the same length and order.
	 */
	int[] icons = {
			R.drawable.selector_notice_bus,
			R.drawable.selector_notice_car,
			R.drawable.selector_notice_electrocar,
			R.drawable.selector_notice_shop,
			R.drawable.selector_notice_more
			};
	String[] titles =  {
			"公交",
			"汽车服务",
			"电动车查询",
			"直营商城",
			"更多"
			};
	private ArrayList<NoticeExpendEntry> datas = new ArrayList<NoticeExpendEntry>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_notice);
		ViewUtils.inject(this);
		noticeHelper = new NoticeHelper(this.getApplicationContext());
		
		adapter= new NoticeExpAdapter(this.getApplicationContext(), datas);
		adapter.setOnExpItemClickListener(new BaseExpendAdapter.OnExpItemClickListener() {
			@Override
			public void OnItemClick(BaseExpendAdapter adapter, BaseExpendChildHolder holder, View v) {
				Notice notice = (Notice) holder.getChild();
				if(v.getId() == R.id.iv_delete) {
					 if(noticeHelper.delete(notice) > 0 ) {
						 ToastUtil.show(R.string.delete_success);
						 refreshData();
					 }
				} else {
					NoticeDisplayActivity.showNotice(NoticeListActivity.this, notice);
				}
			}
		});
		listView.setAdapter(adapter);

	}
	@Override
	protected void onStart() {
		super.onStart();
		refreshData();
	}

	private void refreshData() {
		ThreadTask threadTask = new ThreadTask() {
			@Override 
			public void doInMainThread() {
				super.doInMainThread();
				adapter.setMainDatas(datas);
			}
			@Override
			public void doInWorkThread() {
				super.doInWorkThread();
				// A fresh list replaces the field, so the adapter's previous list is not modified
				// while the worker fills this one.
				datas = new ArrayList<NoticeExpendEntry>();
				for(int i = 0 ; i < titles.length ; i ++) {
					NoticeExpendEntry entry = new NoticeExpendEntry();
			    	entry.setIcon(icons[i]);
			    	entry.setTitle(titles[i]);
			    	entry.setChilds(noticeHelper.getNoticeByType(convertIndex(i)));
			    	entry.setUnread(noticeHelper.getUnreadNoticeByType(convertIndex(i)).size());
			    	datas.add(entry);
				}
			}
		};
		NExecutor.getInstance().addTask(threadTask);
	}
	
	/**
	 * Maps a group position to a notice type, e.g. position 3 (直营商城) uses type 5.
	 */
	final int [] index2Type = {0,2,3,5,4}; //对应不同索引的公告类型
	
	private int convertIndex(int index) {
		if(index <  5) {
			return index2Type[index];
		}
		// Positions of 5 or more get -1; with five titles, refreshData never passes such a
		// position.
		return -1;
	}
}
