/*
 * Click listener that receives the adapter, item position, clicked view and an int type.
 */
package com.priritro.zsgj.base.listener;

import android.view.View;
import android.widget.Adapter;

public interface OnItemClickListener {
    void OnItemClick(Adapter adapter, int position, View v, int type);
}
