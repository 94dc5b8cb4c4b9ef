/*
 * The user's own profile screen, showing portrait, nickname, sign-in state and shop credit above
 * grouped rows that open login, car service, e-bike, offline map, guide, feedback, share and about
 * pages. onCreate injects the views and builds the rows once. onStart registers three data
 * listeners that onStop removes, so pushed updates reach the views only while the screen is
 * started. onResume reloads the user, asks the sign-in and credit sources to refresh, and
 * recomputes hint counts and the red dot. Sign-in and share requests show toasts and trigger
 * credit refreshes whose results come back through the registered listeners.
 */
package com.priritro.zsgj.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.priritro.zsgj.base.net.url.OtherUrl;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Credit;
import com.priritro.zsgj.common.bean.UserBean;
import com.priritro.zsgj.core.cache.TXUserCacheManager;
import com.priritro.zsgj.core.helper.ImageLoaderHelper;
import com.priritro.zsgj.core.model.temp.CreditModelModel;
import com.priritro.zsgj.module.car.CarServiceActivity;
import com.priritro.zsgj.module.ebike.ui.EBikeMainActivity;
import com.priritro.zsgj.module.other.MoreAboutActivity;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.priritro.zsgj.module.shop.data.ShopCreditDataSource;
import com.priritro.zsgj.service.DataCenter;
import com.priritro.zsgj.service.UserCenter;
import com.priritro.zsgj.thirdparty.baidu.baidumap.BaiduMapOfflineManager;
import com.priritro.zsgj.thirdparty.baidu.baidumap.activity.OfflineInfoActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import k.daniel.android.util.OneKeyShareUtil;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.listener.DataListenerInMT;
import k.daniel.android.util.log.SimpleLog;

import support.json.my.JSON;
import support.listener.DataListener;
import support.listener.DataSource;
import support.util.DateFormatUtil;
import support.widget.rowview.ContainerView;
import support.widget.rowview.GroupDescriptor;
import support.widget.rowview.GroupView;
import support.widget.rowview.HintRowView;
import support.widget.rowview.OnRowClickListener;
import support.widget.rowview.RowActionEnum;

/**
 * 我
 * 
 */
public class UserActivity extends BackActivity implements OnRowClickListener {

	/**
	 * Request code that toLogin passes to both LoginActivity and UserDetailActivity;
	 * onActivityResult matches it to read the returned "phone" extra.
	 */
	public static final int REQUEST_PHONE_VERIFY = 123;

	/**
	 * Fields marked with ViewInject are filled by ViewUtils.inject in onCreate and are null before
	 * that call.
	 */
	@ViewInject(R.id.containerUserGeneral)
	ContainerView containerView;
	/**
	 * These rows are kept as fields so that onResume, showView and onActivityResult can change
	 * their hint counts or labels after initialView has built them.
	 */
	HintRowView phoneLoginRow, aboutUserRow, announcementRow, feedbackRow, offlineMapRow, shareAppRow;
	private ArrayList<GroupDescriptor> groupDescriptors;
	private int credit;

	UserCenter userCenter;
	/**
	 * Set in refreshView on each resume; showView, toLogin and onActivityResult read it, so they
	 * rely on onResume having run first.
	 */
	private UserBean userBean;
	SimpleLog log = new SimpleLog(this);

	@ViewInject(R.id.iv_portrait)
	ImageView portraitImageView;

	@ViewInject(R.id.tv_nickname)
	TextView nicknameTextView;

	@ViewInject(R.id.tv_credit)
	TextView creditTextView;

	@ViewInject(R.id.tv_credit_rank)
	TextView creditRankTextView;

	@ViewInject(R.id.tv_sign_in)
	TextView signInTextView;

	@ViewInject(R.id.share_app)
	ImageView shareApp;

	@ViewInject(R.id.iv_user_red_dot)
	ImageView userRedDot;

	/**
	 * Source of Credit sign-in data: get returns the cached value or null, refreshData fetches a
	 * new one, and the results reach onSignChangeListener.
	 */
	CreditModelModel helper = new CreditModelModel();

	/**
	 * Redraws the sign-in button from each Credit the helper pushes while the listener is
	 * registered, from onStart to onStop.
	 */
	DataListener<Credit> onSignChangeListener = new DataListenerInMT<Credit>() {

		@Override
		public void onCalledInMainThread(DataSource dataSource, Credit credit) {
			setSignView(credit);
		}
	};

	/**
	 * Shows the credit total pushed by ShopCreditDataSource; toString expects the pushed value to
	 * be non-null.
	 */
	DataListener<Integer> onCreditChangeListener = new DataListenerInMT<Integer>() {

		@Override
		public void onCalledInMainThread(DataSource dataSource, Integer credit) {
			setCreditView(credit.toString());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user);
		// Injection must come before initialView, which uses containerView and shareApp.
		ViewUtils.inject(this);
		userCenter = UserCenter.getInstance(this.getApplicationContext());
		initialView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each registration here has a matching removal in onStop.
		userCenter.getUserHelper().registToDataSource(onUserChangedListener);
		helper.registToDataSource(onSignChangeListener);
		ShopCreditDataSource.getInstance().registToDataSource(onCreditChangeListener);
	}

	/**
	 * Reloads the user and fills the header. A blank nickname falls back to "用户" plus the id, so
	 * id 42 shows "用户42". A cached Credit is drawn at once; otherwise refreshData runs and the
	 * result arrives through onSignChangeListener. Credit is refreshed in either branch, and the
	 * new value reaches onCreditChangeListener.
	 */
	private void refreshView() {
		userBean = userCenter.getUser();
		String nickName = userBean.getNickname();
		if (TextUtils.isEmpty(nickName)) {
			nicknameTextView.setText("用户" + userBean.getId());
		} else {
			nicknameTextView.setText(nickName);
		}
		ImageLoaderHelper.showPortrait(userBean, portraitImageView);
		Credit credit = helper.get();
		if (credit != null) {
			setSignView(credit);
		} else {
			helper.refreshData();
		}
		Integer integer = ShopCreditDataSource.getInstance().get();
		if (integer != null) {
			ShopCreditDataSource.getInstance().refreshCredit();
		} else {
			ShopCreditDataSource.getInstance().refreshCredit();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		refreshView();
		// The red dot is shown only when at least one new notice exists.
		if (unReadAnnouncement() > 0) {
			userRedDot.setVisibility(View.VISIBLE);
		} else {
			userRedDot.setVisibility(View.GONE);
		}
		// Hint values are recomputed on every resume because they can change while other screens
		// are open.
		feedbackRow.setHintCount(unReadFeedBacks());
		offlineMapRow.setHintCount(hasMapUpdate());
		aboutUserRow.setHintCount(hasNewVersion());
		// showView reads userBean, so it must run after refreshView.
		showView();
	}

	@Override
	protected void onStop() {
		super.onStop();
		helper.removeFromDataSource(onSignChangeListener);
		ShopCreditDataSource.getInstance().removeFromDataSource(onCreditChangeListener);
		userCenter.getUserHelper().removeFromDataSource(onUserChangedListener);
	}

	/**
	 * Formats the stored sign time and the current time as yyyy-MM-dd and compares the strings, so
	 * any two moments on the same calendar day count as signed today.
	 */
	private boolean hasSignedToday() {
		String lastDate = DateFormatUtil.timeToString(TXUserCacheManager.getInstance().getSignTime(), "yyyy-MM-dd");
		String currentDate = DateFormatUtil.timeToString(System.currentTimeMillis(), "yyyy-MM-dd");
		return lastDate.equals(currentDate);
	}

	/**
	 * ViewUtils binds this handler to the five listed view ids.
	 */
	@OnClick({ R.id.tv_sign_in,R.id.ll_portrait,R.id.user_collection,R.id.user_address,R.id.user_notice })
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.ll_portrait:
			startActivity(new Intent(this.getApplicationContext(), UserDetailActivity.class));
			break;
		case R.id.tv_sign_in:
			signIn();
			break;
		case R.id.user_collection:
			toMyFav();
			break;
		case R.id.user_address:
			toCommonAddress();
			break;
		case R.id.user_notice:
			toReadAnnouncement();
			break;
		}
	}

	private void signIn() {
		// Posts to the sign-in URL; setMainThreadCallback delivers the callbacks on the main
		// thread.
		TXBaseRequest request = new TXProgressRequest(UserModule.SIGN_IN.getUrl());
		request.setMainThreadCallback(new NetworkCallback() {

			public void onError(com.priritro.zsgj.base.net.result.TXResponse result) {
				super.onError(result);
				ToastUtil.show(result.getResultMsg());
				if (result.getResultMsg().contains("已经签到")) {
				}
			}

			public void onSuccess(com.priritro.zsgj.base.net.result.TXResponse result) {
				super.onSuccess(result);
				// Both sources are refreshed so that the button and the credit total update
				// through their listeners. The response is then parsed for the toast, which
				// appears only when score is non-zero: score 5 and sign_remain 3 give
				// "签到成功，获得5积分!\n您已经连续签到3天!".
				helper.refreshData();
				ShopCreditDataSource.getInstance().refreshCredit();
				Credit model = analysisCredit(result);
				if (model.score != 0) {
					ToastUtil.show("签到成功，获得" + model.score + "积分!\n您已经连续签到" + model.sign_remain + "天!");
				}
			};
		});
		request.execute();
	};

	/**
	 * Parses the response body into a Credit; any parse exception yields a fresh Credit instead,
	 * so callers never get null from here.
	 */
	private Credit analysisCredit(TXResponse result) {
		Credit credit;
		try {
			credit = JSON.parseObject(result.getResult(), Credit.class);

		} catch (Exception e) {
			e.printStackTrace();
			credit = new Credit();
		}
		return credit;
	}

	// 在中心模块中更新数据，会在该页同步更新
	DataListener<UserBean> onUserChangedListener = new DataListenerInMT<UserBean>() {

		public void onCalledInMainThread(support.listener.DataSource dataSource, UserBean data) {
			ImageLoaderHelper.showPortrait(data, portraitImageView);
		};
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only REQUEST_PHONE_VERIFY is handled. A cancelled result, missing data or an empty phone
		// leaves everything unchanged.
		switch (requestCode) {
		case REQUEST_PHONE_VERIFY:
			if (resultCode == RESULT_OK) {
				String phone = data != null ? data.getStringExtra("phone") : null;
				if (!TextUtils.isEmpty(phone)) {
					// Stores the phone on the current user, saves it through userCenter, shows it
					// in the row label, and refreshes sign-in and credit data.
					userBean.setPhone(phone);
					userCenter.updateUser(userBean);
					phoneLoginRow.setLabel("手机号(" + phone + ")");
					helper.refreshData();
					ShopCreditDataSource.getInstance().refreshCredit();
				}
			}
			break;
		}

	}

	public void setSignView(Credit model) {
		// A null model or hasSign false both give the un_sign_in background.
		if (model != null && model.hasSign) {
			String content = "连续签到%s天";
			String allContent = String.format(content, model.sign_remain);
			signInTextView.setBackgroundResource(R.drawable.sign_in);
		} else {
			signInTextView.setBackgroundResource(R.drawable.un_sign_in);
		}

	}

	public void setCreditView(String credit) {
		creditTextView.setText(credit.toString());
		System.out.println("积分变化" + credit.toString());
	}

	/**
	 * Builds three groups: login (phone, car, e-bike), offline map, and help (guide, feedback,
	 * share, about). Each row is given this activity as its listener, so clicks arrive in
	 * onRowClick as the row's RowActionEnum. Hint values set here are the build-time values until
	 * onResume updates them.
	 */
	private void initialView() {
		groupDescriptors = new ArrayList<>();

		// 登陆，服务，电动车
		phoneLoginRow = new HintRowView(this);
		phoneLoginRow.setData(new HintRowView.HintRowDescriptor(R.drawable.selector_user_phone, "手机登录", RowActionEnum.PHONE_LOGIN),
				this);
		GroupView loginView = new GroupView(this);
		loginView.addRowView(phoneLoginRow);
		loginView.addRowView(new HintRowView(this).setData(
				new HintRowView.HintRowDescriptor(R.drawable.selector_user_car, "汽车服务", RowActionEnum.CAR_SERVER), this));
		loginView.addRowView(new HintRowView(this).setData(
				new HintRowView.HintRowDescriptor(R.drawable.selector_user_ebike, "电动车防盗", RowActionEnum.EBike), this));

		//离线地图
		GroupView offLineMap = new GroupView(this);
		offlineMapRow = new HintRowView(this).setData(
				new HintRowView.HintRowDescriptor(R.drawable.selector_offline_map, "离线地图", RowActionEnum.OFFLINE_MAP, hasMapUpdate()),
				this);
		offLineMap.addRowView(offlineMapRow);


		// 使用帮助
		GroupView userInfoView = new GroupView(this);
		//软件分享
		shareApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toShareApp();
			}
		});
		userInfoView.addRowView(new HintRowView(this).setData(
				new HintRowView.HintRowDescriptor(R.drawable.selector_operation_help, "操作指南", RowActionEnum.USERGUIDE), this));
		feedbackRow = new HintRowView(this).setData(
				new HintRowView.HintRowDescriptor(R.drawable.selector_user_feedback, "意见反馈", RowActionEnum.FEEDBACK,
						unReadFeedBacks()), this);
		userInfoView.addRowView(feedbackRow);
		shareAppRow = new HintRowView(this).setData(
				new HintRowView.HintRowDescriptor(R.drawable.selector_user_share, "软件分享", RowActionEnum.SHARE_APP, hasNewVersion()), this);
		userInfoView.addRowView(shareAppRow);
		aboutUserRow = new HintRowView(this).setData(
				new HintRowView.HintRowDescriptor(R.drawable.selector_about_us, "关于我们", RowActionEnum.ABOUT_US, hasNewVersion()), this);
		userInfoView.addRowView(aboutUserRow);

		// The order of the chained addGroupView calls is the order in which the groups are shown.
		containerView.addGroupView(loginView).addGroupView(offLineMap).addGroupView(userInfoView);
	}

	private void showView() {
		// Redraws the rows after onResume has changed their hint counts.
		containerView.notifyDataChanged();
		if (TextUtils.isEmpty(userBean.getPhone())) {
			phoneLoginRow.setLabel("手机登录");
		} else {
			phoneLoginRow.setLabel("已登录");
		}
	}

	@Override
	public void onRowClick(RowActionEnum action) {
		// Maps each row action to its navigation method; actions without a case are ignored.
		switch (action) {
		case PHONE_LOGIN:
			toLogin();
			break;
		case CAR_SERVER:
			toCar();
			break;
		case EBike:
			toEBike();
			break;
		case MERCHANT_VERIFICATION:
			toVerifyMerchant();
			break;
		case OFFLINE_MAP:
			toOfflineMap();
			break;
		case SHARE_APP:
			toShareApp();
			break;
		case USERGUIDE:
			toReadGuid();
			break;
		case FEEDBACK:
			toFeedBack();
			break;
		case ABOUT_US:
			toAboutUs();
			break;
		}
	}

	/**
	 * Opens LoginActivity when no phone is stored and UserDetailActivity otherwise. Both use the
	 * same request code, so onActivityResult handles either return the same way.
	 */
	private void toLogin() {
		if (TextUtils.isEmpty(userBean.getPhone())) {
			startActivityForResult(new Intent(this.getApplicationContext(), LoginActivity.class), REQUEST_PHONE_VERIFY);
		} else {
			startActivityForResult(new Intent(this.getApplicationContext(), UserDetailActivity.class),
					REQUEST_PHONE_VERIFY);
		}
	}

	private void toCar() {
		startActivity(new Intent(this.getApplicationContext(), CarServiceActivity.class));
	}

	private void toEBike() {
		startActivity(new Intent(this.getApplicationContext(), EBikeMainActivity.class));
	}

	/************************************************************************
	 * 响应事件
	 ************************************************************************/
	private void toMyFav() {
		startActivity(new Intent(this.getApplicationContext(), FavListActivity.class));
	}

	private void toCommonAddress() {
		startActivity(new Intent(this.getApplicationContext(), FrequentlyAddressActivity.class));
	}

	private void toShareApp() {
		// Opens the share dialog. Only a completed share posts to the share URL for a credit
		// award; error and cancel show the same failure toast.
		OneKeyShareUtil.showApp(this, new PlatformActionListener() {

			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
				TXBaseRequest request = new TXProgressRequest(UserModule.SHARE_APP.getUrl());
				request.setMainThreadCallback(new NetworkCallback() {

					@Override
					public void onSuccess(TXResponse result) {
						super.onSuccess(result);
						// Refreshes the credit total, then shows a toast only for a non-zero
						// score: score 2 gives "分享成功，获得2积分".
						ShopCreditDataSource.getInstance().refreshCredit();
						Credit model = analysisCredit(result);
						if (model.score != 0) {
							ToastUtil.show("分享成功，获得" + model.score + "积分");
						}
					}
				});
				request.execute();
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				ToastUtil.show("分享失败");
			}

			@Override
			public void onCancel(Platform platform, int i) {
				ToastUtil.show("分享失败");
			}
		});
	}

	private void toAboutUs() {
		startActivity(new Intent(this.getApplicationContext(), MoreAboutActivity.class));
	}

	private void toReadGuid() {
		// Opens the help page built from HelpUrl with "UserGuide.html" in the in-app web view.
		WebViewActivity.showWeb(this, (HelpUrl.getUrl("UserGuide.html")), "操作指南");
	}

	private void toFeedBack() {
		startActivity(new Intent(this.getApplicationContext(), FeedbackActivity.class));
	}

	private void toReadAnnouncement() {
		startActivity(new Intent(this.getApplicationContext(), NoticeListActivity.class));
	}

	private void toOfflineMap() {
		startActivity(new Intent(this.getApplicationContext(), OfflineInfoActivity.class));
	}

	private void toVerifyMerchant() {
		WebViewActivity.showWeb(this, (OtherUrl.getBusinessUrl()), "商家验证");
	}

	/************************************************************************
	 * tool method
	 ************************************************************************/
	private String unReadFeedBacks() {
		// The count of new feedback items as text, used as a row hint; three new items give "3".
		return String.valueOf(DataCenter.getInstance().getNewFeedback().size());
	}

	private int unReadAnnouncement() {
		// The count of new notices, which drives the red dot in onResume.
		return DataCenter.getInstance().getNewNotice().size();
	}

	private String hasNewVersion() {
		// Returns "有更新" when DataCenter holds an appVersion and the empty string otherwise.
		String result = "";
		if (DataCenter.getInstance(getApplicationContext()).appVersion != null) {
			result = "有更新";
		}
		return result;
	}

	private String hasMapUpdate() {
		String result = "";
		// Creates a new offline map manager on each call and returns "未下载" when checkInstall
		// reports nothing installed, or the empty string otherwise.
		BaiduMapOfflineManager mapOffline = new BaiduMapOfflineManager(getApplicationContext());
		if (!mapOffline.checkInstall()) {
			result = "未下载";
		}
		return result;
	}

}
