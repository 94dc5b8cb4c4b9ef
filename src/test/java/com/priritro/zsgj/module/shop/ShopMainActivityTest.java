/*
 * Exercises the credit shop as user 1002 against the test server: an exchange, the turntable draw,
 * the web shop page and the credit history. Every test logs in through asUser first, then opens
 * the shop with openShop, which waits for both the item list and the credit total. The static
 * helpers poll with TestServer.waitUntil for the screen the previous one started and for dialogs
 * by title, because server replies arrive asynchronously.
 */
package com.priritro.zsgj.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.net.url.UpdateModule;
import com.priritro.zsgj.module.other.WebShopActivity;
import com.priritro.zsgj.module.other.fragment.ShopAdFragment;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;
import com.priritro.zsgj.service.UserCenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import support.listener.DataListener;

/** The credit shop's jobs from its home screen, as user 1002 (300 credits in data.json). */
@RunWith(RobolectricTestRunner.class)
public class ShopMainActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void user() {
        asUser(1002);
    }

    static void asUser(int uid) {
        boolean[] done = {false};
        // The callback flips a flag held in an array, so the lambda can write to it.
        UserCenter.getInstance().confirmUserLogin(uid, o -> done[0] = true);
        TestServer.waitUntil(() -> done[0]);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError, so the test fails instead of going on early.
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of the list whose tv_name shows name. */
    static View row(AbsListView list, String name) {
        // Each row is inflated fresh through getView with no convertView; when no name matches,
        // the result is null and a following performClick throws.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            TextView tv = v.findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** The shop's home once its list and the user's credits have arrived. */
    static ShopMainActivity openShop() {
        // The credit starts at -1 so that a real total of 0 still ends the wait.
        int[] credit = {-1};
        DataListener<Integer> listener = (source, c) -> credit[0] = c;
        ShopCreditDataSource.getInstance().registToDataSource(listener);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        TestServer.waitUntil(() -> shop.shopLotteryData.isHasInitial() && credit[0] >= 0);
        // The listener is removed once the total is known, so registrations from later tests do
        // not pile up on the singleton.
        ShopCreditDataSource.getInstance().removeFromDataSource(listener);
        assertEquals("" + credit[0], text(shop, R.id.tv_my_credit));
        return shop;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = {null};
        // The assignment inside the condition consumes and keeps the first non-null started
        // intent.
        TestServer.waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    static AlertDialog dialog(String title) {
        AlertDialog[] d = {null};
        TestServer.waitUntil(() -> {
            AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // A dialog is taken only while it shows and has this exact title; a showing dialog
            // with another title keeps the wait going.
            if (latest != null && latest.isShowing() && title.equals(shadowOf(latest).getTitle().toString())) {
                d[0] = latest;
            }
            return d[0] != null;
        });
        return d[0];
    }

    @Test
    public void browseAndExchange() {
        ShopMainActivity shop = openShop();
        assertTrue(shop.getSupportFragmentManager().getFragments().get(0) instanceof ShopAdFragment);
        int credit = ShopCreditDataSource.getInstance().getCredit();
        row(shop.gridView, "公交卡充值10元").performClick();
        ShopLottoryDisplayActivity detail = next(shop, ShopLottoryDisplayActivity.class);
        assertEquals("100", text(detail, R.id.tv_credit));
        assertEquals("公交一卡通服务中心", text(detail, R.id.tv_business));
        TestServer.waitUntil(() -> text(detail, R.id.tv_go).equals("立即兑换"));
        // The stock count is read before the exchange so that the drop by one can be checked.
        int count = Integer.parseInt(text(detail, R.id.tv_count));

        detail.findViewById(R.id.tv_go).performClick();
        AlertDialog confirm = dialog("积分兑换");
        assertTrue(shadowOf(confirm).getMessage().toString().contains("您当前共有" + credit + "积分"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String done = shadowOf(dialog("兑换成功")).getMessage().toString();
        // The exchange code is three groups of four digits at the end of the message; (?s) lets .*
        // span line breaks.
        assertTrue(done, done.matches("(?s).*兑换码：\\d{4} \\d{4} \\d{4}"));
        // Both values must drop: with 300 credits, the 100-credit item leaves 200, and the shown
        // stock falls by one.
        TestServer.waitUntil(() -> ShopCreditDataSource.getInstance().getCredit() == credit - 100
                && text(detail, R.id.tv_count).equals("" + (count - 1)));

        // the shop on the map
        detail.findViewById(R.id.iv_shop_lacation).performClick();
        ShopMapDetailActivity map = next(detail, ShopMapDetailActivity.class);
        assertEquals("公交一卡通服务中心", text(map, R.id.tv_main_title));
        // The first overlay on the map is taken as the shop's marker.
        LatLng shopAt = ((Marker) ((MapView) map.findViewById(R.id.map)).getMap().getOverlays().get(0)).getPosition();
        assertEquals(40.8296, shopAt.latitude, 1e-6);
        assertEquals(111.7106, shopAt.longitude, 1e-6);
    }

    @Test
    public void turntableDraw() {
        ShopMainActivity shop = openShop();
        int credit = ShopCreditDataSource.getInstance().getCredit();
        shop.findViewById(R.id.iv_turn_table).performClick();
        TurnTableActivity table = next(shop, TurnTableActivity.class);
        assertEquals("谢谢参与", text(table, R.id.tv_item_1));
        assertEquals("20", text(table, R.id.tv_need_credit));

        table.findViewById(R.id.tv_go).performClick();
        long end = System.currentTimeMillis() + 20000;
        // The wheel runs by advancing the looper 200 ms per pass, with 50 ms of real time for
        // server replies, for at most 20 seconds.
        while (table.isLoading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(50);
        }
        assertNotNull(dialog("抽奖结果"));
        // the wheel stops on the slot the server drew; a credit slot adds its credits
        String slot = ((TextView) table.findViewById(table.ids[table.helper.currentItem])).getText().toString();
        // Example: a slot reading "50积分" gives a bonus of 50, so 300 credits become 300 - 20 + 50
        // = 330; any other slot gives 0.
        int bonus = slot.endsWith("积分") ? Integer.parseInt(slot.replace("积分", "")) : 0;
        TestServer.waitUntil(() -> text(table, R.id.tv_credit).equals("" + (credit - 20 + bonus)));
    }

    @Test
    public void webShopPage() {
        ShopMainActivity shop = openShop();
        WebShopActivity.showShopWeb(shop, UpdateModule.SHOP.getUrl());
        WebShopActivity web = next(shop, WebShopActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateModule.SHOP.getUrl(), shadowOf((WebView) web.findViewById(R.id.wb_content)).getLastLoadedUrl());
    }

    @Test
    public void creditDetail() {
        ShopMainActivity shop = openShop();
        shop.findViewById(R.id.ll_credit_detail).performClick();
        CreditDetailActivity detail = next(shop, CreditDetailActivity.class);
        AbsListView list = detail.findViewById(R.id.lv_credit_detail);
        TestServer.waitUntil(() -> list.getAdapter().getCount() >= 2);
        // every change of the user's credits is a line of the detail
        int sum = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every line's credit is summed, and the sum must equal the shown total.
            sum += Integer.parseInt(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_credit)).getText().toString());
        }
        assertEquals(text(detail, R.id.tv_my_credit), "" + sum);
        // The last row is the oldest entry, which must be the registration gift.
        View oldest = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("注册赠送积分", ((TextView) oldest.findViewById(R.id.tv_description)).getText().toString());
    }
}
