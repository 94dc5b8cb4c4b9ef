/*
 * Reuses ToiletLinePopAdapter unchanged: the constructor forwards the walking steps and context as
 * given, so rows, counts and views all come from the parent class.
 */
package com.priritro.zsgj.module.Conven.adapter;

import android.content.Context;

import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.priritro.zsgj.module.cityservice.adapter.ToiletLinePopAdapter;

import java.util.List;

/**
 * The walking steps to a waiting room; the rows are those of the toilet route popup.
 */
public class WaitingRoomLinePopAdapter extends ToiletLinePopAdapter {
    public WaitingRoomLinePopAdapter(List<WalkingRouteLine.WalkingStep> steps, Context context) {
        super(steps, context);
    }
}
