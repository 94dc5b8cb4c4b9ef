/*
 * Gives typed access to the views of the bus_fragment_setting layout, together with a
 * BusSettingActivity held as the bindable data bean. The views include a SwitchButton, a
 * RadioGroup with three RadioButtons, a LinearLayout, two ImageViews and several TextViews. Every
 * inflate overload ends in DataBindingUtil.inflate with that layout, falling back to the default
 * binding component. The bind overloads wrap a view that is already inflated. A subclass locates
 * the views for the constructor and implements setDataBean.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.BusSettingActivity;
import com.suke.widget.SwitchButton;

public abstract class BusFragmentSettingBinding extends ViewDataBinding {

    /**
     * Activity bound as the layout's data object. It is null until setDataBean is called, which is
     * why getDataBean is nullable.
     */
    @Bindable
    protected BusSettingActivity mDataBean;
    /**
     * This switch type comes from the com.suke.widget library rather than the Android platform.
     */
    @NonNull
    public final SwitchButton cbAutoRefresh;
    @NonNull
    public final ImageView ivHihtBut;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final TextView null1;
    @NonNull
    public final RadioButton rbTime1;
    @NonNull
    public final RadioButton rbTime2;
    @NonNull
    public final RadioButton rbTime3;
    @NonNull
    public final RadioGroup timeRadioGroup;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvHintNum;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvNumAdd;
    @NonNull
    public final TextView tvNumReduce;
    @NonNull
    public final TextView tvTitleMain;

    /**
     * Each view argument is stored once in a final field. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected BusFragmentSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SwitchButton cbAutoRefresh
        , ImageView ivHihtBut
        , ImageView ivReturn
        , LinearLayout llTime
        , TextView null1
        , RadioButton rbTime1
        , RadioButton rbTime2
        , RadioButton rbTime3
        , RadioGroup timeRadioGroup
        , TextView tvConfirm
        , TextView tvHintNum
        , TextView tvNum
        , TextView tvNumAdd
        , TextView tvNumReduce
        , TextView tvTitleMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAutoRefresh = cbAutoRefresh;
        this.ivHihtBut = ivHihtBut;
        this.ivReturn = ivReturn;
        this.llTime = llTime;
        this.null1 = null1;
        this.rbTime1 = rbTime1;
        this.rbTime2 = rbTime2;
        this.rbTime3 = rbTime3;
        this.timeRadioGroup = timeRadioGroup;
        this.tvConfirm = tvConfirm;
        this.tvHintNum = tvHintNum;
        this.tvNum = tvNum;
        this.tvNumAdd = tvNumAdd;
        this.tvNumReduce = tvNumReduce;
        this.tvTitleMain = tvTitleMain;
    }
    /**
     * Abstract, so the implementing class decides whether a new data bean marks the binding dirty
     * and schedules a rebind.
     */
    public abstract void setDataBean(@Nullable BusSettingActivity dataBean);
    @Nullable
    public BusSettingActivity getDataBean() {
        return mDataBean;
    }
    @NonNull
    public static BusFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with root null and attachToRoot false, so the caller must attach
        // getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.bus_fragment_setting, null, false, component);
    }

    @NonNull
    public static BusFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // provides layout params.
        return DataBindingUtil.inflate(inflater, R.layout.bus_fragment_setting, root, attachToRoot, component);
    }
    public static BusFragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BusFragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // bind finds the layout from the view's tag. The cast holds only for views inflated from
        // bus_fragment_setting.
        return (BusFragmentSettingBinding)bind(component, view, R.layout.bus_fragment_setting);
    }
}
