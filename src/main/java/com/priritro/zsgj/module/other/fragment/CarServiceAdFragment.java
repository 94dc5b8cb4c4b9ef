/*
 * Banner fragment whose ads are the car service list from the AdManager instance, read on each
 * bind.
 */
package com.priritro.zsgj.module.other.fragment;

import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.service.AdManager;

import java.util.List;

//车服务广告页
public class CarServiceAdFragment extends AdFragment {
    @Override
    protected List<Ad> bindAdDatas() {
        return AdManager.getInstance(getActivity()).getCarServiceAD();
    }
}
