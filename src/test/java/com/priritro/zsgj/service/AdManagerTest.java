package com.priritro.zsgj.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.car.CarServiceActivity;
import com.priritro.zsgj.module.other.WebAdActivity;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.ad.MyBasePagerAdapter;
import support.ad.ViewFactory;
import support.listener.DataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Own ads: fetched from the server, cached, shown in the car service banner and opened by their kind. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static AdManager fetched() {
        AdManager ads = AdManager.getInstance(RuntimeEnvironment.getApplication());
        AtomicBoolean told = new AtomicBoolean();
        DataListener<AdManager> listener = (source, data) -> told.set(true);
        ads.registToDataSource(listener);
        ads.requestAd();
        TestServer.waitUntil(told::get);
        ads.removeFromDataSource(listener);
        return ads;
    }

    static List<Integer> ids(List<Ad> ads) {
        List<Integer> ids = new ArrayList<>();
        for (Ad ad : ads) {
            ids.add(ad.getId());
        }
        return ids;
    }

    /** The banner's page on screen. */
    static View page(CarServiceActivity activity) {
        ViewPager pager = activity.findViewById(R.id.picslooper);
        Ad shown = ((MyBasePagerAdapter<Ad>) pager.getAdapter()).getAds().get(pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((Ad) pager.getChildAt(i).findViewById(R.id.iv_ad).getTag()).getId() == shown.getId()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page");
    }

    @Test
    public void aBannerImageComesOutOfItsLayoutReadyToAttach() {
        Ad ad = fetched().getCarServiceAD().get(0);
        ImageView image = ViewFactory.getImageView(RuntimeEnvironment.getApplication(), ad, 0);
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(image);
    }

    @Test
    public void carServiceBannerShowsTheServersAdAndOpensItsPage() {
        fetched();
        CarServiceActivity activity = Robolectric.buildActivity(CarServiceActivity.class).setup().get();
        View page = page(activity);
        ImageView image = page.findViewById(R.id.iv_ad);
        Ad ad = (Ad) image.getTag();
        assertEquals("爱车年检，一站办理", ad.getTitle());
        // the picture comes from the server (96 px wide), the corner mark shows
        TestServer.waitUntil(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 96);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_ad_icon).getVisibility());

        image.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAdActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, ((Ad) open.getSerializableExtra(WebAdActivity.KEY_AD)).getId());
        // the ads that are on were cached as they came, for the next start
        List<Integer> cached = ids(TXCommonCacheManager.getInstance().getAds());
        assertTrue(cached.containsAll(Arrays.asList(1, 2, 3, 4, 5, 6)) && !cached.contains(7));
    }

    @Test
    public void eachKindOfAdOpensItsOwnWay() {
        AdManager ads = fetched();
        CarServiceActivity activity = Robolectric.buildActivity(CarServiceActivity.class).setup().get();
        // the car service's second ad is a mini program, which needs WeChat: not installed, the store is offered
        AdManager.showAd(ads.getCarServiceAD().get(1));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.tencent.mm", shadowOf(activity).getNextStartedActivity().getDataString());
        // the shop's ad opens in the browser
        Ad shop = ads.getShopAD().get(0);
        AdManager.showAd(shop);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(shop.getClickUrl(), browser.getDataString());
        // an ad that is off is not listed; the server's config puts no third-party page in the
        // home banner (it does in the splash): the banner has only the other ad
        ThirdPartyAdConfigUtil.syncConfig();
        TestServer.waitUntil(() -> ThirdPartyAdConfigUtil.getConfig(1).isEnable());
        assertEquals("[1]", ids(ads.getMainPageAD()).toString());
    }
}
