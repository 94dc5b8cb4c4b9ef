/*
 * Checks connectivity through NetworkUtil, updates two views to match, and returns the result so
 * callers can skip requests when offline.
 */
package com.priritro.zsgj.module.shop;

import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;

import k.daniel.android.util.network.NetworkUtil;

public class NetworkChecker {

    /**
     * Offline, the container gets the network_error background and the content is hidden; online,
     * only the content is made visible.
     */
    public static boolean checkNetworkAndUpdateUI(View container, View contentView){

        boolean netStatus = NetworkUtil.checkNet(AppContext.getContext());
        if(!netStatus) {
            container.setBackgroundResource(R.drawable.network_error);
            contentView.setVisibility(View.GONE);
        }
        else {
            contentView.setVisibility(View.VISIBLE);
        }

        return netStatus;
    }

}
