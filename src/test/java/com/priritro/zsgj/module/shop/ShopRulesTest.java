/*
 * Drives the shop screens through Robolectric against the shared TestServer, using
 * ShopMainActivityTest's helpers to pick the session user, find grid or list rows by label and
 * turn started intents into activities. Server work is asynchronous, so each step that depends on
 * a reply goes through TestServer.waitUntil before its assertion. The tests share the server and
 * singletons such as ShopCreditDataSource, so each one starts by choosing its user.
 */
package com.priritro.zsgj.module.shop;

import static com.priritro.zsgj.module.shop.ShopMainActivityTest.dialog;
import static com.priritro.zsgj.module.shop.ShopMainActivityTest.next;
import static com.priritro.zsgj.module.shop.ShopMainActivityTest.row;
import static com.priritro.zsgj.module.shop.ShopMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The shop's rules and error paths: too few credits, no network, deleting exchange records. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    /**
     * Runs once for the class; every test below needs the server up before any activity sends a
     * request.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void tooFewCreditsAreRefused() {
        // a new user (logging out gives one) has no credits
        ShopMainActivityTest.asUser(1002);
        // A one-element array lets the anonymous callback set a flag that the polling lambda can
        // read, since captured locals must be effectively final.
        boolean[] out = {false};
        TXBaseRequest logout = new TXBaseRequest(UserModule.LOGOUT.getUrl());
        logout.setMainThreadCallback(new com.priritro.zsgj.base.net.volley.callback.NetworkCallback() {
            @Override
            public void onSuccess(com.priritro.zsgj.base.net.result.TXResponse response) {
                out[0] = true;
            }
        });
        logout.execute();
        // Waiting for the logout reply ensures the new, creditless session is in place before the
        // shop loads its balance, so the "0" check can't see the previous user's credits.
        TestServer.waitUntil(() -> out[0]);

        ShopMainActivity shop = ShopMainActivityTest.openShop();
        assertEquals("0", text(shop, R.id.tv_my_credit));
        row(shop.gridView, "咖啡一杯").performClick();
        // next turns the intent the shop started on the row click into the detail activity, so the
        // detail is checked without a real activity launch.
        ShopLottoryDisplayActivity detail = next(shop, ShopLottoryDisplayActivity.class);
        // With zero credits the go button carries the refusal text and is disabled, so no exchange
        // can be sent from the detail page.
        assertEquals("积分不足", text(detail, R.id.tv_go));
        assertFalse(detail.findViewById(R.id.tv_go).isEnabled());

        shop.findViewById(R.id.iv_turn_table).performClick();
        TurnTableActivity table = next(shop, TurnTableActivity.class);
        // The turntable lets the click through and the server refuses it; isLoading going false
        // marks the end of that request, after which the refusal toast and the unchanged balance
        // of 0 are checked.
        table.findViewById(R.id.tv_go).performClick();
        TestServer.waitUntil(() -> !table.isLoading);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("积分不足"));
        assertEquals(0, ShopCreditDataSource.getInstance().getCredit());
    }

    @Test
    public void offlineShowsTheNetworkError() {
        ShopMainActivityTest.asUser(1002);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; the credit detail screen then
        // hides its list and sets the network-error drawable as the container background.
        shadowOf(cm).setActiveNetworkInfo(null);
        CreditDetailActivity detail = Robolectric.buildActivity(CreditDetailActivity.class).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.lv_credit_detail).getVisibility());
        assertEquals(R.drawable.network_error, shadowOf(detail.findViewById(R.id.shop_list_container).getBackground()).getCreatedFromResId());
    }

    @Test
    public void deletesAnExchangeRecord() {
        // user 1001 has one record in data.json
        ShopMainActivityTest.asUser(1001);
        ShopResultActivity results = Robolectric.buildActivity(ShopResultActivity.class).setup().get();
        AbsListView list = results.findViewById(R.id.lv_shop_result);
        // The list fills asynchronously; count is taken only after the first load, so the later
        // checks against count - 1 use the server's real number of records.
        TestServer.waitUntil(() -> list.getAdapter().getCount() > 0);
        int count = list.getAdapter().getCount();
        assertTrue(row(list, "咖啡一杯") != null);

        // Entering delete mode relabels the toggle and lets each row's checkbox mark it for
        // deletion.
        results.findViewById(R.id.tv_delete_mode).performClick();
        assertEquals("取消", text(results, R.id.tv_delete_mode));
        ((CheckBox) row(list, "咖啡一杯").findViewById(R.id.cb)).setChecked(true);
        results.findViewById(R.id.tv_go).performClick();
        // The delete request is sent only after the warning dialog's positive button is pressed.
        dialog("警告").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> list.getAdapter().getCount() == count - 1);
        assertEquals("已删除1条记录", ShadowToast.getTextOfLatestToast());
        // After deleting, the toggle goes back to the edit label, so delete mode has been left.
        assertEquals("编辑", text(results, R.id.tv_delete_mode));

        // the server no longer has it
        ShopResultActivity again = Robolectric.buildActivity(ShopResultActivity.class).setup().get();
        AbsListView list2 = again.findViewById(R.id.lv_shop_result);
        // The sleep gives the fresh screen's request time to return; idling the main looper then
        // runs the posted callbacks that fill its adapter.
        ShopMainActivityTest.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(count - 1, list2.getAdapter().getCount());
    }

    @Test
    public void anItemsPageOutlivesItsScreenBeingRecreated() {
        ShopMainActivityTest.asUser(1002);
        ShopMainActivity shop = ShopMainActivityTest.openShop();
        row(shop.gridView, "公交卡充值10元").performClick();
        Intent[] open = {null};
        // The item click starts the detail only after a server round trip, so the started intent
        // is polled; the assignment inside the lambda keeps the intent it finally returns.
        TestServer.waitUntil(() -> (open[0] = shadowOf(shop).getNextStartedActivity()) != null);
        ActivityController<ShopLottoryDisplayActivity> detail = Robolectric.buildActivity(ShopLottoryDisplayActivity.class, open[0]).setup();

        // recreate destroys and rebuilds the activity from the same intent and saved state; the
        // credit text must still read 100 afterwards, so the page's data must survive being
        // rebuilt.
        detail.recreate();
        assertEquals("100", text(detail.get(), R.id.tv_credit));
    }
}
