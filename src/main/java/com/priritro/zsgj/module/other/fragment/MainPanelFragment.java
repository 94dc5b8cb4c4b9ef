/*
 * Builds the home screen's circular menu, where each item opens one feature activity and the
 * centre button sends a sign-in request for credit points. Three parallel arrays share the same
 * index: texts, icons and target activities. The position given to itemClick picks the activity to
 * start. onStart rebuilds the items each time the fragment becomes visible, choosing the icon set
 * by whether MainActivity reports a new notice or a new version. A successful sign-in is parsed
 * into a Credit, the shared credit data is refreshed, and the points earned are toasted.
 */
package com.priritro.zsgj.module.other.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Credit;
import com.priritro.zsgj.core.model.temp.CreditModelModel;
import com.priritro.zsgj.module.Conven.activity.ConvenientWaitActivity;
import com.priritro.zsgj.module.bike.BikeMainActivity;
import com.priritro.zsgj.module.bus.activity.BusActivity;
import com.priritro.zsgj.module.cityservice.toilet.ToiletMainAvtivity;
import com.priritro.zsgj.module.other.AirportActivity;
import com.priritro.zsgj.module.other.MainActivity;
import com.priritro.zsgj.module.other.WebShopActivity;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;
import com.priritro.zsgj.module.user.UserActivity;

import k.daniel.android.util.ToastUtil;

import support.app.AppManager;
import support.json.my.JSON;
import support.widget.CircleMenuLayout;

public class MainPanelFragment extends BaseFragment {

    private CircleMenuLayout mCircleMenuLayout;
    /**
     * Index order must match mItemImgs, mItemImgs1 and target, since one position indexes all four
     * arrays.
     */
    private String mItemTexts[] = new String[] { "直营商城", "机场服务", "个人中心",
            "公共卫生间", "青城公交", "智慧候车室","公共自行车"};

    private int mItemImgs[] = new int[] { R.drawable.main_panel_store,
            R.drawable.main_panel_airport, R.drawable.main_panel_user,
            R.drawable.main_public_toilet, R.drawable.main_panel_gj,
            R.drawable.main_conver_wait,R.drawable.main_panel_zxc};

    /**
     * 有未读信息图标
     */
    private int mItemImgs1[] = new int[] { R.drawable.main_panel_store,
            R.drawable.main_panel_airport, R.drawable.main_panel_user1,
            R.drawable.main_public_toilet, R.drawable.main_panel_gj,
            R.drawable.main_conver_wait,R.drawable.main_panel_zxc};

    private Class[] target = { WebShopActivity.class, AirportActivity.class,
            UserActivity.class,  ToiletMainAvtivity.class,BusActivity.class,ConvenientWaitActivity.class,
            BikeMainActivity.class};

    private CreditModelModel signHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_panel);
        mCircleMenuLayout = (CircleMenuLayout) findViewById(R.id.id_menulayout);
        mCircleMenuLayout.setMenuItemLayoutId(R.layout.circle_menu_item);
        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {

            @Override
            public void itemClick(View view, int pos) {
                // The intent is built on AppManager's current activity, not on this fragment's own
                // context.
                startActivity(new Intent(AppManager.getInstance()
                        .currentActivity(), target[pos]));
            }

            @Override
            public void itemCenterClick(View view) {
                signIn();
            }
        });
        signHelper = new CreditModelModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both branches clear the menu first, so calling onStart again replaces the items instead
        // of appending a second set.
        if (MainActivity.current.hasNewNotice() || MainActivity.current.hasNewVersion()) {
            mCircleMenuLayout.removeMenuItems();
            mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs1, mItemTexts);
        } else {
            mCircleMenuLayout.removeMenuItems();
            mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        }
    }

    private void signIn() {
        // Sign-in is a single request to the SIGN_IN URL. Its callbacks run on the main thread, so
        // they can show toasts directly.
        TXBaseRequest request = new TXProgressRequest(UserModule.SIGN_IN.getUrl());
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onError(TXResponse result) {
                super.onError(result);
                ToastUtil.show(result.getResultMsg());
            }

            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);
                Credit model = analysisCredit(result);
                // The server message is shown on every success; the points toast below appears
                // only when the parsed score is nonzero.
                ToastUtil.show(result.getResultMsg());
                if (model.score != 0) {
                    ToastUtil.show("签到成功，获得" + model.score
                            + "积分!\n您已经连续签到" + model.sign_remain + "天!");
                }
            }
        });
        request.execute();
    }

    /**
     * Parses the response body into a Credit and, only after a successful parse, refreshes the
     * shop credit source and the sign helper's data.
     */
    private Credit analysisCredit(TXResponse result) {
        Credit credit = null;
        try {
            credit = JSON.parseObject(result.getResult(), Credit.class);
            ShopCreditDataSource.getInstance().refreshCredit();
            signHelper.refreshData();
        } catch (Exception e) {
            e.printStackTrace();
            credit = new Credit();
        }
        return credit;
    }

}
