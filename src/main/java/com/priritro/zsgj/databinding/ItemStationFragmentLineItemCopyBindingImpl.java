/*
 * Fills one item_station_fragment_line_item_copy row from a DoubleLine bean and forwards its
 * clicks to a BusStationChildExpendHandler. The setters and setVariable store the variable, set a
 * bit in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under
 * the object lock and refreshes only the views the bits cover. The bean's realDescription
 * ObservableField is watched through local slot 0, so a value change marks 0x1 and updates
 * textView3 alone. Two listener objects are built on first need and afterwards only re-pointed at
 * the current handler.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Concrete binding that owns the dirty bits, the non-public views and the rebind logic. The
 * variables and the three public views are inherited from ItemStationFragmentLineItemCopyBinding.
 */
public class ItemStationFragmentLineItemCopyBindingImpl extends ItemStationFragmentLineItemCopyBinding  {

    /**
     * Both tables are null because the layout has no included binding layouts and no id-only
     * views; mapBindings finds each view by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row container that gets the show-real-detail click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the bean's line name.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the station alias, and is INVISIBLE when the bean has no alias.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the next station name.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // cached click listeners
        private OnClickListenerImpl mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener;
        /**
         * Both listeners are created once and kept. Later rebinds only change the handler inside
         * them, so the views keep the same listener instances.
         */
        private OnClickListenerImpl1 mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener;

    /**
     * mapBindings gathers eight tagged views, indexes 0 to 7, for the private constructor.
     */
    public ItemStationFragmentLineItemCopyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Declares one observed local field, the realDescription slot. The superclass views come from
     * array slots 6 (ivChange), 4 (ivTemporaryChange) and 7 (textView3).
     */
    private ItemStationFragmentLineItemCopyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Nulls the tags used to locate the views, so the views no longer carry binding markers.
        this.ivChange.setTag(null);
        this.ivTemporaryChange.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView3.setTag(null);
        // Attaches this binding to the root view, then starts the first full bind only after every
        // view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of all three masks tested in executeBindings (0xd, 0xc, 0xa), so a full
     * refresh of texts, visibilities and listeners follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings takes the bits.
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
     * Id 26 sets the handler and id 15 sets the bean. Other ids return false and change nothing. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setEventHandler((com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler) variable);
        }
        else if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.bean.electronic.DoubleLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls only inside mask 0xa, so a new handler rewires the two listeners without
     * rereading the bean.
     */
    @Override
    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside 0xc and 0xd, so the next pass rereads all bean properties, re-registers
     * the realDescription observer and reapplies texts and visibilities; listeners are untouched.
     */
    @Override
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.electronic.DoubleLine DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable, so any other slot returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBeanRealDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notice an ObservableField sends on set, marks bit 0x1. That
     * bit passes mask 0xd but not 0xc, so just textView3 is refreshed.
     */
    private boolean onChangeDataBeanRealDescription(android.databinding.ObservableField<java.lang.String> DataBeanRealDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example pass: a setDataBean call leaves bits 0x4. Since 0x4 & 0xc is non-zero, the bean
     * texts and visibilities are rebuilt. 0x4 & 0xd also rebuilds the description, while 0x4 & 0xa
     * is 0, so the listeners are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together means a setter that runs mid-pass leaves new bits
        // for a following pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBeanLineName = null;
        boolean dataBeanCanChangeDirection = false;
        boolean dataBeanHasTemporaryChange = false;
        java.lang.String dataBeanStationAlias = null;
        int ivChangeViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataBeanNextStationName = null;
        int dataBeanStationAliasViewVISIBLEViewINVISIBLE = 0;
        boolean dataBeanHasStationAlias = false;
        int ivTemporaryChangeViewVISIBLEViewINVISIBLE = 0;
        com.priritro.zsgj.module.bus.bean.electronic.DoubleLine dataBean = mDataBean;
        android.databinding.ObservableField<java.lang.String> dataBeanRealDescription = null;
        java.lang.String dataBeanRealDescriptionJavaLangStringGet = null;
        com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler eventHandler = mEventHandler;
        OnClickListenerImpl eventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // A null bean skips every read. All flags stay false and all texts stay null, so
                // ivChange, ivTemporaryChange and the alias text all end up INVISIBLE.
                if (dataBean != null) {
                    // read dataBean.canChangeDirection
                    dataBeanCanChangeDirection = dataBean.canChangeDirection();
                    // read dataBean.lineName
                    dataBeanLineName = dataBean.getLineName();
                    // read dataBean.hasTemporaryChange
                    dataBeanHasTemporaryChange = dataBean.hasTemporaryChange();
                    // read dataBean.stationAlias
                    dataBeanStationAlias = dataBean.getStationAlias();
                    // read dataBean.nextStationName
                    dataBeanNextStationName = dataBean.getNextStationName();
                    // read dataBean.hasStationAlias
                    dataBeanHasStationAlias = dataBean.hasStationAlias();
                }
            // A false canChangeDirection hides ivChange with INVISIBLE, so the icon keeps its
            // space and its click listener stays attached.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataBeanCanChangeDirection) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // hasTemporaryChange shows or hides ivTemporaryChange in the same way, with INVISIBLE
            // rather than GONE.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataBeanHasTemporaryChange) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // hasStationAlias controls only the alias view's visibility; its text is set from
            // getStationAlias either way.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataBeanHasStationAlias) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read dataBeanCanChangeDirection ? View.VISIBLE : View.INVISIBLE
                    ivChangeViewVISIBLEViewINVISIBLE = ((dataBeanCanChangeDirection) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read dataBeanHasTemporaryChange ? View.VISIBLE : View.INVISIBLE
                    ivTemporaryChangeViewVISIBLEViewINVISIBLE = ((dataBeanHasTemporaryChange) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read dataBeanHasStationAlias ? View.VISIBLE : View.INVISIBLE
                    dataBeanStationAliasViewVISIBLEViewINVISIBLE = ((dataBeanHasStationAlias) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Also reached when only bit 0x1 is set, because the field must be fetched from the
            // bean before its value can be read.
            if (dataBean != null) {
                // read dataBean.realDescription
                dataBeanRealDescription = dataBean.getRealDescription();
            }
            // Re-points the slot-0 observer at the current field and drops any earlier one. A null
            // field leaves nothing observed.
            updateRegistration(0, dataBeanRealDescription);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With no handler both locals stay null, so the later setOnClickListener calls
                // clear any earlier listeners.
                if (eventHandler != null) {
                    // read (eventHandler)::onClickChangeDirection
                    eventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener = (((mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read (eventHandler)::onClickShowRealDetail
                    eventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener = (((mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // Null bean or null field leaves the description text null.
                if (dataBeanRealDescription != null) {
                    // read dataBean.realDescription.get()
                    dataBeanRealDescriptionJavaLangStringGet = dataBeanRealDescription.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // ivChange forwards to onClickChangeDirection and the mboundView1 container forwards
            // to onClickShowRealDetail.
            this.ivChange.setOnClickListener(eventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(eventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivChange.setVisibility(ivChangeViewVISIBLEViewINVISIBLE);
            this.ivTemporaryChange.setVisibility(ivTemporaryChangeViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBeanLineName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanStationAlias);
            this.mboundView3.setVisibility(dataBeanStationAliasViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanNextStationName);
        }
        // Runs for a bean change, a full rebind, or a realDescription value change alone.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, dataBeanRealDescriptionJavaLangStringGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are forwarded to; it is updated on every rebind that has a handler.
         */
        private com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand the result to
            // setOnClickListener as "no listener".
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onClickChangeDirection on the stored handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeDirection(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickShowRealDetail and is installed on the mboundView1 container.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value;
        public OnClickListenerImpl1 setValue(com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShowRealDetail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean.realDescription
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): dataBean
        flag 3 (0x8L): null
        flag 4 (0x10L): dataBean.hasStationAlias ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): dataBean.hasStationAlias ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): dataBean.hasTemporaryChange ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): dataBean.hasTemporaryChange ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): dataBean.canChangeDirection ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): dataBean.canChangeDirection ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
