/*
 * Runs the home screen: it sizes the banner, checks for an app update, builds a paged grid of
 * entry icons from MainPageDataSource, and lists the bus lines at the station nearest the device.
 * Each location fix from LocationService triggers a nearby-station request through
 * GetNearByStationModel. That result is expanded into LineStationMap rows, sorted by click count
 * and shown through HomeBusLineAdapter. The rows are then passed to RealService, whose callback
 * onCalled redraws the list. nearbyDatas is the list shared by the adapter, the item click handler
 * and the real-time service. onStart registers listeners and starts a 30-second timer that reruns
 * initData, and onStop cancels that timer; the class also drives the daily sign-in button and a
 * first-run guide overlay.
 */
package com.priritro.zsgj.module.other;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.StateActivity;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.OtherUrl;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Credit;
import com.priritro.zsgj.core.cache.TXUserCacheManager;
import com.priritro.zsgj.core.helper.AppUtil;
import com.priritro.zsgj.core.helper.SharedPreferencesHelper;
import com.priritro.zsgj.core.model.temp.CreditModelModel;
import com.priritro.zsgj.module.Conven.activity.ConvenientWaitActivity;
import com.priritro.zsgj.module.bike.BikeMainActivity;
import com.priritro.zsgj.module.bus.activity.BusActivity;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.StationRealResult;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.module.bus.model.RealService;
import com.priritro.zsgj.module.cityservice.toilet.ToiletMainAvtivity;
import com.priritro.zsgj.module.other.adapter.HomeBusLineAdapter;
import com.priritro.zsgj.module.other.adapter.ViewPagerGridView;
import com.priritro.zsgj.module.other.bean.GetNearByStationBean;
import com.priritro.zsgj.module.other.bean.HomeTypeBean;
import com.priritro.zsgj.module.other.model.GetNearByStationModel;
import com.priritro.zsgj.module.picc.CmccX5WebActivity;
import com.priritro.zsgj.module.picc.PiccX5WebActivity;
import com.priritro.zsgj.service.DataCenter;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.wechat.WXMiniProgram;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.priritro.zsgj.v50.main.MainPageDataSource;
import com.priritro.zsgj.v50.user.UserCenter;
import com.priritro.zsgj.v50.user.UserDataSource;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import k.daniel.android.util.CustomRefreshHeader;
import k.daniel.android.util.DoubleClickExit;
import k.daniel.android.util.StatusBarUtil;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.listener.DataListenerInMT;

import rx.Observable;

import support.executor.NThreadTask;
import support.json.my.GSON;
import support.json.my.JSON;
import support.listener.DataListener;
import support.listener.DataSource;
import support.update.AppVersion;
import support.update.UpdateManager;
import support.util.DateFormatUtil;

/**
 * Implements DataListener so RealService can report real-time arrival results back to this screen
 * through onCalled.
 */
public class MainActivity extends StateActivity implements DataListener<Map<String, StationRealResult>> {

	/**
	 * Key in the "runInfo" preferences file; it holds true until the guide overlay has been shown
	 * once.
	 */
	private static final String KEY_MAIN_ACIVITY = "main_activity";
	/**
	 * Set in onCreate and used as the Context by the pull-to-refresh handler and the list item
	 * click handler.
	 */
	public static MainActivity current;
	@ViewInject(R.id.main_iv_sign_in)
	private ImageView ivSignIn;
	@ViewInject(R.id.tv_jifen)
	private TextView tvJifen;
	@ViewInject(R.id.ll_integral_bg)
	private LinearLayout llIntegralBg;
	private SharedPreferencesHelper sharedPreferencesHelper;

	/**
	 * Download address handed to the update dialog when a newer version is reported.
	 */
	String downloadUrl = OtherUrl.getDownLoadAppUrl();
	private CreditModelModel signHelper;
	private DoubleClickExit doubleClickExit;
	@ViewInject(R.id.vp_home_gridview)
	private ViewPager vp_home_gridview;
	private ViewPagerGridView viewPagerGridView;
	@ViewInject(R.id.layout_home_gridview_point)
	private LinearLayout layout_home_gridview_point;
	@ViewInject(R.id.rl_ad_bg)
	private RelativeLayout rl_ad_bg;
	@ViewInject(R.id.rl_main_activity)
	private RelativeLayout rlContent;
	@ViewInject(R.id.ll_no_data)
	LinearLayout noData;
	@ViewInject(R.id.refreshLayout)
	private RefreshLayout refreshLayout;
	@ViewInject(R.id.type_viewpager)
	public RelativeLayout type_viewpager;
	@ViewInject(R.id.home_listview)
	private ListView mLisView;
	/**
	 * Screen width in pixels, read once in onCreate to size the ad banner.
	 */
	private int screenWidth;

	@Override
	@SuppressLint("ClickableViewAccessibility")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		current = this;
		setContentView(R.layout.activity_main);
		HYLogUtil.v("Bugly自动更新监测");
		HYLogUtil.v(Beta.getUpgradeStrategy());
		StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
		StatusBarUtil.getStatusBarHeight(this);
		locationService = LocationService.getInstance(this);

		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams adRrameParams = rl_ad_bg.getLayoutParams();
		// Banner height is 0.618 of the width, truncated by the int cast; a 1080 px wide screen
		// gives 667.44, so 667 px.
		adRrameParams.height = (int) (0.618 * screenWidth);
		rl_ad_bg.setLayoutParams(adRrameParams);

		ViewUtils.inject(this);

		// Preferences file "main"; the picc entry writes a "time" string here, and onStart reads
		// it back.
		this.sharedPreferencesHelper = new SharedPreferencesHelper(this, "main");
		this.doubleClickExit = new DoubleClickExit(this);

		DataCenter.getInstance(getApplicationContext()).checkUpdateAppV(new DataCenter.OnNewAppCallback() {

			@Override
			public void onNewApp(AppVersion newAppVersion) {
				// The dialog is shown only when the callback supplies a version; a null value
				// means no action.
				if (newAppVersion != null) {
					UpdateManager.showDownloadDialog(MainActivity.this, newAppVersion, downloadUrl);
				}
			}
		});

		signHelper = new CreditModelModel();

		// The listener receives later entry-list updates, and get() supplies the current snapshot
		// that initMenu below uses to build the grid.
		MainPageDataSource.getInstance().registToDataSource(mModelHomeEntranceListener);
		homeTypeBeanList = MainPageDataSource.getInstance().get();

		refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
		// Pull-to-refresh fetches the location service again and requests nearby lines. It always
		// closes the indicator after 1000 ms, whether or not the request has returned. It also
		// fades the entry grid back in if an upward swipe had hidden it.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				locationService = LocationService.getInstance(current);
				requestNearbyByCurrentLocation();
				refreshlayout.finishRefresh(1000);
				if (type_viewpager.getVisibility() == View.GONE) {
					type_viewpager.setVisibility(View.VISIBLE);
					AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
					animation.setDuration(500);
					type_viewpager.startAnimation(animation);
					animation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
						}
					});
				}
			}
		});

		// Smallest finger travel, in pixels, that counts as a scroll rather than a tap.
		mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.item_fragment_home_bus_line_foot, null);
		mLisView.addFooterView(view);
		// Watches vertical drags on the list so that a long upward swipe fades out the entry grid
		// above it.
		mLisView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) { // 获取事件类型
				case MotionEvent.ACTION_DOWN:// 按下事件
					mFirstY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE: // 移动事件
					mCurrentY = event.getY();
					System.out.println("mCurrentY:" + mCurrentY + " mFirstY:" + mFirstY);
					// Direction only changes once travel passes the slop; smaller moves keep the
					// previous value. With a slop of 24 and mFirstY of 500, moving to 450 is 50
					// upward, so direction becomes 1.
					if (mCurrentY - mFirstY > mTouchSlop) {
						direction = 0; // 下滑
					} else if (mFirstY - mCurrentY > mTouchSlop) {
						direction = 1;
					} // 上滑
					// Hiding also needs more than 100 px of travel; from 500 to 380 is 120, so the
					// grid fades out over 300 ms. It is set to GONE only in onAnimationEnd, so the
					// fade stays visible.
					if (direction == 1 && Math.abs(mFirstY - mCurrentY) > 100) {
						if (type_viewpager.getVisibility() == View.VISIBLE) {
							AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
							animation.setDuration(300);
							type_viewpager.startAnimation(animation);
							animation.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationRepeat(Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									type_viewpager.setVisibility(View.GONE);
								}
							});
						}
					}
					break;
				default:
					break;
				}
				return false; // 此处必须返回false，否则OnClickListener获取不到监听
			}
		});

		// 将线路按热度排序
		Comparator<LineStationMap> comparator = new Comparator<LineStationMap>() {
			// Descending order by click number: click counts 5, 12 and 3 sort to 12, 5, 3.
			// Collections.sort is stable, so lines with equal counts keep their relative order.
			public int compare(LineStationMap arg0, LineStationMap arg1) {
				// 按照热度降序排列
				if (arg0.getBusLine().getClick_number() > arg1.getBusLine().getClick_number()) {
					return -1;
				} else if (arg0.getBusLine().getClick_number() < arg1.getBusLine().getClick_number()) {
					return 1;
				} else {
					return 0;
				}
			}
		};
		Collections.sort(nearbyDatas, comparator);

		// The adapter starts with the same list object. Later the field is replaced with new
		// lists, which are handed over through setData.
		busFragmentAdapter = new HomeBusLineAdapter(nearbyDatas, this);
		mLisView.setAdapter(busFragmentAdapter);
		initMenu();

		// Hides the sign-in button when the cached sign time falls on the current day.
		updateSignButton();

	}

	/**
	 * Last swipe direction seen by the touch listener: 0 for downward, 1 for upward. It starts at
	 * 0.
	 */
	private int direction;

	/**
	 * Sends the request only once a location fix exists. Otherwise locationDataListener calls this
	 * again on the next fix, and the result arrives in mGetNearByStationBeanListener.
	 */
	public void requestNearbyByCurrentLocation() {
		if (locationService.hasLocation()) {
			GetNearByStationModel.getInstance(MainActivity.this).requestInfo(
					locationService.getCurrentLocation().getLatitude(), locationService.getCurrentLocation().getLongitude());
		} else {
			HYLogUtil.v("尚未定位成功,不进行附近的站点请求,等待定位...");
		}

	}

	@Override
	public void onCalled(DataSource source, Map<String, StationRealResult> arg1) {
		HYLogUtil.v("成功获取到附近站点线路实时数据");
		HYLogUtil.v(arg1);
		RealService.getInstance().updateLineReal(nearbyDatas);
		busFragmentAdapter.notifyDataSetChanged();
	}

	private float mFirstY;

	private float mCurrentY;

	private int mTouchSlop;

	/**
	 * Every fix triggers a nearby-station request. This listener is registered in onStart and
	 * removed in onStop, so fixes are handled only while the screen is started.
	 */
	DataListener<BDLocation> locationDataListener = (dataSource, location) -> {
		HYLogUtil.v("定位成功,坐标为:" + location.toString());
		requestNearbyByCurrentLocation();
	};
	private LocationService locationService;
	/**
	 * Most recent nearby-station result; its station name drives both the header text and the line
	 * lookup.
	 */
	GetNearByStationBean mGetNearByStationBean;

	/**
	 * Runs on the main thread. It shows the station name, rebuilds nearbyDatas from a local
	 * BusLineStationModel lookup by that name, sorts it, and then starts the real-time request.
	 */
	DataListenerInMT<GetNearByStationBean> mGetNearByStationBeanListener = new DataListenerInMT<GetNearByStationBean>() {

		@Override
		public void onCalledInMainThread(DataSource source, GetNearByStationBean input) {
			HYLogUtil.v("成功获取到附近站点信息");
			HYLogUtil.v(input);
			mGetNearByStationBean = input;
			tvStationName.setText(mGetNearByStationBean.getStation_name());
			// This first call hands the adapter the previous list before the rebuild below.
			toShowNearByLines();
			if (nearbyDatas != null) {
				BusLineStationModel model = new BusLineStationModel();
				// The stream starts from the single station name and turns each matching record
				// into a LineStationMap; a station served by 3 lines yields a list of 3.
				// toBlocking runs the chain synchronously here, and toList gives an empty list
				// rather than null when nothing matches.
				nearbyDatas = Observable.from(new String[] { mGetNearByStationBean.getStation_name() }).flatMap(s -> {
					return Observable.from(model.getByStationName(s));
				}).flatMap(ls -> {
					return Observable.just(ls.toLineStationMap());
				}).toList().toBlocking().first();
				System.out.println("当前站点车辆数量：" + nearbyDatas.size());

				if (nearbyDatas.size() > 0) {
					noData.setVisibility(View.GONE);
					// 将线路按热度排序
					Comparator<LineStationMap> comparator = new Comparator<LineStationMap>() {
						public int compare(LineStationMap arg0, LineStationMap arg1) {
							// 按照热度降序排列
							if (arg0.getBusLine().getClick_number() > arg1.getBusLine().getClick_number()) {
								return -1;
							} else if (arg0.getBusLine().getClick_number() < arg1.getBusLine().getClick_number()) {
								return 1;
							} else {
								return 0;
							}
						}
					};
					Collections.sort(nearbyDatas, comparator);
				} else {
					noData.setVisibility(View.VISIBLE);
				}

				// Posted as a main-thread task; the results of requestLineReal come back through
				// onCalled.
				NThreadTask.quickDoInMainThread(() -> {
					RealService.getInstance().requestLineReal(nearbyDatas);
					busFragmentAdapter.notifyDataSetChanged();
				});
				// Pushes the rebuilt, sorted list to the adapter.
				toShowNearByLines();
			}
		}
	};
	/**
	 * Starts empty. The station listener replaces it with a new list rather than adding to it.
	 */
	List<LineStationMap> nearbyDatas = new ArrayList<>();
	HomeBusLineAdapter busFragmentAdapter;
	@ViewInject(R.id.tv_station_name)
	TextView tvStationName;
	private boolean mShow = true;

	/**
	 * Called from onStart and every 30 s by MyTask. It requests nearby lines, registers the
	 * station and real-time listeners, sets the empty view from the current list size, and
	 * installs the item click handler.
	 */
	private void initData() {
		requestNearbyByCurrentLocation();
		GetNearByStationModel.getInstance(this).registToDataSource(mGetNearByStationBeanListener);
		if (nearbyDatas.size() > 0) {
			noData.setVisibility(View.GONE);
		} else {
			noData.setVisibility(View.VISIBLE);
		}
		RealService.getInstance().registToDataSource(this);
		mLisView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The footer view added in onCreate sits at index size(); with 4 lines, rows are 0
				// to 3 and the footer is 4, so a footer tap is ignored.
				if (position == nearbyDatas.size()) {
					return;
				}
				// Raises the line's click count, which the sort uses to rank it, and then opens
				// the real-time display for that line id and station number.
				nearbyDatas.get(position).getBusLine().addClickNumber();
				System.out.println("点击次数：" + nearbyDatas.get(position).getBusLine().getClick_number());
				RealDisplayActivity.showReal(MainActivity.current, nearbyDatas.get(position).getBusLine().getId(),
						nearbyDatas.get(position).busStation.getStationNo());
			}
		});
	}

	// 首页入口数据
	private List<HomeTypeBean> homeTypeBeanList;
	/**
	 * Stores the new entry list and repackages the current grid at 10 items per page. initMenu
	 * then rebuilds the pager and its click listener.
	 */
	DataListenerInMT<List<HomeTypeBean>> mModelHomeEntranceListener = new DataListenerInMT<List<HomeTypeBean>>() {
		public void onCalledInMainThread(DataSource source, List<HomeTypeBean> input) {
			homeTypeBeanList = input;
			viewPagerGridView.fengzhuang(homeTypeBeanList, 10);
			initMenu();
		};
	};

	/**
	 * Builds the paged grid with 10 entries per page and a dot indicator, then routes each tapped
	 * entry by its jump method.
	 */
	private void initMenu() {
		viewPagerGridView = new ViewPagerGridView(this, vp_home_gridview, layout_home_gridview_point, homeTypeBeanList, 10);
		viewPagerGridView.setOnGridViewClickListener(new ViewPagerGridView.GridViewClickListener() {

			@Override
			public void onCridViewClickListener(View view, String url, HomeTypeBean typeBean, View viewPagerItem) {
				// Jump method codes: "0" opens a native screen named by url; "1" opens
				// WebViewActivity with KEY_URL; "2" opens an X5 web page; "3" parses extra as
				// mini-program config; "4" opens OtherWebActivity; "5" passes extra to
				// AppUtil.autoJump. Any other value does nothing.
				switch (typeBean.getJump_method()) {
				case "0":
					// A url that matches none of the four names reaches the break below and opens
					// nothing.
					if (url.equals("BusActivity")) {
						MainActivity.this.startActivity(new Intent(MainActivity.this, BusActivity.class));
						return;
					}
					if (url.equals("BikeMainActivity")) {
						MainActivity.this.startActivity(new Intent(MainActivity.this, BikeMainActivity.class));
						return;
					}
					if (url.equals("ToiletMainAvtivity")) {
						MainActivity.this.startActivity(new Intent(MainActivity.this, ToiletMainAvtivity.class));
						return;
					}
					if (url.equals("ConvenientWaitActivity")) {
						MainActivity.this.startActivity(new Intent(MainActivity.this, ConvenientWaitActivity.class));
						return;
					}
					break;
				case "1":
					Intent intent = new Intent(MainActivity.this.getApplicationContext(), WebViewActivity.class);
					intent.putExtra("KEY_URL", url);
					MainActivity.this.startActivity(intent);
					break;
				case "2":
					// The "picc" entry also records the current time string under "time" in the
					// "main" preferences.
					if (typeBean.getExtra().equals("picc")) {
						MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), PiccX5WebActivity.class));
						MainActivity.this.sharedPreferencesHelper.put("time", DateFormatUtil.getTime());
					} else {
						Intent intent1 = new Intent(MainActivity.this.getApplicationContext(), CmccX5WebActivity.class);
						intent1.putExtra("KEY_URL", url);
						MainActivity.this.startActivity(intent1);
					}
					break;
				case "3":
					// A parse or launch failure shows a toast with the exception message instead
					// of ending the activity.
					try {
						HYLogUtil.v("首页定制跳转小程序:" + typeBean.getExtra());
						WXMiniProgram.WXMiniProgramConfig miniProgramConfig = GSON.parseObject(typeBean.getExtra(), WXMiniProgram.WXMiniProgramConfig.class);
						WXMiniProgram.launchMiniProgram(miniProgramConfig);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show("跳转失败,错误原因:" + e.getMessage());
					}
					break;
				case"4":
					OtherWebActivity.showOtherWeb(MainActivity.this, url);
					break;
				case"5":
					try {
						AppUtil.autoJump(MainActivity.this, typeBean.getExtra());
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show("跳转失败,错误原因:" + e.getMessage());
					}
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Posts to the main thread and always sets the adapter data, so an empty result clears the old
	 * rows. For an empty or null list it returns early, leaving the no-data view unchanged here.
	 */
	final void toShowNearByLines() {
		NThreadTask.quickDoInMainThread(() -> {
			busFragmentAdapter.setData(nearbyDatas);
			if (nearbyDatas == null || nearbyDatas.size() == 0) {
				return;
			}
			showNearByLines();
		});
	}

	/**
	 * Sorts nearbyDatas in place by descending click count, toggles the no-data view, and hands
	 * the list to the adapter.
	 */
	private void showNearByLines() {
		if (nearbyDatas.size() > 0) {
			noData.setVisibility(View.GONE);
			// 将线路按热度排序
			Comparator<LineStationMap> comparator = new Comparator<LineStationMap>() {
				public int compare(LineStationMap arg0, LineStationMap arg1) {
					// 按照热度降序排列
					if (arg0.getBusLine().getClick_number() > arg1.getBusLine().getClick_number()) {
						return -1;
					} else if (arg0.getBusLine().getClick_number() < arg1.getBusLine().getClick_number()) {
						return 1;
					} else {
						return 0;
					}
				}
			};
			Collections.sort(nearbyDatas, comparator);
		} else {
			noData.setVisibility(View.VISIBLE);
		}
		busFragmentAdapter.setData(nearbyDatas);
	}

	private void signIn() {
		// A progress request to the sign-in URL, with callbacks delivered on the main thread; on
		// error the server's message is shown as a toast.
		TXBaseRequest signRequest = new TXProgressRequest(UserModule.SIGN_IN.getUrl());
		signRequest.setMainThreadCallback(new NetworkCallback() {

			@Override
			public void onError(TXResponse response) {
				super.onError(response);
				ToastUtil.show(response.getResultMsg());
			}

			@Override
			public void onSuccess(TXResponse response) {
				super.onSuccess(response);
				Credit credit = analysisCredit(response);
				// When the parsed score is 0, the button and the points banner are left as they
				// are.
				if (credit.score != 0) {
					llIntegralBg.setVisibility(View.VISIBLE);
					ivSignIn.setVisibility(View.GONE);
					// Storing the sign time makes hasSignedToday return true for the rest of the
					// day.
					TXUserCacheManager.getInstance().updateSignTime(System.currentTimeMillis());
					tvJifen.setText("签到成功，获得" + credit.score + "积分!\n您已经连续签到" + credit.sign_remain
							+ "天!");
					// Fades the points banner to transparent over 3 s; its visibility stays
					// VISIBLE at alpha 0.
					ObjectAnimator animator = ObjectAnimator.ofFloat(llIntegralBg, "alpha", 1f, 0f);
					animator.setDuration(3000);
					animator.start();
				}
			}
		});

		signRequest.execute();
	}

	/**
	 * Parses the response body into a Credit and refreshes signHelper's data. Any exception yields
	 * a new default Credit instead.
	 */
	private Credit analysisCredit(TXResponse in) {
		try {
			Credit mCredit = JSON.parseObject(in.getResult(), Credit.class);
			signHelper.refreshData();
			return mCredit;
		} catch (Exception e) {
			e.printStackTrace();
			return new Credit();
		}
	}

	/**
	 * Exceptions from the date check are printed, and the button keeps its current visibility.
	 */
	private void updateSignButton() {
		try {
			boolean hasSigned = hasSignedToday();
			if (hasSigned) {
				ivSignIn.setVisibility(View.GONE);
			} else {
				ivSignIn.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares calendar days as yyyy-MM-dd strings. A sign at 23:50 checked at 00:10 the next day
	 * gives different strings, so this returns false.
	 */
	private boolean hasSignedToday() {
		return DateFormatUtil.timeToString(TXUserCacheManager.getInstance().getSignTime(), "yyyy-MM-dd").equals(
				DateFormatUtil.timeToString(System.currentTimeMillis(), "yyyy-MM-dd"));
	}

	/**
	 * Bound through the xUtils OnClick annotation. A logged-in user who has not signed is signed
	 * in; a logged-out user gets a dialog offering login.
	 */
	@OnClick({R.id.main_iv_sign_in })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_iv_sign_in:
			if (UserCenter.getInstance().hasLogin()) {
				// 已登录
				if (UserCenter.getInstance().hasSign()) {
					ivSignIn.setVisibility(View.GONE);
				} else {
					ivSignIn.setVisibility(View.VISIBLE);
					signIn();
				}
			} else {
				// 未登录
				ivSignIn.setVisibility(View.VISIBLE);
				new AlertDialog.Builder(MainActivity.this).setTitle("提示").setMessage("您尚未登陆，请先登录后再签到")
						.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								UserCenter.getInstance().toLogin();
							}
						}).setNegativeButton("取消", null).create().show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		UserDataSource.getInstance().sync(data->{});

		DateFormatUtil.getTime().equals(sharedPreferencesHelper.getSharedPreference("time", "").toString().trim());
		// The overlay appears only when this check passes and the runInfo flag is still true.
		if (isNeedShowGuide("IS_FIRST_MAIN_VERSION", "tx.is_need_show_main_guide")) {
			showFunctionGudie();
		}

		locationService.registToDataSource(locationDataListener);

		initData();
		busFragmentAdapter.notifyDataSetChanged();

		if (UserCenter.getInstance().hasLogin()) {
			if (UserCenter.getInstance().hasSign()) {
				ivSignIn.setVisibility(View.GONE);
			} else {
				ivSignIn.setVisibility(View.VISIBLE);
			}
		} else {
			ivSignIn.setVisibility(View.VISIBLE);
		}

		setTimerTask();

	}

	/**
	 * Created in onStart, then cancelled and set to null in onStop.
	 */
	private Timer timer;

	private void setTimerTask() {
		System.out.println("countDownTimer:" + timer);
		timer = new Timer();
		MyTask task = new MyTask();
		// Zero delay with a 30000 ms period. TimerTask runs on the timer's own thread, so MyTask
		// hands its work to the main thread.
		timer.schedule(task, 0, 30 * 1000);// 立即开始，每30秒刷新一次附近站点
		Log.d("error", "timer已初始化!!");
	}

	/**
	 * Each run calls initData on the main thread, which repeats the nearby request and listener
	 * setup.
	 */
	class MyTask extends TimerTask {
		@Override
		public void run() {
			NThreadTask.quickDoInMainThread(() -> initData());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		locationService.removeFromDataSource(locationDataListener);
		MainPageDataSource.getInstance().removeFromDataSource(mModelHomeEntranceListener);
		timer.cancel();
		timer.purge();
		timer = null;
	}

	public boolean hasNewVersion() {
		// True whenever DataCenter holds a version from an update check.
		return DataCenter.getInstance(getApplicationContext()).appVersion != null;
	}

	/**
	 * Guide images shown in order; position is the index of the image currently displayed.
	 */
	private int[] guides = new int[] { R.drawable.main_acivty_guide_1, R.drawable.main_acivty_guide_2 };
	private int position;

	/**
	 * Lays a full-screen ImageView over rlContent. Each tap advances to the next image, and after
	 * the last one the overlay is removed. The runInfo flag is cleared as soon as the overlay is
	 * shown, not when it is dismissed.
	 */
	private void showFunctionGudie() {
		SharedPreferences sp = getSharedPreferences("runInfo", MODE_PRIVATE);
		if (sp.getBoolean(KEY_MAIN_ACIVITY, true)) {
			ImageView view = new ImageView(this);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setImageResource(guides[position]);
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-1, -1);
			view.setLayoutParams(ll);
			view.setOnClickListener(v -> {
				position++;
				if (position < guides.length) {
					view.setImageResource(guides[position]);
				} else {
					rlContent.removeView(view);
				}
			});
			rlContent.addView(view);

			setHasShowGuide("IS_FIRST_MAIN_VERSION", "tx.is_need_show_main_guide");

			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean(KEY_MAIN_ACIVITY, false);
			editor.commit();
		}
	}

	public boolean hasNewNotice() {
		// True if DataCenter holds at least one new feedback item or new notice.
		return DataCenter.getNewFeedback().size() > 0 || DataCenter.getNewNotice().size() > 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back-key press goes to DoubleClickExit; every other key uses the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return doubleClickExit.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
