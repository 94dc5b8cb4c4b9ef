/*
 * Banner fragment filled with the main page ad list that the AdManager instance returns on each
 * bind.
 */
package com.priritro.zsgj.module.other.fragment;

import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.service.AdManager;

import java.util.List;

/**
 * 首页广告位
 */
public class MainPageAdFragment extends AdFragment {
    @Override
    protected List<Ad> bindAdDatas() {
        return AdManager.getInstance(getActivity()).getMainPageAD();
    }

}
