/*
 * Connects the real-time bus display layout to its data. Each setter stores a value, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings later reads those bits and pushes only
 * the affected values onto the views. Bit 0x2000, set by invalidateAll, is part of every test
 * mask, so a full pass refreshes every view. Text values go through BindingAdapterUtil.htmlText or
 * TextViewBindingAdapter.setText, three Boolean flags each swap a pair of views between shown and
 * gone, and the container activity receives clicks from seven views through one reused
 * OnClickListenerImpl.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.databinding.BindingAdapterUtil;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;

public class ActivityRealDisplayCopyBindingImpl extends ActivityRealDisplayCopyBinding  {

    /**
     * No included layouts are used, so the include table stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 27 to 41 of the bindings array; these views carry no
        // binding expression and are found by id, while slots 0 to 26 hold the bound views and the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 27);
        sViewsWithIds.put(R.id.iv_return, 28);
        sViewsWithIds.put(R.id.iv_suspend_window, 29);
        sViewsWithIds.put(R.id.iv_select_line, 30);
        sViewsWithIds.put(R.id.tv_endStation, 31);
        sViewsWithIds.put(R.id.imageView2, 32);
        sViewsWithIds.put(R.id.rl_no_bus, 33);
        sViewsWithIds.put(R.id.wuche1, 34);
        sViewsWithIds.put(R.id.rl_no_bus1, 35);
        sViewsWithIds.put(R.id.wuche2, 36);
        sViewsWithIds.put(R.id.rl_no_bus2, 37);
        sViewsWithIds.put(R.id.wuche3, 38);
        sViewsWithIds.put(R.id.gv_real, 39);
        sViewsWithIds.put(R.id.iv_real_ad_container, 40);
        sViewsWithIds.put(R.id.tabHost, 41);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * The mboundView fields are bound views that the base binding class does not expose; this
     * class keeps them so executeBindings can write to them directly.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    private ActivityRealDisplayCopyBindingImpl.OnClickListenerImpl mContainerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings fills a 42-slot array, indices 0 to 41, with the layout's
     * views and passes it on to the private constructor.
     */
    public ActivityRealDisplayCopyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityRealDisplayCopyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 after root is the number of observable local fields; only slot 0 is used, for the
        // station description registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[39]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            );
        // Clears the tags the layout used to mark bound views, now that each view is held in a
        // field.
        this.daozhan.setTag(null);
        this.daozhan2.setTag(null);
        this.daozhan3.setTag(null);
        this.flConter.setTag(null);
        this.ivReverse.setTag(null);
        this.llAlert.setTag(null);
        this.llFav.setTag(null);
        this.llIconArea.setTag(null);
        this.llMap.setTag(null);
        this.llRefresh.setTag(null);
        this.llUploadError.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rlBusTime.setTag(null);
        this.rlBusTime1.setTag(null);
        this.rlBusTime2.setTag(null);
        this.timeBus.setTag(null);
        this.timeBus2.setTag(null);
        this.timeBus3.setTag(null);
        this.tvLineName.setTag(null);
        this.tvStationDesc.setTag(null);
        // Invalidating at the end of construction makes the first executeBindings pass fill every
        // view, not only those whose setters have run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: the full-refresh bit alone is enough because every
                // mask tested in executeBindings includes 0x2000.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a change to the observed station description (bit 0x1),
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a binding variable id to its typed setter; an unknown id returns false and
        // changes nothing, while a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (17 == variableId) {
            setRealDescription2((String) variable);
        }
        else if (5 == variableId) {
            setRealDescription((String) variable);
        }
        else if (21 == variableId) {
            setRealDescriptionTime3((String) variable);
        }
        else if (27 == variableId) {
            setRealDescriptionTime2((String) variable);
        }
        else if (23 == variableId) {
            setStationBean((com.priritro.zsgj.module.bus.bean.TxBusStation) variable);
        }
        else if (3 == variableId) {
            setRealDescriptionTime((String) variable);
        }
        else if (14 == variableId) {
            setIsRealDescriptionTime2((Boolean) variable);
        }
        else if (24 == variableId) {
            setBusLineStation((com.priritro.zsgj.module.bus.bean.BusLineStation) variable);
        }
        else if (1 == variableId) {
            setContainer((com.priritro.zsgj.module.bus.activity.RealDisplayActivity) variable);
        }
        else if (18 == variableId) {
            setRealDescription3((String) variable);
        }
        else if (10 == variableId) {
            setIsRealDescriptionTime3((Boolean) variable);
        }
        else if (19 == variableId) {
            setIsRealDescriptionTime((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealDescription2(@Nullable String RealDescription2) {
        // Each setter below follows the same order: store the field, set its dirty bit under the
        // lock, notify listeners of the property, then schedule a rebind.
        this.mRealDescription2 = RealDescription2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRealDescription(@Nullable String RealDescription) {
        this.mRealDescription = RealDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRealDescriptionTime3(@Nullable String RealDescriptionTime3) {
        this.mRealDescriptionTime3 = RealDescriptionTime3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setRealDescriptionTime2(@Nullable String RealDescriptionTime2) {
        this.mRealDescriptionTime2 = RealDescriptionTime2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setStationBean(@Nullable com.priritro.zsgj.module.bus.bean.TxBusStation StationBean) {
        // Stores the station only; it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mStationBean, so this setter changes no view.
        this.mStationBean = StationBean;
    }
    @Override
    public void setRealDescriptionTime(@Nullable String RealDescriptionTime) {
        this.mRealDescriptionTime = RealDescriptionTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsRealDescriptionTime2(@Nullable Boolean IsRealDescriptionTime2) {
        this.mIsRealDescriptionTime2 = IsRealDescriptionTime2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setBusLineStation(@Nullable com.priritro.zsgj.module.bus.bean.BusLineStation BusLineStation) {
        this.mBusLineStation = BusLineStation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.activity.RealDisplayActivity Container) {
        this.mContainer = Container;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setRealDescription3(@Nullable String RealDescription3) {
        this.mRealDescription3 = RealDescription3;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsRealDescriptionTime3(@Nullable Boolean IsRealDescriptionTime3) {
        this.mIsRealDescriptionTime3 = IsRealDescriptionTime3;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsRealDescriptionTime(@Nullable Boolean IsRealDescriptionTime) {
        this.mIsRealDescriptionTime = IsRealDescriptionTime;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the station description ObservableField, is registered, so every
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBusLineStationStationDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusLineStationStationDescription(android.databinding.ObservableField<java.lang.String> BusLineStationStationDescription, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which triggers a rebind; other field ids
        // are ignored.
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
        // Takes the pending bits and clears them under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every step of this pass works on the same values
        // even if a setter runs at the same time.
        String realDescription2 = mRealDescription2;
        String realDescription = mRealDescription;
        String realDescriptionTime3 = mRealDescriptionTime3;
        String realDescriptionTime2 = mRealDescriptionTime2;
        String realDescriptionTime = mRealDescriptionTime;
        Boolean isRealDescriptionTime2 = mIsRealDescriptionTime2;
        BusLineStation busLineStation = mBusLineStation;
        RealDisplayActivity container = mContainer;
        String realDescription3 = mRealDescription3;
        Boolean isRealDescriptionTime3 = mIsRealDescriptionTime3;
        Boolean isRealDescriptionTime = mIsRealDescriptionTime;

        String lineNameBusLine = null;
        String endStationBusLine = null;
        String timeAndPriceBusLine = null;
        String stationDescriptionText = null;
        BusLine busLine = null;
        ObservableField<String> busLineStationStationDescription = null;
        View.OnClickListener containerOnClickAndroidViewViewOnClickListener = null;

        int mboundView12Visibility = 0;
        int rlBusTime1Visibility = 0;
        int mboundView17Visibility = 0;
        int rlBusTime2Visibility = 0;
        int mboundView7Visibility = 0;
        int rlBusTimeVisibility = 0;

        // Mask 0x2080 is the full-refresh bit plus the bit set by setIsRealDescriptionTime2. For
        // example, passing null unboxes to false, so mboundView12 becomes GONE and rlBusTime1
        // becomes VISIBLE; passing true swaps them.
        if ((dirtyFlags & 0x2080L) != 0) {
                // null counts as false
                boolean showRealDescriptionTime2 = ViewDataBinding.safeUnbox(isRealDescriptionTime2);
                if (showRealDescriptionTime2) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                mboundView12Visibility = showRealDescriptionTime2 ? View.VISIBLE : View.GONE;
                rlBusTime1Visibility = showRealDescriptionTime2 ? View.GONE : View.VISIBLE;
        }
        // Mask 0x2101 runs on a full refresh, on setBusLineStation (0x100), or when the observed
        // description field changes (0x1).
        if ((dirtyFlags & 0x2101L) != 0) {
                // The line name, time and price, and end station are re-read only when the station
                // object itself changes or on a full refresh; a description field change alone
                // skips them.
                if ((dirtyFlags & 0x2100L) != 0) {
                        if (busLineStation != null) {
                            // read busLineStation.busLine
                            busLine = busLineStation.getBusLine();
                        }
                        if (busLine != null) {
                            lineNameBusLine = busLine.getLineName();
                            timeAndPriceBusLine = busLine.getTimeAndPrice();
                            endStationBusLine = busLine.getEndStation();
                        }
                }
                if (busLineStation != null) {
                    // read busLineStation.stationDescription
                    busLineStationStationDescription = busLineStation.getStationDescription();
                }
                // Registers the current description field as local field 0, so its later changes
                // reach onFieldChange; a null station passes null here, and no field is then
                // observed.
                updateRegistration(0, busLineStationStationDescription);
                if (busLineStationStationDescription != null) {
                    // read busLineStation.stationDescription.get()
                    stationDescriptionText = busLineStationStationDescription.get();
                }
        }
        // One OnClickListenerImpl is created lazily and reused, and setValue points it at the
        // current container; with a null container the listener stays null.
        if (((dirtyFlags & 0x2200L) != 0) && (container != null)) {
                // read container::onClick
                containerOnClickAndroidViewViewOnClickListener = (((mContainerOnClickAndroidViewViewOnClickListener == null) ? (mContainerOnClickAndroidViewViewOnClickListener = new ActivityRealDisplayCopyBindingImpl.OnClickListenerImpl()) : mContainerOnClickAndroidViewViewOnClickListener).setValue(container));
        }
        if ((dirtyFlags & 0x2800L) != 0) {
                boolean showRealDescriptionTime3 = ViewDataBinding.safeUnbox(isRealDescriptionTime3);
                if (showRealDescriptionTime3) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                mboundView17Visibility = showRealDescriptionTime3 ? View.VISIBLE : View.GONE;
                rlBusTime2Visibility = showRealDescriptionTime3 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3000L) != 0) {
                boolean showRealDescriptionTime = ViewDataBinding.safeUnbox(isRealDescriptionTime);
                if (showRealDescriptionTime) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                mboundView7Visibility = showRealDescriptionTime ? View.VISIBLE : View.GONE;
                rlBusTimeVisibility = showRealDescriptionTime ? View.GONE : View.VISIBLE;
        }
        // Each text block below tests its setter's bit together with 0x2000; for example 0x2040
        // runs after setRealDescriptionTime and writes the same text to both daozhan and timeBus.
        if ((dirtyFlags & 0x2040L) != 0) {
            BindingAdapterUtil.htmlText(this.daozhan, realDescriptionTime);
            BindingAdapterUtil.htmlText(this.timeBus, realDescriptionTime);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            BindingAdapterUtil.htmlText(this.daozhan2, realDescriptionTime2);
            BindingAdapterUtil.htmlText(this.timeBus2, realDescriptionTime2);
        }
        // With no container the listener is null, so this call removes click handling from all
        // seven views instead of leaving the old handler.
        if ((dirtyFlags & 0x2200L) != 0) {
            this.ivReverse.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llAlert.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llFav.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llIconArea.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llMap.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llRefresh.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
            this.llUploadError.setOnClickListener(containerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            BindingAdapterUtil.htmlText(this.mboundView11, realDescription);
        }
        // The visibilities computed above are applied here, under the same mask that computed
        // them, so a skipped branch never applies its default value of 0.
        if ((dirtyFlags & 0x2080L) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.rlBusTime1.setVisibility(rlBusTime1Visibility);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            BindingAdapterUtil.htmlText(this.mboundView16, realDescription2);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.mboundView17.setVisibility(mboundView17Visibility);
            this.rlBusTime2.setVisibility(rlBusTime2Visibility);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            BindingAdapterUtil.htmlText(this.mboundView21, realDescription3);
        }
        // If the station or its bus line is null, these three strings stay null and the texts are
        // cleared.
        if ((dirtyFlags & 0x2100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, endStationBusLine);
            TextViewBindingAdapter.setText(this.mboundView4, timeAndPriceBusLine);
            TextViewBindingAdapter.setText(this.tvLineName, lineNameBusLine);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.rlBusTime.setVisibility(rlBusTimeVisibility);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            BindingAdapterUtil.htmlText(this.daozhan3, realDescriptionTime3);
            BindingAdapterUtil.htmlText(this.timeBus3, realDescriptionTime3);
        }
        // Uses the same mask as the read above, so the description text updates both when the
        // station is replaced and when only its observable field changes.
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.tvStationDesc, stationDescriptionText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives every click; it is replaced on each container change instead
         * of a new listener being built.
         */
        private com.priritro.zsgj.module.bus.activity.RealDisplayActivity value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.activity.RealDisplayActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener instead of one
            // that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, so the activity's own onClick must tell the seven views
            // apart.
            this.value.onClick(arg0);
        }
    }
}
