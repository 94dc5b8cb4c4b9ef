/*
 * Base for bus fragments: it casts the host activity to BusActivity and has an empty hook for
 * nearby station names.
 */
package com.priritro.zsgj.module.bus.fragment;

import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.module.bus.activity.BusActivity;

import java.util.List;

public class BaseBusFragment extends BaseFragment
{

	public BusActivity getBusActivity(){
		return (BusActivity) getActivity();
	}
	
	public void onNearbyDataChanged(List<String> names){
		
	}
}
