/*
 * Manages a user's saved places: one Home and one Company entry in fixed rows, plus a list of
 * "Other" entries, all read and written through FrequentlyAddressHelper by tag string. Adding or
 * editing launches SelectPointMapActivity for a result, with a request code that names the slot.
 * onActivityResult turns the returned extras into a created or updated FrequentlyAddress through
 * createOrUpdateAddress and then redraws from storage. Delete icons open a bottom popup whose
 * update, delete and cancel choices relaunch the picker, remove the entry or close. The fields
 * homeAddress, companyAddress and editingOtherAddress carry which record is being edited across
 * the picker round trip, so they must be set before the launch and are read when the result
 * arrives.
 */
package com.priritro.zsgj.module.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.common.bean.FrequentlyAddress;
import com.priritro.zsgj.core.model.temp.FrequentlyAddressHelper;
import com.priritro.zsgj.module.bus.activity.SelectPointMapActivity;
import com.priritro.zsgj.service.UserCenter;
import com.j256.ormlite.dao.Dao;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import support.widget.listview.BaseListAdapter;

public class FrequentlyAddressActivity extends BackActivity {
    /**
     * Request codes passed to the picker; onActivityResult switches on them to choose the tag the
     * returned place is stored under.
     */
    private final static int REQ_OTHER = 1;
    private final static int REQ_HOME = 2;
    private final static int REQ_COMPANY = 3;
    FrequentlyAddressHelper daoHelper;
    @ViewInject(R.id.lv_frequently_address)
    ListView listView;
    /**
     * Backing list for the adapter; refreshOtherAddress replaces it whole rather than changing it
     * in place.
     */
    private List<FrequentlyAddress> datas = new ArrayList<>();
    Dao<FrequentlyAddress, Integer> dao;
    private FrequentlyAddressAdatper adapter;
    @ViewInject(R.id.iv_delete_home)
    private ImageView iv_delete_home;
    @ViewInject(R.id.iv_delete_company)
    private ImageView iv_delete_company;
    @ViewInject(R.id.tv_address_home)
    TextView homeAddressTextView;
    @ViewInject(R.id.tv_address_home_wrap)
    LinearLayout homeAddressTextViewWrap;
    @ViewInject(R.id.tv_address_company)
    TextView companyAddressTextView;
    @ViewInject(R.id.tv_address_company_wrap)
    LinearLayout companyAddressTextViewWrap;

    private PopupWindow popupWindow;
    private FrequentlyAddress homeAddress;
    private FrequentlyAddress companyAddress;
    /**
     * One intent is reused for every picker launch, so only the request code tells the slots
     * apart.
     */
    private Intent addAddressIntent;
    /**
     * The "Other" record being edited, or null when adding; onActivityResult passes it to
     * createOrUpdateAddress, where null means insert and non-null means update.
     */
    private FrequentlyAddress editingOtherAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequently_address);
        // Must run after setContentView so the annotated view fields are filled before the adapter
        // and listeners below use them.
        ViewUtils.inject(this);
        addAddressIntent = new Intent(getApplicationContext(), SelectPointMapActivity.class);
        daoHelper = new FrequentlyAddressHelper(getApplicationContext());
        adapter = new FrequentlyAddressAdatper(getApplicationContext(), datas);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<FrequentlyAddress>() {
            @Override
            public void OnItemClick(BaseListAdapter<FrequentlyAddress> adapter, int position, View view, FrequentlyAddress object) {
                // Only the row's delete icon is handled; clicks from any other child view do
                // nothing here.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        showListPopupwindow(adapter.getObject(position));
                        break;
                }
            }
        });
        listView.setAdapter(adapter);
        // Both refreshes run on create so the list and the fixed rows show stored data before the
        // user acts.
        refreshOtherAddress();
        refreshHomeAndCompany();
    }

    private void refreshOtherAddress() {
        // Queries by the "Other" tag, so Home and Company records never appear in the list.
        datas = daoHelper.getOtherAddress("Other");
        adapter.setMainDatas(datas);
    }

    /**
     * For each fixed slot, a stored record shows its name, makes the row unclickable and shows the
     * delete icon. With no record the text is blanked, the row opens the picker when tapped and
     * the icon is hidden. A filled slot can therefore only be changed through the delete icon's
     * popup.
     */
    private void refreshHomeAndCompany() {
        homeAddress = daoHelper.getAddress("Home");
        if (homeAddress != null) {
            homeAddressTextView.setText(homeAddress.getName());
            homeAddressTextViewWrap.setClickable(false);
            iv_delete_home.setVisibility(View.VISIBLE);
        } else {
            homeAddressTextView.setText("");
            homeAddressTextViewWrap.setClickable(true);
            iv_delete_home.setVisibility(View.GONE);
        }
        companyAddress = daoHelper.getAddress("Company");
        if (companyAddress != null) {
            companyAddressTextView.setText(companyAddress.getName());
            companyAddressTextViewWrap.setClickable(false);
            iv_delete_company.setVisibility(View.VISIBLE);
        } else {
            companyAddressTextView.setText("");
            companyAddressTextViewWrap.setClickable(true);
            iv_delete_company.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_add_address, R.id.iv_delete_company, R.id.iv_delete_home, R.id.btn_backup, R.id.btn_restore, R.id.tv_address_home_wrap, R.id.tv_address_company_wrap})
    public void onClick(View v) {
        switch (v.getId()) {
            //添加其他地址
            case R.id.btn_add_address:
                // Clearing the edit target makes the coming result an insert, even if a cancelled
                // edit left it set.
                editingOtherAddress = null;
                startActivityForResult(addAddressIntent, REQ_OTHER);
                break;
            //添加或选择家
            case R.id.tv_address_home_wrap:
                startActivityForResult(addAddressIntent, REQ_HOME);
                refreshHomeAndCompany();
                break;
            case R.id.btn_backup:
                UserCenter.getInstance().backupAddress(this);
                break;
            case R.id.btn_restore:
                // The restore callback reloads both the list and the fixed rows, because restored
                // data can touch every tag.
                UserCenter.getInstance().restoreAddress(this, obj -> {
                    refreshOtherAddress();
                    refreshHomeAndCompany();
                });
                break;
            //选择公司
            case R.id.tv_address_company_wrap:
                startActivityForResult(addAddressIntent, REQ_COMPANY);
                break;
            case R.id.iv_delete_home:
                // Type 0 selects Home and any other value selects Company in setOnPopupViewClick.
                showHomePopupwindow(0);
                break;
            case R.id.iv_delete_company:
                showHomePopupwindow(1);
                break;
        }
    }

    public void showHomePopupwindow(final int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_address_updata_popupwindow, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //这样才可以消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable, focus and outside touch let a tap outside the
        // popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setOnPopupViewClick(contentView, type);
    }

    /**
     * @param frequentlyAddress 地址
     */
    public void showListPopupwindow(final FrequentlyAddress frequentlyAddress) {
        // Popup for one "Other" row. The popupWindow field is overwritten on each call, so every
        // handler dismisses whichever popup was shown last.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_address_updata_popupwindow, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //这样才可以消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        TextView tv_updata = (TextView) contentView.findViewById(R.id.tv_updata);
        TextView tv_delete = (TextView) contentView.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before launching so the result updates this record instead of adding a new
                // one.
                editingOtherAddress = frequentlyAddress;
                startActivityForResult(addAddressIntent, REQ_OTHER);
                popupWindow.dismiss();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is queried again after deleting rather than trimmed locally, so the
                // adapter mirrors storage.
                daoHelper.delete(frequentlyAddress);
                refreshOtherAddress();
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        refreshHomeAndCompany();
    }

    public void backgroundAlpha(float bgAlpha)          //设置窗口透明度0.0-1.0
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * For Home or Company, update relaunches the picker with the matching request code. The
     * current homeAddress or companyAddress is then handed to createOrUpdateAddress, so the stored
     * record is updated, not duplicated. Delete removes by tag; the refresh then reads null back,
     * which clears the field and makes the row clickable again.
     */
    private void setOnPopupViewClick(View contentView, final int type) {
        TextView tv_updata = (TextView) contentView.findViewById(R.id.tv_updata);
        TextView tv_delete = (TextView) contentView.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    startActivityForResult(addAddressIntent, REQ_HOME);
                } else {
                    startActivityForResult(addAddressIntent, REQ_COMPANY);
                }
                popupWindow.dismiss();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    daoHelper.delByTag("Home");
                    refreshHomeAndCompany();
                } else {
                    daoHelper.delByTag("Company");
                    refreshHomeAndCompany();
                }
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so editingOtherAddress can stay set until the add button
        // clears it.
        if (resultCode == RESULT_OK) {
            // 1 添加其他     2 家     3 公司
            switch (requestCode) {
                case REQ_OTHER:
                    createOrUpdateAddress(editingOtherAddress, data, "Other");
                    // Reset after use so a later result cannot update the same record by mistake.
                    editingOtherAddress = null;
                    refreshOtherAddress();
                    break;
                case REQ_HOME:
                    // The first pick creates the Home record and later picks update it; the
                    // returned object is kept so the next edit targets the same row.
                    homeAddress = createOrUpdateAddress(homeAddress, data, "Home");
                    homeAddressTextView.setText(homeAddress.getName());
                    break;
                case REQ_COMPANY:
                    companyAddress = createOrUpdateAddress(companyAddress, data, "Company");
                    companyAddressTextView.setText(companyAddress.getName());
                    break;
            }
            // Reloads both fixed rows from storage so clickability and delete icons match the new
            // state.
            refreshHomeAndCompany();
        }
    }

    /**
     * Reads the name, ADDRESS, LAT and LNG extras, with missing coordinates defaulting to 0. A
     * null record is created under the given tag. An existing record is updated in place and keeps
     * its own tag, so the tag argument only matters for new records. Returns the stored record.
     */
    private FrequentlyAddress createOrUpdateAddress(FrequentlyAddress frequentlyAddress, Intent data, String tag) {
        String name = data.getStringExtra("name");
        String address = data.getStringExtra("ADDRESS");
        double lat = data.getDoubleExtra("LAT", 0);
        double lng = data.getDoubleExtra("LNG", 0);
        if (frequentlyAddress == null) { //添加
            frequentlyAddress = new FrequentlyAddress();
            frequentlyAddress.setLat(lat);
            frequentlyAddress.setLng(lng);
            frequentlyAddress.setName(name);
            frequentlyAddress.setTag(tag);
            frequentlyAddress.setAddress(address);
            daoHelper.create(frequentlyAddress);
        } else { //更改
            frequentlyAddress.setLat(lat);
            frequentlyAddress.setLng(lng);
            frequentlyAddress.setName(name);
            frequentlyAddress.setAddress(address);
            daoHelper.update(frequentlyAddress);
        }
        return frequentlyAddress;
    }

    private void refreshData() {
        try {
            datas = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        adapter.setMainDatas(datas);
    }


}
