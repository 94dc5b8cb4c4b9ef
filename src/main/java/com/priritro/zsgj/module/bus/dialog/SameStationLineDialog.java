/*
 * Shows an alert dialog listing bus line stations and reports which one the user taps. The
 * constructor inflates the layout, makes the cancel view dismiss the dialog, and sets up a list
 * adapter. When an item is clicked, the adapter passes that station to onSelect, then dismisses
 * the dialog and calls onDismiss. Callers chain setOnSelect and setOnDismiss before show. The
 * callbacks are only read when an item is clicked, so setting them after construction is enough.
 */
package com.priritro.zsgj.module.bus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.adapter.SameStationLineDialogAdapter;
import com.priritro.zsgj.module.bus.bean.BusLineStation;

import java.util.List;

import support.executor.functions.Action;
import support.executor.functions.Action1;
import support.executor.functions.FunctionCaller;
import support.widget.listview.BaseListAdapter;

public class SameStationLineDialog
{
	private AlertDialog alertDialog;
	public SameStationLineDialog(Activity context, List<BusLineStation> list) {
		View view = View.inflate(context, R.layout.layout_dialog_real_display,null);
		alertDialog = new AlertDialog.Builder(context).setView(view).create();
		// A dim amount of zero leaves the screen behind the dialog undimmed.
		alertDialog.getWindow().setDimAmount(0.0f);
		// Cancel dismisses directly, so onDismiss is not called on this path; only item selection
		// goes through dismissDialog.
		view.findViewById(R.id.tv_cancel).setOnClickListener(v -> alertDialog.dismiss());
		ListView listView = (ListView) view.findViewById(R.id.lv_line_detail);
		SameStationLineDialogAdapter adapter = new SameStationLineDialogAdapter(context.getApplicationContext(), list);
		adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<BusLineStation>(){
			@Override
			public void OnItemClick(BaseListAdapter<BusLineStation> parent,
					int position, View convertView, BusLineStation data)
			{
				// The selection is reported before dismissing, so onSelect runs while the dialog
				// is still on screen.
				FunctionCaller.call(onSelect,data);
				dismissDialog();
			}
		});
		listView.setAdapter(adapter);
	}
	
	private void dismissDialog()
	{
		alertDialog.dismiss();
		FunctionCaller.call(onDismiss);
	}

	public SameStationLineDialog setOnSelect(Action1<BusLineStation> onSelect)
	{
		this.onSelect = onSelect;
		return this;
	}

	public SameStationLineDialog setOnDismiss(Action onDismiss)
	{
		this.onDismiss = onDismiss;
		return this;
	}

	/**
	 * Package-private and read only inside the click handler and dismissDialog, so the fluent
	 * setters can be called any time before a click.
	 */
	Action1<BusLineStation> onSelect;
	Action onDismiss;
	
	public void show(){
		alertDialog.show();
	}
	
}
