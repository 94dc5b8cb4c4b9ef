/*
 * Binds the real-time bus display layout to four variables: a station bean, a line-station bean
 * with an observable description, a description string, and the activity that handles clicks. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits and updates only the views whose masks they touch. The
 * station description ObservableField is watched as local field 0, so a change inside it also
 * marks the text stale without any setter call. Static inflate and bind methods create the binding
 * from the activity_real_display_cope layout.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;

public class ActivityRealDisplayCopeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions, mapped to their slots 14 to 24 in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 14);
        sViewsWithIds.put(R.id.iv_return, 15);
        sViewsWithIds.put(R.id.iv_suspend_window, 16);
        sViewsWithIds.put(R.id.ll_icon_area, 17);
        sViewsWithIds.put(R.id.tv_endStation, 18);
        sViewsWithIds.put(R.id.gv_real, 19);
        sViewsWithIds.put(R.id.iv_real_ad_container, 20);
        sViewsWithIds.put(R.id.iv_real_ad_children, 21);
        sViewsWithIds.put(R.id.iv_adult, 22);
        sViewsWithIds.put(R.id.iv_real_ad_car, 23);
        sViewsWithIds.put(R.id.tabHost, 24);
    }
    // views
    @NonNull
    public final FrameLayout flConter;
    @NonNull
    public final RecyclerView gvReal;
    @NonNull
    public final ImageView ivAdult;
    @NonNull
    public final ImageView ivRealAdCar;
    @NonNull
    public final ImageView ivRealAdChildren;
    @NonNull
    public final ImageView ivRealAdContainer;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final ImageView ivReverse;
    @NonNull
    public final ImageView ivSelectLine;
    @NonNull
    public final ImageView ivSuspendWindow;
    @NonNull
    public final ImageView ivTemporaryChange;
    @NonNull
    public final LinearLayout llAlert;
    @NonNull
    public final LinearLayout llFav;
    @NonNull
    public final LinearLayout llIconArea;
    @NonNull
    public final LinearLayout llMap;
    @NonNull
    public final LinearLayout llRefresh;
    @NonNull
    public final LinearLayout llUploadError;
    /**
     * Text views that have bindings but are not in sViewsWithIds, so they are reached only through
     * these private fields.
     */
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView8;
    @NonNull
    public final RelativeLayout rlTitlebar;
    @NonNull
    public final LinearLayout tabHost;
    @NonNull
    public final TextView tvEndStation;
    @NonNull
    public final TextView tvLineName;
    @NonNull
    public final TextView tvStationDesc;
    // variables
    @Nullable
    private RealDisplayActivity mContainer;
    /**
     * Depending on the variable, a null value yields null texts, a GONE badge or no click
     * listener.
     */
    @Nullable
    private com.priritro.zsgj.module.bus.bean.BusLineStation mBusLineStation;
    @Nullable
    private String mRealDescription;
    @Nullable
    private com.priritro.zsgj.module.bus.bean.TxBusStation mStationBean;
    // listeners
    private OnClickListenerImpl mContainerOnClickAndroidViewViewOnClickListener;

    /**
     * Bit set of stale inputs: 0x1 is the station description contents, 0x2 realDescription, 0x4
     * stationBean, 0x8 busLineStation, 0x10 container and 0x20 everything. It starts at -1, but
     * the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1;
    public ActivityRealDisplayCopeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields; slot 0, the station description, is the
        // only one used.
        super(bindingComponent, root, 1);
        // Collects the 25 views of the layout into an array indexed by binding slot; the typed
        // fields below pick their views out of it.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.flConter = (FrameLayout) bindings[0];
        // Bound views carry layout tags that only mapBindings needs, so each is cleared once
        // mapped.
        this.flConter.setTag(null);
        this.gvReal = (RecyclerView) bindings[19];
        this.ivAdult = (ImageView) bindings[22];
        this.ivRealAdCar = (ImageView) bindings[23];
        this.ivRealAdChildren = (ImageView) bindings[21];
        this.ivRealAdContainer = (ImageView) bindings[20];
        this.ivReturn = (ImageView) bindings[15];
        this.ivReverse = (ImageView) bindings[5];
        this.ivReverse.setTag(null);
        this.ivSelectLine = (ImageView) bindings[2];
        this.ivSelectLine.setTag(null);
        this.ivSuspendWindow = (ImageView) bindings[16];
        this.ivTemporaryChange = (ImageView) bindings[7];
        this.ivTemporaryChange.setTag(null);
        this.llAlert = (LinearLayout) bindings[10];
        this.llAlert.setTag(null);
        this.llFav = (LinearLayout) bindings[11];
        this.llFav.setTag(null);
        this.llIconArea = (LinearLayout) bindings[17];
        this.llMap = (LinearLayout) bindings[12];
        this.llMap.setTag(null);
        this.llRefresh = (LinearLayout) bindings[9];
        this.llRefresh.setTag(null);
        this.llUploadError = (LinearLayout) bindings[13];
        this.llUploadError.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlTitlebar = (RelativeLayout) bindings[14];
        this.tabHost = (LinearLayout) bindings[24];
        this.tvEndStation = (TextView) bindings[18];
        this.tvLineName = (TextView) bindings[1];
        this.tvLineName.setTag(null);
        this.tvStationDesc = (TextView) bindings[6];
        this.tvStationDesc.setTag(null);
        setRootTag(root);
        // Marks everything stale so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them, since 0x20 already falls inside
                // every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some setter call or observed change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point where each numeric variable id maps to one typed setter. A value of the
     * wrong type makes the cast throw ClassCastException. An unknown id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setRealDescription((String) variable);
        }
        else if (21 == variableId) {
            setStationBean((com.priritro.zsgj.module.bus.bean.TxBusStation) variable);
        }
        else if (5 == variableId) {
            setBusLineStation((com.priritro.zsgj.module.bus.bean.BusLineStation) variable);
        }
        else if (6 == variableId) {
            setContainer((RealDisplayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRealDescription(@Nullable String realDescription) {
        this.mRealDescription = realDescription;
        synchronized(this) {
            // Only mask 0x22 contains this bit, so only the HTML description view is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public String getRealDescription() {
        return mRealDescription;
    }
    public void setStationBean(@Nullable com.priritro.zsgj.module.bus.bean.TxBusStation stationBean) {
        this.mStationBean = stationBean;
        synchronized(this) {
            // This bit reaches only mask 0x24, which recomputes the visibility of the temporary
            // change badge.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public com.priritro.zsgj.module.bus.bean.TxBusStation getStationBean() {
        return mStationBean;
    }
    public void setBusLineStation(@Nullable com.priritro.zsgj.module.bus.bean.BusLineStation busLineStation) {
        this.mBusLineStation = busLineStation;
        synchronized(this) {
            // This bit falls in masks 0x28 and 0x29, so it refreshes the line name, time and end
            // station texts and the station description, and re-registers the description
            // observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.priritro.zsgj.module.bus.bean.BusLineStation getBusLineStation() {
        return mBusLineStation;
    }
    public void setContainer(@Nullable RealDisplayActivity container) {
        this.mContainer = container;
        synchronized(this) {
            // This bit falls only in mask 0x30, which rebuilds the shared click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public RealDisplayActivity getContainer() {
        return mContainer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the station description ObservableField registered in executeBindings;
        // no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeBusLineStationStationDescription((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusLineStationStationDescription(ObservableField<java.lang.String> busLineStationStationDescription, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the text stale; returning true
        // lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextEndStation = null;
        java.lang.String androidTextTime = null;
        java.lang.String realDescription = mRealDescription;
        java.lang.String androidTextBusLineStationLineName = null;
        java.lang.String busLineStationStationDescriptionGet = null;
        com.priritro.zsgj.module.bus.bean.TxBusStation stationBean = mStationBean;
        android.view.View.OnClickListener containerOnClickAndroidViewViewOnClickListener = null;
        int stationBeanTemporary_change = 0;
        com.priritro.zsgj.module.bus.bean.BusLineStation busLineStation = mBusLineStation;
        int stationBeanTemporary_changeInt1VisibleInt0GONE = 0;
        com.priritro.zsgj.module.bus.bean.BusLine busLineStationBusLine = null;
        android.databinding.ObservableField<java.lang.String> busLineStationStationDescription = null;
        boolean stationBeanTemporary_changeInt1 = false;
        RealDisplayActivity container = mContainer;

        // For example, a temporary_change of 1 gives View.VISIBLE. Any other value, including the
        // 0 left by a null stationBean, gives View.GONE.
        if ((dirtyFlags & 0x24L) != 0) {


                if (stationBean != null) {
                    // read stationBean.temporary_change
                    stationBeanTemporary_change = stationBean.getTemporary_change();
                }


                // read stationBean.temporary_change == 1
                stationBeanTemporary_changeInt1 = (stationBeanTemporary_change) == (1);
            if((dirtyFlags & 0x24L) != 0) {
                if(stationBeanTemporary_changeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read stationBean.temporary_change == 1 ? View.VISIBLE : View.GONE
                stationBeanTemporary_changeInt1VisibleInt0GONE = ((stationBeanTemporary_changeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x29L) != 0) {

            // The line texts depend only on the busLineStation object, not on its observable
            // description, so they test 0x28 without 0x1. A null bean or a null busLine leaves all
            // three texts null.
            if ((dirtyFlags & 0x28L) != 0) {

                if (busLineStation != null) {
                    // read busLineStation.busLine
                    busLineStationBusLine = busLineStation.getBusLine();
                }
                if (busLineStationBusLine != null) {
                    // read busLineStation.busLine.lineName
                    androidTextBusLineStationLineName = busLineStationBusLine.getLineName();
                    // read busLineStation.busLine.timeAndPrice
                    androidTextTime = busLineStationBusLine.getTimeAndPrice();
                    // read busLineStation.busLine.endStation
                    androidTextEndStation = busLineStationBusLine.getEndStation();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {


                if (busLineStation != null) {
                    // read busLineStation.stationDescription
                    busLineStationStationDescription = busLineStation.getStationDescription();
                }
                // Registers the current observable in slot 0 and drops the listener on any one
                // bound before. Passing null only unregisters, so a replaced bean stops driving
                // updates.
                updateRegistration(0, busLineStationStationDescription);


                // A null observable leaves the description text null.
                if (busLineStationStationDescription != null) {
                    // read busLineStation.stationDescription.get()
                    busLineStationStationDescriptionGet = busLineStationStationDescription.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null container the listener stays null, so the setOnClickListener calls
                // below clear every click handler.
                if (container != null) {
                    // read (container)::onClick
                    containerOnClickAndroidViewViewOnClickListener = (((mContainerOnClickAndroidViewViewOnClickListener == null) ? (mContainerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContainerOnClickAndroidViewViewOnClickListener).setValue(container));
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All seven clickable views share one listener, so the activity's onClick must tell
            // them apart by the view it receives.
            this.ivReverse.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.ivSelectLine.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llAlert.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llFav.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llMap.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llRefresh.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llUploadError.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.ivTemporaryChange.setVisibility(stationBeanTemporary_changeInt1VisibleInt0GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidTextEndStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidTextTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineName, androidTextBusLineStationLineName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // realDescription goes through the project's htmlText adapter instead of plain
            // setText.
            com.priritro.zsgj.common.databinding.BindingAdapterUtil.htmlText(this.mboundView8, realDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Uses the observable's current value, so this text updates on either bit 0x1 or bit
            // 0x8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStationDesc, busLineStationStationDescriptionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity that receives the clicks; it is replaced on each rebind that setContainer
         * triggers.
         */
        private RealDisplayActivity value;
        public OnClickListenerImpl setValue(RealDisplayActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller assign the result directly as a
            // view's listener, which then clears it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the activity.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityRealDisplayCopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealDisplayCopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRealDisplayCopeBinding)DataBindingUtil.<ActivityRealDisplayCopeBinding>inflate(inflater, R.layout.activity_real_display_cope, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRealDisplayCopeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealDisplayCopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the new
        // view.
        return bind(inflater.inflate(R.layout.activity_real_display_cope, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRealDisplayCopeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealDisplayCopeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of activity_real_display_cope. Any other view
        // throws a RuntimeException that names the tag it found.
        if (!"layout/activity_real_display_cope_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRealDisplayCopeBinding(bindingComponent, view);
    }
}
