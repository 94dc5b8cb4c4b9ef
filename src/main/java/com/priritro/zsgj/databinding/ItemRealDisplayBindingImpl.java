/*
 * Binds one list row's views to a TxStationReal bean and a RealDisplayAdapterHandler. The two
 * setters store their value, set a dirty bit under the object lock and ask for a rebind: 0x1 for
 * the handler, 0x2 for the bean. invalidateAll sets 0x4, which both masks below include.
 * executeBindings takes and clears the bits in one locked step and reads each bean value once into
 * a local. It turns the flags and the real-time count into View visibility constants, then writes
 * text, selection and visibility when 0x2 or 0x4 is set, and click listeners when 0x1 or 0x4 is
 * set.
 */
package com.priritro.zsgj.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

/**
 * The named view fields and the mDataBean and mEventHandler fields come from
 * ItemRealDisplayBinding, which receives the views through the super call; the unnamed views are
 * kept privately here.
 */
public class ItemRealDisplayBindingImpl extends ItemRealDisplayBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 of the bindings array is found by the view id instead of by tag; it is passed to
        // the super class as the sixth view, and nothing in this class writes a value to it.
        sViewsWithIds.put(R.id.iv_temporary_change, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no public field: the root at slot 0 and the views at slots 12, 15, 16 and
     * 8, used for visibility, the alias text and one click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private OnClickListenerImpl mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first need in executeBindings and reused after that, so a
     * new handler only changes the target they forward to.
     */
    private OnClickListenerImpl1 mEventHandlerOnClickContainerAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerOnClickConvenientAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills an 18-slot array, indices 0 to 17, which the private
     * constructor then casts slot by slot.
     */
    public ItemRealDisplayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 means no observable fields are watched, which matches onFieldChange
     * always returning false. The slot order in the super call must follow the super constructor's
     * parameter order; several arguments share a type, so a swap would still compile.
     */
    private ItemRealDisplayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on each bound view once mapping has found it, so the tags are left free
        // for other use.
        this.ivCar.setTag(null);
        this.ivCoon.setTag(null);
        this.ivCoon1.setTag(null);
        this.ivNode.setTag(null);
        this.ivNode1.setTag(null);
        this.llContainer.setTag(null);
        this.llRealArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBusNo.setTag(null);
        this.tvCount.setTag(null);
        this.tvStationName.setTag(null);
        this.tvStationName1.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up again
        // from that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4 alone. Both masks in executeBindings,
                // 0x5 and 0x6, include 0x4, so this single bit forces the listener pass and the
                // data pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not matched below return false, so the caller can tell the variable is not part of
        // this layout; the value is then ignored.
        boolean variableSet = true;
        // 26: eventHandler, 15: dataBean
        if (26 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id.
            setEventHandler((com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler) variable);
        }
        else if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.bean.TxStationReal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler EventHandler) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 selects only the listener pass, so text and visibility are not rewritten
            // when just the handler changes.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 26 changed, then the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.TxStationReal DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x2 selects only the data pass; the click listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing watched, changes made inside a TxStationReal after it was set are not shown
        // until setDataBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen in one locked step, so a setter called during this pass sets
        // a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals; a change to the fields during this pass is
        // handled by the next pass.
        com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler eventHandler = mEventHandler;
        com.priritro.zsgj.module.bus.bean.TxStationReal dataBean = mDataBean;
        // The locals start as null, false or 0, and those defaults are what get written when the
        // bean, its station or the handler is null.
        android.view.View.OnClickListener eventHandlerOnClickRealAreaAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnClickContainerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnClickConvenientAndroidViewViewOnClickListener = null;
        java.lang.String dataBeanLineName = null;
        boolean dataBeanSelected = false;
        com.priritro.zsgj.module.bus.bean.TxBusStation dataBeanStation = null;
        boolean dataBeanShowBusNo = false;
        boolean dataBeanIsStation = false;
        boolean dataBeanHasAlias = false;
        java.lang.String dataBeanRealTime = null;
        boolean dataBeanTemporaryChange = false;
        int dataBeanRealCount = 0;
        boolean dataBeanConvenient = false;
        int dataBeanStationStationNo = 0;
        java.lang.String dataBeanStationStationName = null;
        java.lang.String dataBeanStationAlias = null;
        java.lang.String stringValueOfDataBeanStationStationNo = null;
        int dataBeanShowBusNoViewVISIBLEViewGONE = 0;
        int dataBeanIsStationViewVISIBLEViewGONE = 0;
        int dataBeanIsStationViewGONEViewVISIBLE = 0;
        int dataBeanHasAliasViewVISIBLEViewGONE = 0;
        int dataBeanTemporaryChangeViewVISIBLEViewGONE = 0;
        int dataBeanTemporaryChangeViewGONEViewVISIBLE = 0;
        boolean dataBeanRealCountInt0 = false;
        boolean dataBeanRealCountInt1 = false;
        int dataBeanConvenientViewVISIBLEViewGONE = 0;
        int dataBeanRealCountInt0ViewINVISIBLEViewVISIBLE = 0;
        int dataBeanRealCountInt1ViewVISIBLEViewGONE = 0;
        int dataBeanRealCountInt1ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // Each listener is created if its field is still null, and setValue hands back the
                // same object now pointing at this handler. With a null handler the three locals
                // stay null, and the setOnClickListener calls at the end remove the click
                // handling.
                if (eventHandler != null) {
                    // read eventHandler::onClickRealArea
                    eventHandlerOnClickRealAreaAndroidViewViewOnClickListener = (((mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onClickContainer
                    eventHandlerOnClickContainerAndroidViewViewOnClickListener = (((mEventHandlerOnClickContainerAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickContainerAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnClickContainerAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::onClickConvenient
                    eventHandlerOnClickConvenientAndroidViewViewOnClickListener = (((mEventHandlerOnClickConvenientAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickConvenientAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventHandlerOnClickConvenientAndroidViewViewOnClickListener).setValue(eventHandler));
            }
        }
        // Data pass, run when the bean changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean every flag stays false and the count stays 0. ivCoon, ivNode,
                // tvStationName and ivCoon1 end up VISIBLE, tvBusNo, ivNode1 and tvStationName1
                // GONE, llRealArea INVISIBLE, and ivNode shows "0".
                if (dataBean != null) {
                    // read dataBean.lineName
                    dataBeanLineName = dataBean.getLineName();
                    // read dataBean.selected
                    dataBeanSelected = dataBean.isSelected();
                    // read dataBean.station
                    dataBeanStation = dataBean.getStation();
                    // read dataBean.showBusNo
                    dataBeanShowBusNo = dataBean.getShowBusNo();
                    // read dataBean.isStation
                    dataBeanIsStation = dataBean.isStation();
                    // read dataBean.hasAlias
                    dataBeanHasAlias = dataBean.hasAlias();
                    // read dataBean.realTime
                    dataBeanRealTime = dataBean.getRealTime();
                    // read dataBean.temporaryChange
                    dataBeanTemporaryChange = dataBean.isTemporaryChange();
                    // read dataBean.realCount
                    dataBeanRealCount = dataBean.getRealCount();
                    // read dataBean.convenient
                    dataBeanConvenient = dataBean.isConvenient();
                }
            // This check and the similar ones below repeat the 0x6 test that already holds here.
            // Each records the branch taken as one bit above 0x4 in the local copy of the flags.
            // The visibility values further down are computed from the booleans themselves.
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataBeanShowBusNo) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataBeanIsStation) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataBeanHasAlias) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataBeanTemporaryChange) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataBeanConvenient) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // A null station leaves the number at 0 and the name and alias null, so ivNode
                // shows "0" and the name and alias views are cleared.
                if (dataBeanStation != null) {
                    // read dataBean.station.stationNo
                    dataBeanStationStationNo = dataBeanStation.getStationNo();
                    // read dataBean.station.stationName
                    dataBeanStationStationName = dataBeanStation.getStationName();
                    // read dataBean.station.alias
                    dataBeanStationAlias = dataBeanStation.getAlias();
                }
                // read dataBean.showBusNo ? View.VISIBLE : View.GONE
                dataBeanShowBusNoViewVISIBLEViewGONE = ((dataBeanShowBusNo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.isStation ? View.VISIBLE : View.GONE
                dataBeanIsStationViewVISIBLEViewGONE = ((dataBeanIsStation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.isStation ? View.GONE : View.VISIBLE
                dataBeanIsStationViewGONEViewVISIBLE = ((dataBeanIsStation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataBean.hasAlias ? View.VISIBLE : View.GONE
                dataBeanHasAliasViewVISIBLEViewGONE = ((dataBeanHasAlias) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.temporaryChange ? View.VISIBLE : View.GONE
                dataBeanTemporaryChangeViewVISIBLEViewGONE = ((dataBeanTemporaryChange) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.temporaryChange ? View.GONE : View.VISIBLE
                dataBeanTemporaryChangeViewGONEViewVISIBLE = ((dataBeanTemporaryChange) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataBean.realCount == 0
                dataBeanRealCountInt0 = (dataBeanRealCount) == (0);
                // read dataBean.realCount > 1
                dataBeanRealCountInt1 = (dataBeanRealCount) > (1);
                // read dataBean.convenient ? View.VISIBLE : View.GONE
                dataBeanConvenientViewVISIBLEViewGONE = ((dataBeanConvenient) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // realCount 0 hides the real-time area with INVISIBLE, which keeps its space in the
            // row; any other value, including a negative one, shows it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataBeanRealCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Above 1 the count text is shown and ivCar is hidden. For 0 or 1 it is the other way
            // round: realCount 3 shows tvCount and hides ivCar, while realCount 1 shows ivCar and
            // hides tvCount.
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataBeanRealCountInt1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read String.valueOf(dataBean.station.stationNo)
                stringValueOfDataBeanStationStationNo = java.lang.String.valueOf(dataBeanStationStationNo);
                // read dataBean.realCount == 0 ? View.INVISIBLE : View.VISIBLE
                dataBeanRealCountInt0ViewINVISIBLEViewVISIBLE = ((dataBeanRealCountInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read dataBean.realCount > 1 ? View.VISIBLE : View.GONE
                dataBeanRealCountInt1ViewVISIBLEViewGONE = ((dataBeanRealCountInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.realCount > 1 ? View.GONE : View.VISIBLE
                dataBeanRealCountInt1ViewGONEViewVISIBLE = ((dataBeanRealCountInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // temporaryChange swaps pairs of views. When true, ivNode1 and tvStationName1 are VISIBLE
        // while ivNode, tvStationName and ivCoon1 are GONE; when false it is reversed. Both name
        // views get the same station name, so only which one is visible changes.
        if ((dirtyFlags & 0x6L) != 0) {

            // ivCar and llContainer always get the same selected state from the bean.
            this.ivCar.setSelected(dataBeanSelected);
            this.ivCar.setVisibility(dataBeanRealCountInt1ViewGONEViewVISIBLE);
            this.ivCoon.setVisibility(dataBeanIsStationViewGONEViewVISIBLE);
            this.ivCoon1.setVisibility(dataBeanTemporaryChangeViewGONEViewVISIBLE);
            // ivNode is a TextView here; it shows the station number converted with
            // String.valueOf.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivNode, stringValueOfDataBeanStationStationNo);
            this.ivNode.setVisibility(dataBeanTemporaryChangeViewGONEViewVISIBLE);
            this.ivNode1.setVisibility(dataBeanTemporaryChangeViewVISIBLEViewGONE);
            this.llContainer.setSelected(dataBeanSelected);
            this.llRealArea.setVisibility(dataBeanRealCountInt0ViewINVISIBLEViewVISIBLE);
            this.mboundView12.setVisibility(dataBeanIsStationViewVISIBLEViewGONE);
            // The alias text is set even when hasAlias is false; the view is then GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dataBeanStationAlias);
            this.mboundView15.setVisibility(dataBeanHasAliasViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(dataBeanConvenientViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(dataBeanIsStationViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusNo, dataBeanLineName);
            this.tvBusNo.setVisibility(dataBeanShowBusNoViewVISIBLEViewGONE);
            this.tvCount.setVisibility(dataBeanRealCountInt1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStationName, dataBeanStationStationName);
            this.tvStationName.setVisibility(dataBeanTemporaryChangeViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStationName1, dataBeanStationStationName);
            this.tvStationName1.setVisibility(dataBeanTemporaryChangeViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataBeanRealTime);
        }
        // Listener pass. ivCar and tvCount share the real-area listener, so tapping either calls
        // onClickRealArea.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivCar.setOnClickListener(eventHandlerOnClickRealAreaAndroidViewViewOnClickListener);
            this.llContainer.setOnClickListener(eventHandlerOnClickContainerAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(eventHandlerOnClickConvenientAndroidViewViewOnClickListener);
            this.tvCount.setOnClickListener(eventHandlerOnClickRealAreaAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler to which clicks are forwarded. setValue returns null for a null handler, so a
         * null handler never leads to an attached listener.
         */
        private com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is made here: the object is only attached after setValue received a
            // non-null handler.
            this.value.onClickRealArea(arg0);
        }
    }
    /**
     * Same pattern as the listener above, forwarding clicks to onClickContainer.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value;
        public OnClickListenerImpl1 setValue(com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickContainer(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickConvenient; it is attached only to the view at
     * slot 16.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value;
        public OnClickListenerImpl2 setValue(com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickConvenient(arg0);
        }
    }
}
