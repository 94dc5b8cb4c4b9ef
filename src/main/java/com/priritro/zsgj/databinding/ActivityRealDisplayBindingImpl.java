/*
 * Binds the real-time bus display screen's views to nullable strings and Booleans, a
 * BusLineStation, and a RealDisplayActivity that receives clicks. Each setter stores its value,
 * sets one bit in the shared mDirtyFlags mask, fires a property-change notification and asks for a
 * rebind. executeBindings later takes and clears that mask under the object's lock and rewrites
 * only the views whose section masks intersect it. Bit 0x10000 is the full-refresh bit set by
 * invalidateAll, which the constructor calls last so the first pass writes every view. The station
 * description is an ObservableField watched through registration slot 0, so edits to it mark bit
 * 0x1 without any setter call.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.databinding.BindingAdapterUtil;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;

/**
 * Keeps direct references to the layout's views, resolved once in the constructor from the array
 * that mapBindings fills, so executeBindings writes to them without any lookups.
 */
public class ActivityRealDisplayBindingImpl extends ActivityRealDisplayBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no bound value to slots 40 to 58 of the bindings array, above
        // the lower slots used by views that do; the constructor casts these slots into the base
        // class's typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 40);
        sViewsWithIds.put(R.id.iv_return, 41);
        sViewsWithIds.put(R.id.iv_suspend_window, 42);
        sViewsWithIds.put(R.id.iv_select_line, 43);
        sViewsWithIds.put(R.id.tv_endStation, 44);
        sViewsWithIds.put(R.id.imageView2, 45);
        sViewsWithIds.put(R.id.wuche1, 46);
        sViewsWithIds.put(R.id.wuche2, 47);
        sViewsWithIds.put(R.id.wuche3, 48);
        sViewsWithIds.put(R.id.tv_lately_bus_details, 49);
        sViewsWithIds.put(R.id.cheche, 50);
        sViewsWithIds.put(R.id.gv_real, 51);
        sViewsWithIds.put(R.id.tabHost, 52);
        sViewsWithIds.put(R.id.ll_ad_bg, 53);
        sViewsWithIds.put(R.id.fl_real_ad_container, 54);
        sViewsWithIds.put(R.id.iv_real_ad_container, 55);
        sViewsWithIds.put(R.id.iv_real_ad_tips, 56);
        sViewsWithIds.put(R.id.rl_ad_mob_container, 57);
        sViewsWithIds.put(R.id.fl_real_ad_mob_container, 58);
    }
    /**
     * The mboundView fields hold views that take bound values but have no id, so the base class
     * has no field for them; the number in each name is the view's slot in the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final RelativeLayout mboundView18;
    @NonNull
    private final RelativeLayout mboundView19;
    @NonNull
    private final RelativeLayout mboundView25;
    @NonNull
    private final RelativeLayout mboundView26;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView30;
    /**
     * Created lazily the first time a non-null container is bound and reused afterwards, so
     * binding a new container retargets this one object instead of allocating another listener.
     */
    private OnClickListenerImpl containerOnClickListener;
    /**
     * Pending-change bitmask: one bit per setter, 0x1 for the station description field and
     * 0x10000 for full refresh. Starts with every bit set until the constructor's invalidateAll
     * replaces it with 0x10000, and is only read or written inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView33;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;

    /**
     * mapBindings walks the view tree under root and fills a 59-slot array, one slot per indexed
     * view; the private constructor then hands those slots to the fields.
     */
    public ActivityRealDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base class matches the single observable registration slot, slot 0, that
     * executeBindings uses for the station description field; the casts follow the base
     * constructor's parameter order, not slot order.
     */
    private ActivityRealDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[58]
            , (android.support.v7.widget.RecyclerView) bindings[51]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            );
        // Views that take bound values have their tags cleared once they are mapped; views found
        // only through sViewsWithIds are left as they are.
        this.daozhan.setTag(null);
        this.daozhan2.setTag(null);
        this.daozhan3.setTag(null);
        this.flConter.setTag(null);
        this.ivPayCode.setTag(null);
        this.ivReverse.setTag(null);
        this.llAdd.setTag(null);
        this.llFav.setTag(null);
        this.llIconArea.setTag(null);
        this.llMap.setTag(null);
        this.llRefresh.setTag(null);
        // Views without an id are assigned from their slot here, since the base constructor has no
        // parameter for them.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlBusTime.setTag(null);
        this.rlBusTime1.setTag(null);
        this.rlBusTime2.setTag(null);
        this.rlNoBus.setTag(null);
        this.rlNoBus1.setTag(null);
        this.rlNoBus2.setTag(null);
        this.specialLine1.setTag(null);
        this.specialLine2.setTag(null);
        this.specialLine3.setTag(null);
        this.timeBus.setTag(null);
        this.timeBus2.setTag(null);
        this.timeBus3.setTag(null);
        this.tvLineName.setTag(null);
        this.tvMoreBtn.setTag(null);
        this.tvStationDesc.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll must come after every field
        // is assigned, because the rebind it requests touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10000, because every section test in executeBindings includes that
     * bit; the next pass therefore rewrites every view whatever else was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting; it turns false only after executeBindings takes the
     * mask and resets it to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter, which casts the value, so a value of the
     * wrong type throws ClassCastException. Unknown ids return false so the caller can tell this
     * layout has no such variable; for example, id 24 with a BusLineStation goes to
     * setBusLineStation and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            else if (11 == variableId) {
                setIsBus3((Boolean) variable);
            }
            else if (27 == variableId) {
                setRealDescriptionTime2((String) variable);
            }
            else if (23 == variableId) {
                setStationBean((com.priritro.zsgj.module.bus.bean.TxBusStation) variable);
            }
            else if (9 == variableId) {
                setIsBus1((Boolean) variable);
            }
            else if (3 == variableId) {
                setRealDescriptionTime((String) variable);
            }
            else if (12 == variableId) {
                setIsBus2((Boolean) variable);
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

    /**
     * Stores the value before marking bit 0x2 under the lock, so any pass that takes the mask
     * afterwards already sees the new string. notifyPropertyChanged(17) informs observers of this
     * binding, and requestRebind schedules executeBindings, where mask 0x10002 writes
     * mboundView23.
     */
    @Override
    public void setRealDescription2(@Nullable String realDescription2) {
        this.mRealDescription2 = realDescription2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4; the section masked 0x10004 in executeBindings writes this string into
     * mboundView16.
     */
    @Override
    public void setRealDescription(@Nullable String realDescription) {
        this.mRealDescription = realDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8; the section masked 0x10008 writes this string into both daozhan3 and
     * timeBus3.
     */
    @Override
    public void setRealDescriptionTime3(@Nullable String realDescriptionTime3) {
        this.mRealDescriptionTime3 = realDescriptionTime3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Marks bit 0x10; mask 0x10010 recomputes the pair rlNoBus2 and mboundView25 from this flag.
     */
    @Override
    public void setIsBus3(@Nullable Boolean isBus3) {
        this.mIsBus3 = isBus3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Marks bit 0x20; mask 0x10020 writes this string into both daozhan2 and timeBus2.
     */
    @Override
    public void setRealDescriptionTime2(@Nullable String realDescriptionTime2) {
        this.mRealDescriptionTime2 = realDescriptionTime2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings does not read mStationBean.
     */
    @Override
    public void setStationBean(@Nullable com.priritro.zsgj.module.bus.bean.TxBusStation stationBean) {
        this.mStationBean = stationBean;
    }

    /**
     * Marks bit 0x80; mask 0x10080 recomputes the pair rlNoBus and mboundView11 from this flag.
     */
    @Override
    public void setIsBus1(@Nullable Boolean isBus1) {
        this.mIsBus1 = isBus1;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Marks bit 0x100; mask 0x10100 writes this string into both daozhan and timeBus.
     */
    @Override
    public void setRealDescriptionTime(@Nullable String realDescriptionTime) {
        this.mRealDescriptionTime = realDescriptionTime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Marks bit 0x200; mask 0x10200 recomputes the pair rlNoBus1 and mboundView18.
     */
    @Override
    public void setIsBus2(@Nullable Boolean isBus2) {
        this.mIsBus2 = isBus2;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Marks bit 0x400; mask 0x10400 recomputes the pair rlBusTime1 and mboundView19.
     */
    @Override
    public void setIsRealDescriptionTime2(@Nullable Boolean isRealDescriptionTime2) {
        this.mIsRealDescriptionTime2 = isRealDescriptionTime2;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Marks bit 0x800. Replacing the station both recomputes the line details and moves the
     * description-field registration to the new station's field.
     */
    @Override
    public void setBusLineStation(@Nullable com.priritro.zsgj.module.bus.bean.BusLineStation busLineStation) {
        this.mBusLineStation = busLineStation;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Marks bit 0x1000; mask 0x11000 points the shared click listener at this activity, or removes
     * the click listeners when it is null.
     */
    @Override
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.activity.RealDisplayActivity container) {
        this.mContainer = container;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2000; mask 0x12000 writes this string into mboundView30.
     */
    @Override
    public void setRealDescription3(@Nullable String realDescription3) {
        this.mRealDescription3 = realDescription3;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4000; mask 0x14000 recomputes the pair rlBusTime2 and mboundView26.
     */
    @Override
    public void setIsRealDescriptionTime3(@Nullable Boolean isRealDescriptionTime3) {
        this.mIsRealDescriptionTime3 = isRealDescriptionTime3;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8000; mask 0x18000 recomputes the pair rlBusTime and mboundView12.
     */
    @Override
    public void setIsRealDescriptionTime(@Nullable Boolean isRealDescriptionTime) {
        this.mIsRealDescriptionTime = isRealDescriptionTime;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. Slot 0 is the station description
     * field registered in executeBindings; any other slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBusLineStationStationDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which leads to a rebind of tvStationDesc;
     * other field ids are ignored.
     */
    private boolean onChangeBusLineStationStationDescription(android.databinding.ObservableField<java.lang.String> BusLineStationStationDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a setter that runs during this pass sets a
     * fresh bit for the next pass instead of having it wiped. Every field is then read once into a
     * local, so the whole pass works from one snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String realDescription2 = mRealDescription2;
        java.lang.String realDescription = mRealDescription;
        java.lang.String realDescriptionTime3 = mRealDescriptionTime3;
        java.lang.Boolean isBus3 = mIsBus3;
        java.lang.String realDescriptionTime2 = mRealDescriptionTime2;
        java.lang.Boolean isBus1 = mIsBus1;
        java.lang.String realDescriptionTime = mRealDescriptionTime;
        java.lang.Boolean isBus2 = mIsBus2;
        java.lang.Boolean isRealDescriptionTime2 = mIsRealDescriptionTime2;
        com.priritro.zsgj.module.bus.bean.BusLineStation busLineStation = mBusLineStation;
        com.priritro.zsgj.module.bus.activity.RealDisplayActivity container = mContainer;
        java.lang.String realDescription3 = mRealDescription3;
        java.lang.Boolean isRealDescriptionTime3 = mIsRealDescriptionTime3;
        java.lang.Boolean isRealDescriptionTime = mIsRealDescriptionTime;

        int rlNoBus2Visibility = 0;
        int mboundView25Visibility = 0;
        int rlNoBusVisibility = 0;
        int mboundView11Visibility = 0;
        int rlNoBus1Visibility = 0;
        int mboundView18Visibility = 0;
        int rlBusTime1Visibility = 0;
        int mboundView19Visibility = 0;
        int busLineInfoVisibility = 0;
        int specialLineVisibility = 0;
        int rlBusTime2Visibility = 0;
        int mboundView26Visibility = 0;
        int rlBusTimeVisibility = 0;
        int mboundView12Visibility = 0;
        java.lang.String busLineStationStationDescriptionGet = null;
        java.lang.String specialTimeAndPrice = null;
        java.lang.String lineName = null;
        java.lang.String timeAndPrice = null;
        java.lang.String endStation = null;
        OnClickListenerImpl containerOnClickListenerImplSetValueContainer = null;

        // Each Boolean flag drives two views in opposite directions. safeUnbox turns null into
        // false, so a null isBus3 shows rlNoBus2 and hides mboundView25. Example: isBus3 = true
        // gives rlNoBus2 GONE and mboundView25 VISIBLE; the mask 0x10010 is the setter's bit 0x10
        // plus the full-refresh bit.
        if ((dirtyFlags & 0x10010L) != 0) {
                boolean isBus3Value = ViewDataBinding.safeUnbox(isBus3);
                if ((dirtyFlags & 0x10010L) != 0) {
                    if (isBus3Value) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // read isBus3 ? View.GONE : View.VISIBLE
                rlNoBus2Visibility = ((isBus3Value) ? View.GONE : View.VISIBLE);
                // read isBus3 ? View.VISIBLE : View.GONE
                mboundView25Visibility = ((isBus3Value) ? View.VISIBLE : View.GONE);
        }
        // Same pattern for isBus1 under 0x10080: true shows mboundView11 and hides rlNoBus, while
        // false or null does the reverse.
        if ((dirtyFlags & 0x10080L) != 0) {
                boolean isBus1Value = ViewDataBinding.safeUnbox(isBus1);
                if ((dirtyFlags & 0x10080L) != 0) {
                    if (isBus1Value) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // read isBus1 ? View.GONE : View.VISIBLE
                rlNoBusVisibility = ((isBus1Value) ? View.GONE : View.VISIBLE);
                // read isBus1 ? View.VISIBLE : View.GONE
                mboundView11Visibility = ((isBus1Value) ? View.VISIBLE : View.GONE);
        }
        // isBus2 under 0x10200: true shows mboundView18 and hides rlNoBus1.
        if ((dirtyFlags & 0x10200L) != 0) {
                boolean isBus2Value = ViewDataBinding.safeUnbox(isBus2);
                if ((dirtyFlags & 0x10200L) != 0) {
                    if (isBus2Value) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // read isBus2 ? View.GONE : View.VISIBLE
                rlNoBus1Visibility = ((isBus2Value) ? View.GONE : View.VISIBLE);
                // read isBus2 ? View.VISIBLE : View.GONE
                mboundView18Visibility = ((isBus2Value) ? View.VISIBLE : View.GONE);
        }
        // isRealDescriptionTime2 under 0x10400: true shows mboundView19 and hides rlBusTime1.
        if ((dirtyFlags & 0x10400L) != 0) {
                boolean isRealDescriptionTime2Value = ViewDataBinding.safeUnbox(isRealDescriptionTime2);
                if ((dirtyFlags & 0x10400L) != 0) {
                    if (isRealDescriptionTime2Value) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // read isRealDescriptionTime2 ? View.GONE : View.VISIBLE
                rlBusTime1Visibility = ((isRealDescriptionTime2Value) ? View.GONE : View.VISIBLE);
                // read isRealDescriptionTime2 ? View.VISIBLE : View.GONE
                mboundView19Visibility = ((isRealDescriptionTime2Value) ? View.VISIBLE : View.GONE);
        }
        // Entered when the station object was replaced (0x800), when its description field changed
        // (0x1), or on full refresh.
        if ((dirtyFlags & 0x10801L) != 0) {

            // Line details are recomputed only when the station object itself changes. A
            // description-only change skips this block, and the later write of these values also
            // requires 0x10800, so those views stay untouched.
            if ((dirtyFlags & 0x10800L) != 0) {
                BusLine busLine = null;
                // When the station or its busLine is null, isActualInfo stays false and every
                // string stays null. The general info views are then shown with null text and the
                // special line views are hidden.
                boolean isActualInfo = false;
                if (busLineStation != null) {
                    // read busLineStation.busLine
                    busLine = busLineStation.getBusLine();
                }


                if (busLine != null) {
                    // read busLine.getIs_Actual_infor()
                    isActualInfo = busLine.getIs_Actual_infor();
                    // read busLine.getSpecialTimeAndPrice()
                    specialTimeAndPrice = busLine.getSpecialTimeAndPrice();
                    // read busLine.getLineName()
                    lineName = busLine.getLineName();
                    // read busLine.getTimeAndPrice()
                    timeAndPrice = busLine.getTimeAndPrice();
                    // read busLine.getEndStation()
                    endStation = busLine.getEndStation();
                }

                if((dirtyFlags & 0x10800L) != 0) {
                    if(isActualInfo) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                // read isActualInfo ? View.GONE : View.VISIBLE
                busLineInfoVisibility = ((isActualInfo) ? View.GONE : View.VISIBLE);
                // read isActualInfo ? View.VISIBLE : View.GONE
                specialLineVisibility = ((isActualInfo) ? View.VISIBLE : View.GONE);
            }

            // updateRegistration runs even when the field is null, so slot 0 stops following a
            // replaced station's field and follows the current one, or nothing. Without this,
            // edits to the old field would keep marking bit 0x1 and edits to the new one would go
            // unseen.
            ObservableField<String> busLineStationStationDescription = null;
            // read busLineStation.getStationDescription()
            if (busLineStation != null) {
                busLineStationStationDescription = busLineStation.getStationDescription();
            }
            updateRegistration(0, busLineStationStationDescription);

            // read busLineStation.stationDescription.get()
            if (busLineStationStationDescription != null) {
                busLineStationStationDescriptionGet = busLineStationStationDescription.get();
            }
        }
        // The listener is only touched for a non-null container. With a null container the local
        // stays null, and the block under the same mask below installs null listeners.
        if ((dirtyFlags & 0x11000L) != 0) {
            if (container != null) {
                if (containerOnClickListener == null) {
                    containerOnClickListener = new OnClickListenerImpl();
                }
                containerOnClickListenerImplSetValueContainer = containerOnClickListener.setValue(container);
            }
        }
        // isRealDescriptionTime3 under 0x14000: true shows mboundView26 and hides rlBusTime2.
        if ((dirtyFlags & 0x14000L) != 0) {
                boolean isRealDescriptionTime3Value = ViewDataBinding.safeUnbox(isRealDescriptionTime3);
                if ((dirtyFlags & 0x14000L) != 0) {
                    if (isRealDescriptionTime3Value) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // read isRealDescriptionTime3 ? View.VISIBLE : View.GONE
                mboundView26Visibility = ((isRealDescriptionTime3Value) ? View.VISIBLE : View.GONE);
                // read isRealDescriptionTime3 ? View.GONE : View.VISIBLE
                rlBusTime2Visibility = ((isRealDescriptionTime3Value) ? View.GONE : View.VISIBLE);
        }
        // isRealDescriptionTime under 0x18000: true shows mboundView12 and hides rlBusTime.
        if ((dirtyFlags & 0x18000L) != 0) {
                boolean isRealDescriptionTimeValue = ViewDataBinding.safeUnbox(isRealDescriptionTime);
                if ((dirtyFlags & 0x18000L) != 0) {
                    if (isRealDescriptionTimeValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // read isRealDescriptionTime ? View.GONE : View.VISIBLE
                rlBusTimeVisibility = ((isRealDescriptionTimeValue) ? View.GONE : View.VISIBLE);
                // read isRealDescriptionTime ? View.VISIBLE : View.GONE
                mboundView12Visibility = ((isRealDescriptionTimeValue) ? View.VISIBLE : View.GONE);
        }

        // realDescriptionTime feeds two views, so both change together.
        if ((dirtyFlags & 0x10100L) != 0) {

                BindingAdapterUtil.htmlText(this.daozhan, realDescriptionTime);
                BindingAdapterUtil.htmlText(this.timeBus, realDescriptionTime);
        }
        // Same pattern as the first time string: realDescriptionTime2 goes to both daozhan2 and
        // timeBus2 whenever bit 0x20 or full refresh is set.
        if ((dirtyFlags & 0x10020L) != 0) {

                BindingAdapterUtil.htmlText(this.daozhan2, realDescriptionTime2);
                BindingAdapterUtil.htmlText(this.timeBus2, realDescriptionTime2);
        }
        // All eight clickable views share the one listener that forwards to container.onClick, so
        // the activity tells them apart by the view it receives.
        if ((dirtyFlags & 0x11000L) != 0) {

            this.ivPayCode.setOnClickListener(containerOnClickListenerImplSetValueContainer);
            this.ivReverse.setOnClickListener(containerOnClickListenerImplSetValueContainer);
            this.llAdd.setOnClickListener(containerOnClickListenerImplSetValueContainer);
            this.llFav.setOnClickListener(containerOnClickListenerImplSetValueContainer);
            this.llIconArea.setOnClickListener(containerOnClickListenerImplSetValueContainer);
            this.llMap.setOnClickListener(containerOnClickListenerImplSetValueContainer);
            this.llRefresh.setOnClickListener(containerOnClickListenerImplSetValueContainer);
            this.tvMoreBtn.setOnClickListener(containerOnClickListenerImplSetValueContainer);
        }
        // Uses the locals computed in the 0x10800 branch above. That branch runs under the same
        // mask, so these writes never see the zero defaults, which would otherwise mean VISIBLE
        // and null text.
        if ((dirtyFlags & 0x10800L) != 0) {

                this.mboundView10.setVisibility(busLineInfoVisibility);
                TextViewBindingAdapter.setText(this.mboundView3, endStation);
                this.mboundView33.setVisibility(busLineInfoVisibility);
                this.mboundView4.setVisibility(busLineInfoVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, timeAndPrice);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, specialTimeAndPrice);
                this.specialLine1.setVisibility(specialLineVisibility);
                this.specialLine2.setVisibility(specialLineVisibility);
                this.specialLine3.setVisibility(specialLineVisibility);
                TextViewBindingAdapter.setText(this.tvLineName, lineName);
        }
        // Both views of each pair are written in the same block, so they always switch together
        // and one of the two is always visible.
        if ((dirtyFlags & 0x10080L) != 0) {

                this.mboundView11.setVisibility(mboundView11Visibility);
                this.rlNoBus.setVisibility(rlNoBusVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

                this.mboundView12.setVisibility(mboundView12Visibility);
                this.rlBusTime.setVisibility(rlBusTimeVisibility);
        }
        // realDescription reaches mboundView16 through BindingAdapterUtil.htmlText, as the other
        // description strings do, rather than through the plain text adapter used for line names.
        if ((dirtyFlags & 0x10004L) != 0) {

                BindingAdapterUtil.htmlText(this.mboundView16, realDescription);
        }
        if ((dirtyFlags & 0x10200L) != 0) {

                this.mboundView18.setVisibility(mboundView18Visibility);
                this.rlNoBus1.setVisibility(rlNoBus1Visibility);
        }
        if ((dirtyFlags & 0x10400L) != 0) {

                this.mboundView19.setVisibility(mboundView19Visibility);
                this.rlBusTime1.setVisibility(rlBusTime1Visibility);
        }
        if ((dirtyFlags & 0x10002L) != 0) {

                BindingAdapterUtil.htmlText(this.mboundView23, realDescription2);
        }
        if ((dirtyFlags & 0x10010L) != 0) {

                this.mboundView25.setVisibility(mboundView25Visibility);
                this.rlNoBus2.setVisibility(rlNoBus2Visibility);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

                this.mboundView26.setVisibility(mboundView26Visibility);
                this.rlBusTime2.setVisibility(rlBusTime2Visibility);
        }
        // realDescription3 under 0x12000 goes to mboundView30.
        if ((dirtyFlags & 0x12000L) != 0) {

                BindingAdapterUtil.htmlText(this.mboundView30, realDescription3);
        }
        // realDescriptionTime3 under 0x10008 feeds daozhan3 and timeBus3 together.
        if ((dirtyFlags & 0x10008L) != 0) {

                BindingAdapterUtil.htmlText(this.daozhan3, realDescriptionTime3);
                BindingAdapterUtil.htmlText(this.timeBus3, realDescriptionTime3);
        }
        // Rewritten on a station change, a description-only change or a full refresh. The text
        // stays null when either the station or its description field is null.
        if ((dirtyFlags & 0x10801L) != 0) {

                TextViewBindingAdapter.setText(this.tvStationDesc, busLineStationStationDescriptionGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced each time a new container is
         * bound.
         */
        private com.priritro.zsgj.module.bus.activity.RealDisplayActivity value;
        /**
         * Returns null for a null activity, so a caller that installs the result removes the click
         * listener instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.activity.RealDisplayActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        /**
         * Passes the clicked view straight to the activity's onClick, which decides what each of
         * the eight views does.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
