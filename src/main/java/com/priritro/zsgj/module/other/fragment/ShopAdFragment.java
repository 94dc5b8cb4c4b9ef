/*
 * Banner fragment filled with the shop ad list from the AdManager instance on each bind.
 */
package com.priritro.zsgj.module.other.fragment;

import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.service.AdManager;

import java.util.List;

public class ShopAdFragment extends AdFragment {
    @Override
    protected List<Ad> bindAdDatas() {
        return AdManager.getInstance(getActivity()).getShopAD();
    }
}
