/*
 * Callback that receives the clicked view, its row's item and that row's adapter position.
 */
package com.priritro.zsgj.module.bus.recycler;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
