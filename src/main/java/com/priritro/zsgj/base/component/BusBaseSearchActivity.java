/*
 * Provides an abstract search screen where the user picks a place by typing a keyword, tapping a
 * past search, choosing a saved home, company or other frequent address, using the current
 * location, or picking on a map. Subclasses supply the result adapter through getAapter, run
 * queries in search(String), and finish setup in the no-argument onCreate, which onCreate(Bundle)
 * calls after the views are bound and the adapter is attached. onTextChanged switches between two
 * modes: with text, only the result list lv shows; with empty text, the frequent addresses,
 * history and delete bar show. Most picks write name, LAT and LNG extras into the launching Intent
 * i and return it with RESULT_OK; an "end" pick from the current location instead opens route
 * details directly.
 */
package com.priritro.zsgj.base.component;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.common.bean.FrequentlyAddress;
import com.priritro.zsgj.core.cache.TXCacheManager;
import com.priritro.zsgj.core.model.temp.FrequentlyAddressHelper;
import com.priritro.zsgj.module.bus.activity.SelectPointMapActivity;
import com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity;
import com.priritro.zsgj.module.bus.adapter.HistorySeachListAdapter;
import com.priritro.zsgj.module.bus.fragment.BusTransferFragment;
import com.priritro.zsgj.module.user.FrequentlyAddressActivity;
import com.priritro.zsgj.module.user.SeachFrequentlyAddressAdatper;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.PopupDialog;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.log.SimpleLog;

import support.widget.listview.BaseListAdapter;
import support.widget.rowview.NoScrollListView;

/**
 * 自己定义的输搜索框，可根据输入实现相应的搜索实现
 */
public abstract class BusBaseSearchActivity<T> extends BackActivity implements TextWatcher
        , View.OnClickListener, BaseListAdapter.OnItemClickListener {
    SimpleLog log = new SimpleLog(this);
    @ViewInject(R.id.tv_search)
    TextView search;
    @ViewInject(R.id.et_search_input)
    public EditText editText;
    @ViewInject(R.id.lv_search_content)
    public NoScrollListView lv;
    @ViewInject(R.id.iv_search_clear)
    ImageView iv_search_clear;//搜索框X图标
    public BaseListAdapter<T> adapter;
    /**
     * Current result rows shown by adapter; refreshData swaps in a new list, while onTextChanged
     * clears whichever list is current in place before a new search can run.
     */
    public List<T> datas = new ArrayList<>();
    /*是否在文本输入改变时搜索开关*/
    private boolean isEnableTextChangeRequest = false;

    /**
     * Reads saved frequent addresses by kind; this class queries "Home", "Company" and "Other".
     */
    FrequentlyAddressHelper daoHelper;

    /**
     * Set by refreshHomeAndCompany, which the home and work click cases call first, so these flags
     * reflect the latest saved data when they are read.
     */
    int homeType;//0有家，1无家
    int workType;//0有工作，1无工作

    private NoScrollListView lvAddressHistory;

    /**
     * Replaced on every refreshOtherAddress by the adapter's own list, so it follows what
     * lvAddressHistory displays.
     */
    private List<FrequentlyAddress> frequentlyAddresses = new ArrayList<FrequentlyAddress>();
    private TextView tv_home_address, tv_work_address;
    private SeachFrequentlyAddressAdatper frequentlyAddressAdatper;
    private FrequentlyAddress homeAddress;
    private FrequentlyAddress companyAddress;
    private LinearLayout llAddressUpdata;
    private LinearLayout ll_user_address;
    /**
     * The launching Intent, reused as the result Intent: its "type" extra ("end" or anything else)
     * decides how location picks behave, and the chosen name, LAT and LNG are written back into it
     * before setResult.
     */
    public Intent i;
    // 定位
    public PoiInfo currentPoi;
    public LinearLayout llMyLocation;//获取当前位置
    public LinearLayout llMapLocation;//地图选择
    private ImageView ivDele;//删除
    private RelativeLayout rl_dele_bg;//删除布局所在背景
    private SharedPreferences sp;
    /**
     * Guide images shown in order by showFunctionGudie; position indexes the one on screen and
     * starts at 0.
     */
    private int[] guides = {R.drawable.seach_bus_line_guide_1};
    private int position;
    private FrameLayout ll_main;//根布局
    /**
     * Passed to seachAdapter and then changed in place; each add or clear is written back with
     * TXCacheManager.cacheSeachs and followed by notifyDataSetChanged.
     */
    private List<String> mHistorySeachList;//历史搜索记录数据
    private HistorySeachListAdapter seachAdapter;
    private NoScrollListView lvSeachHistory;//历史搜索记录列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_base_activity_search);
        // ViewUtils.inject fills the @ViewInject fields from the layout set just above, so
        // setContentView must run first; several of those fields are looked up again with
        // findViewById below.
        ViewUtils.inject(this);
        rl_dele_bg = (RelativeLayout) findViewById(R.id.rl_dele_bg);
        ivDele = (ImageView) findViewById(R.id.iv_dele);
        ivDele.setOnClickListener(this);
        mHistorySeachList = new ArrayList<String>();
        // The list starts empty and is replaced only when the cache returns non-null, so the size
        // check and the adapter below never receive null.
        if (TXCacheManager.getInstance().getSeachs() != null) {
            mHistorySeachList = TXCacheManager.getInstance().getSeachs();
        }
        // The delete bar shows only when there is history to delete.
        if (mHistorySeachList.size() > 0) {
            rl_dele_bg.setVisibility(View.VISIBLE);
        } else {
            rl_dele_bg.setVisibility(View.GONE);
        }
        seachAdapter = new HistorySeachListAdapter(mHistorySeachList, this);
        lvSeachHistory = (NoScrollListView) this.findViewById(R.id.lv_seach_history);
        lvSeachHistory.setAdapter(seachAdapter);
        lvSeachHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Tapping a history entry runs it as a search, puts it in the input, and switches
                // to result mode by hiding the history, frequent-address and delete views.
                search(mHistorySeachList.get(position));
                editText.setText(mHistorySeachList.get(position));
                rl_dele_bg.setVisibility(View.GONE);
                ll_user_address.setVisibility(View.GONE);
                lvAddressHistory.setVisibility(View.GONE);
                lvSeachHistory.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
            }
        });
        editText = (EditText) this.findViewById(R.id.et_search_input);
        // Subclasses choose the keyboard through getInputType, which defaults to plain text.
        editText.setRawInputType(getInputType());
        ll_main = (FrameLayout) findViewById(R.id.ll_main);
        // From here on every edit runs onTextChanged, which clears results and switches between
        // result mode and history mode.
        editText.addTextChangedListener(this);
        search = (TextView) this.findViewById(R.id.tv_search);
        this.findViewById(R.id.tv_search).setOnClickListener(this);
        this.findViewById(R.id.iv_search_clear).setOnClickListener(this);
        lvAddressHistory = (NoScrollListView) this.findViewById(R.id.lv_address_history);
        frequentlyAddressAdatper = new SeachFrequentlyAddressAdatper(getApplicationContext(), frequentlyAddresses);
        lvAddressHistory.setAdapter(frequentlyAddressAdatper);
        tv_home_address = (TextView) this.findViewById(R.id.tv_home_address);
        tv_work_address = (TextView) this.findViewById(R.id.tv_work_address);
        // The home and work labels reach onClick through these listeners; they are not in the
        // @OnClick list.
        tv_home_address.setOnClickListener(this);
        tv_work_address.setOnClickListener(this);
        iv_search_clear = (ImageView) this.findViewById(R.id.iv_search_clear);
        llMyLocation = (LinearLayout) this.findViewById(R.id.ll_my_location);
        llMyLocation.setOnClickListener(this);
        llMapLocation = (LinearLayout) this.findViewById(R.id.ll_map_location);
        llMapLocation.setOnClickListener(this);
        llAddressUpdata = (LinearLayout) this.findViewById(R.id.ll_address_updata);
        llAddressUpdata.setOnClickListener(this);
        // Must exist before refreshOtherAddress below and refreshHomeAndCompany in onStart, both
        // of which query it.
        daoHelper = new FrequentlyAddressHelper(getApplicationContext());
        ll_user_address = (LinearLayout) this.findViewById(R.id.ll_user_address);
        // getAapter is called during onCreate, so a subclass adapter can only use state set before
        // this point; the adapter must be attached before the subclass onCreate below calls
        // refreshData.
        adapter = getAapter();
        adapter.setOnItemClickListener(this);//自己类实现条目点击
        lv = (NoScrollListView) this.findViewById(R.id.lv_search_content);
        lv.setAdapter(adapter);
        i = getIntent();//选择上车还是下车
        //展示功能的引导界面
        if (isNeedShowGuide("IS_FIRST_SEACH_VERSION", "tx.is_need_show_seach_guide")) {
            showFunctionGudie();
        }
        // Subclass setup runs after lv has its adapter, so it can already call refreshData or
        // search.
        onCreate();
        // Loads the "Other" frequent addresses here; onStart reloads them together with home and
        // company.
        refreshOtherAddress();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling. A non-empty query runs and is appended to
                // history, repeats included, then cached; an empty query resets results to a new
                // empty list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String seachText = editText.getText().toString();
                    if(!TextUtils.isEmpty(seachText)){
                        search(seachText);
                        mHistorySeachList.add(seachText);
                        TXCacheManager.getInstance().cacheSeachs(mHistorySeachList);
                        seachAdapter.notifyDataSetChanged();
                    }else{
                        datas = new ArrayList<>();
                        adapter.setMainDatas(datas);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 获取字符输入类型，默认采用文本输入类型
     */
    public int getInputType(){
        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * Subclass setup hook, called near the end of onCreate(Bundle), after lv has its adapter and
     * before the frequent addresses load.
     */
    public abstract void onCreate();


    // 是否在文本输入改变时搜索开关
    public void setAutoSearchEnable(boolean enable) {
        // When enabled, every text change runs search, so the search button is hidden; passing
        // false does not show it again.
        isEnableTextChangeRequest = enable;
        if (enable) {
            search.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 展示首次启动的引导界面
     */
    private void showFunctionGudie() {
        // The "runInfo" flag is a second gate: once it is false the guide never shows again, even
        // if the version check passes.
        sp = getSharedPreferences("runInfo", MODE_PRIVATE);
        if (sp.getBoolean("isShowFunctionGuide", true)) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Each tap on the overlay advances position; with the single guide image here, the
            // first tap moves position from 0 to 1, which equals guides.length, so the overlay is
            // removed.
            view.setImageResource(guides[position]);
            view.setOnClickListener(v -> {
                position++;
                if (position < guides.length) {
                    view.setImageResource(guides[position]);
                } else {
                    ll_main.removeView(view);
                }
            });

            // Added last to the root FrameLayout, so it covers the search views until dismissed.
            ll_main.addView(view);
            // Both the preference and the version flag are written as soon as the guide appears,
            // not when it is dismissed.
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isShowFunctionGuide", false);
            setHasShowGuide("IS_FIRST_SEACH_VERSION", "tx.is_need_show_seach_guide");
            editor.commit();
        }
    }

    @Override
    protected void onStart() {
        // Reloads saved addresses each time the screen becomes visible, so changes made in
        // FrequentlyAddressActivity show on return.
        super.onStart();
        refreshHomeAndCompany();
        refreshOtherAddress();
    }

    private void refreshOtherAddress() {
        // Loads the addresses saved as "Other", then rereads the adapter's list so the field
        // matches what is displayed.
        frequentlyAddresses = daoHelper.getOtherAddress("Other");
        frequentlyAddressAdatper.setMainDatas(frequentlyAddresses);
        frequentlyAddresses = frequentlyAddressAdatper.getMainDatas();
        // Tapping a frequent address returns its name, LAT and LNG through i and closes the
        // screen; the listener is set again on each refresh.
        frequentlyAddressAdatper.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<FrequentlyAddress>() {
            @Override
            public void OnItemClick(BaseListAdapter<FrequentlyAddress> adapter, int position, View view, FrequentlyAddress frequentlyAddress) {
                i.putExtra("name", frequentlyAddress.getName());
                i.putExtra("LAT", frequentlyAddress.getLat());
                i.putExtra("LNG", frequentlyAddress.getLng());
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    private void refreshHomeAndCompany() {
        // Home and company each set a label and a type flag: a saved entry shows its name with
        // type 0, no entry shows a setup prompt with type 1.
        homeAddress = daoHelper.getAddress("Home");
        if (homeAddress != null) {
            tv_home_address.setText(homeAddress.getName());
            homeType = 0;
        } else {
            tv_home_address.setText("回家-设置家的位置");
            homeType = 1;
        }
        companyAddress = daoHelper.getAddress("Company");
        if (companyAddress != null) {
            tv_work_address.setText(companyAddress.getName());
            workType = 0;
        } else {
            tv_work_address.setText("上班-设置公司的位置");
            workType = 1;
        }
    }

    /**
     * 输入关键字搜索
     *
     * @param keyword
     */
    public abstract void search(String keyword);


    @OnClick({R.id.tv_search, R.id.iv_search_clear, R.id.ll_my_location, R.id.ll_map_location})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tv_search view acts as a close button; it finishes without searching.
            case R.id.tv_search:
                finish();
                break;
            case R.id.iv_search_clear:
                // Clearing the text also runs onTextChanged, which empties results; the visibility
                // calls that follow then force history mode.
                editText.setText("");
                ll_user_address.setVisibility(View.VISIBLE);
                lvAddressHistory.setVisibility(View.VISIBLE);
                lvSeachHistory.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                break;
            case R.id.ll_my_location:
                // Nothing happens when no location is known yet or the current POI is null.
                if (LocationService.getInstance().hasLocation()) {
                    currentPoi = LocationService.getInstance(getApplicationContext()).getCurrentPoi();
                    if (currentPoi != null) {
                        TXLatLng curFromLocation = new TXLatLng(currentPoi.location.latitude, currentPoi.location.longitude);
                        // Requires the launching Intent to carry a "type" extra. For "end", the
                        // current location becomes the transfer end and route details open
                        // directly, with any exception's message shown as a toast; for any other
                        // type the location is returned like the other picks.
                        if (i.getStringExtra("type").equals("end")) {
                            try {
                                BusTransferFragment.transferBean.setEnd(currentPoi.name, curFromLocation);
                                BusTransferFragment.transferBean.checkDataComplete();
                                TransitRouteDetailActivity.showTransferDetail(BusBaseSearchActivity.this, BusTransferFragment.transferBean);
                            } catch (Exception e) {
                                ToastUtil.show(e.getMessage());
                            }
                        } else {
                            i.putExtra("name", currentPoi.name);
                            i.putExtra("LAT", currentPoi.location.latitude);
                            i.putExtra("LNG", currentPoi.location.longitude);
                            setResult(RESULT_OK, i);
                            finish();
                        }

                    }
                }
                break;
            case R.id.ll_map_location://地图选择
                // Opens the map picker with the red marker and the same type; request code 456
                // marks an end pick and 123 a start pick.
                Intent intent1 = new Intent(this, SelectPointMapActivity.class);
                if (i.getStringExtra("type").equals("end")) {
                    intent1.putExtra("MARKER_ICON", R.drawable.red_location);
                    intent1.putExtra("type", "end");
                    startActivityForResult(intent1, 456);
                } else {
                    intent1.putExtra("MARKER_ICON", R.drawable.red_location);
                    intent1.putExtra("type", "start");
                    startActivityForResult(intent1, 123);
                }
                break;
            case R.id.tv_home_address:
                // Refreshes first so the choice uses current saved data; with a saved home its
                // coordinates are returned, otherwise the user is sent to set one.
                refreshHomeAndCompany();
                if (homeType == 0) {
                    i.putExtra("name", homeAddress.getName());
                    i.putExtra("LAT", homeAddress.getLat());
                    i.putExtra("LNG", homeAddress.getLng());
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    startActivity(new Intent(getApplicationContext(), FrequentlyAddressActivity.class));
                }

                break;
            case R.id.tv_work_address:
                // Same flow as home, using the saved company address and workType.
                refreshHomeAndCompany();
                if (workType == 0) {
                    i.putExtra("name", companyAddress.getName());
                    i.putExtra("LAT", companyAddress.getLat());
                    i.putExtra("LNG", companyAddress.getLng());
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    startActivity(new Intent(getApplicationContext(), FrequentlyAddressActivity.class));
                }
                break;
            case R.id.ll_address_updata://添加常用地址
                startActivity(new Intent(getApplicationContext(), FrequentlyAddressActivity.class));
                break;
            case R.id.iv_dele:
                // The confirm button clears history, caches the empty list and refreshes the
                // history list; the cancel button does nothing.
                PopupDialog.create(this, "提示", "删除历史搜索记录", "确认", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mHistorySeachList.clear();
                        TXCacheManager.getInstance().cacheSeachs(mHistorySeachList);
                        seachAdapter.notifyDataSetChanged();
                    }
                }, "取消",  new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }, false, false, false).show();
                if (mHistorySeachList.size() > 0) {
                    rl_dele_bg.setVisibility(View.VISIBLE);
                } else {
                    rl_dele_bg.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Replaces the result list reference and hands it to the adapter; later onTextChanged calls
     * clear this same list in place.
     */
    public void refreshData(List<T> datas) {
        this.datas = datas;
        adapter.setMainDatas(datas);
    }

    //结果筛选
    private void onResult(List<T> datas) {
    }


    //自己写条目点击效果
    @Override
    public abstract void OnItemClick(BaseListAdapter adapter, int position, View view, Object datas);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    //每次输入或删除都执行
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears the list in place and hands it back to the adapter so the list view refreshes.
        datas.clear();
        adapter.setMainDatas(datas);

        // Runs only with auto search enabled; otherwise searches come from the keyboard action or
        // history taps.
        if (isEnableTextChangeRequest) {//设置文本改变事件打开
            search(editText.getText().toString());
        }
        // Any text shows only the result list and the clear icon; empty text hides results and
        // shows frequent addresses, history and the delete bar.
        if (s.length() > 0) {//有输入内容时显示搜索结果
            lv.setVisibility(View.VISIBLE);
            iv_search_clear.setVisibility(View.VISIBLE);
            ll_user_address.setVisibility(View.GONE);
            lvSeachHistory.setVisibility(View.GONE);
            rl_dele_bg.setVisibility(View.GONE);
            lvAddressHistory.setVisibility(View.GONE);
        } else {//没输入内容时显示常用地址和历史记录
            lv.setVisibility(View.GONE);
            iv_search_clear.setVisibility(View.INVISIBLE);
            ll_user_address.setVisibility(View.VISIBLE);
            lvSeachHistory.setVisibility(View.VISIBLE);
            rl_dele_bg.setVisibility(View.VISIBLE);
            lvAddressHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called once in onCreate to build the result adapter; its item clicks go to this activity's
     * OnItemClick.
     */
    public abstract BaseListAdapter<T> getAapter();

}
