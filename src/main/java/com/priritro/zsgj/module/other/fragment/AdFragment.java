/*
 * Base fragment for an auto-scrolling ad banner. A subclass supplies the ads through bindAdDatas,
 * which runs once in onCreate and again each time AdManager reports a change. onViewCreated builds
 * an AdAdapter from that list and attaches it to the MyBanner view, and a click passes the chosen
 * Ad to AdManager.showAd. The change listener is registered and auto-scroll started in onResume,
 * and both are undone in onPause, so updates arrive only while the fragment is resumed, after the
 * adapter exists.
 */
package com.priritro.zsgj.module.other.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.module.ad.AdAdapter;
import com.priritro.zsgj.service.AdManager;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.List;

import k.daniel.android.util.listener.DataListenerInMT;

import support.ad.MyBanner;
import support.ad.MyBasePagerAdapter;
import support.listener.DataSource;

public abstract class AdFragment extends BaseFragment {

    //view
    MyBanner myBanner;
    //data
    private MyBasePagerAdapter<Ad> adpter;
    private List<Ad> data;

    //数据更新的监听器
    DataListenerInMT<AdManager> adChangeListener = new DataListenerInMT<AdManager>() {
        @Override
        public void onCalledInMainThread(DataSource src, AdManager data) {
            //如果配置更新，重新绑定配置，设置到轮播图中
            AdFragment.this.data = bindAdDatas();
            adpter.setAds(AdFragment.this.data);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = bindAdDatas();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_banner, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The banner is either the inflated root itself or, when the root is a wrapping
            // ViewGroup, that group's first child; a failed cast selects the second case.
            myBanner = (MyBanner) getView();
        } catch (ClassCastException e) {
            myBanner = (MyBanner) ((ViewGroup) getView()).getChildAt(0);
        }
        adpter = new AdAdapter(getActivity(), data);
        adpter.setDefaultPlaceHolder(R.drawable.default_banner_ad);
        myBanner.setAdapter(adpter);
        myBanner.setDuration(5.0);
        myBanner.getViewPager().setOffscreenPageLimit(2);
        this.adpter.setOnItemClickListener(new MyBasePagerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, View view) {
                // The Ad stored as the clicked view's tag is used first, and the adapter's entry
                // at position is only a fallback when that tag is null. A mismatch between
                // position and the view's tag_view_position is logged but not corrected.
                Ad clickedAd = adpter.getAds().get(position);
                // The cast needs an Integer stored under tag_view_position on every page view; if
                // that tag is missing, unboxing throws.
                int adViewClickedPosition = (int) view.getTag(R.id.tag_view_position);
                Ad tag = (Ad) view.getTag();
                if (adViewClickedPosition != position) {
                    HYLogUtil.v("广告点击位置与携带位置不匹配");
                }
                AdManager.showAd(tag == null ? clickedAd : tag);
            }
        });
    }


    /**
     * bind datas to your BANNER
     *
     * @return ad datas
     */
    protected abstract List<Ad> bindAdDatas();


    /**
     * 在浏览器中打开广告链接
     *
     * @param url
     */
    private void showAdInBrowser(String url) {
        // Null or empty urls are ignored; any other url is opened through an ACTION_VIEW intent.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(getActivity()).registToDataSource(adChangeListener);
        myBanner.getViewPager().startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManager.getInstance(getActivity()).removeFromDataSource(adChangeListener);
        myBanner.getViewPager().stopAutoScroll();
    }

    @Override
    public void releaseResources() {
        myBanner.release();
    }
}
