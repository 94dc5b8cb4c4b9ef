/*
 * Binds one row of a real-time station list. It holds the row's views and takes a
 * RealDisplayActivity.RealDisplayAdapterHandler and a TxStationReal, either through
 * setEventHandler and setDataBean or through setVariable by id, then copies their values onto the
 * views when executeBindings runs. Each setter stores its value, sets a bit in mDirtyFlags under
 * the object's lock and asks for a rebind: 0x1 for the handler, 0x2 for the bean and 0x4 for a
 * full refresh. executeBindings takes and clears those bits, then refreshes only the views tied to
 * the changed input. Clicks go through three small nested listener classes that forward to the
 * handler and are reused across passes.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

public class ItemRealDisplayCopyBindingImpl extends ItemRealDisplayCopyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id instead; iv_temporary_change lands in
        // slot 16 of the bindings array, which the private constructor passes as the fifth view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_temporary_change, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // variables
    private OnClickListenerImpl mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener;
    /**
     * These listener fields, with the one declared just above, are created on the first pass that
     * sees a non-null handler and then reused, with setValue swapping in the current handler each
     * time.
     */
    private OnClickListenerImpl1 mEventHandlerOnClickContainerAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerOnClickConvenientAndroidViewViewOnClickListener;

    public ItemRealDisplayCopyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers slots 0 through 16, the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemRealDisplayCopyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the ItemRealDisplayCopyBinding constructor by position, so the order
        // of these casts must follow its parameter order; the 0 is the count of observed local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are cleared once mapping is done; setRootTag then ties this
        // binding to the root view.
        this.ivCar.setTag(null);
        this.ivCoon.setTag(null);
        this.ivNode.setTag(null);
        this.ivNode1.setTag(null);
        this.llContainer.setTag(null);
        this.llRealArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBusNo.setTag(null);
        this.tvCount.setTag(null);
        this.tvStationName.setTag(null);
        this.tvStationName1.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings pass writes every view and
        // listener, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 lies inside both the 0x5 and
                // 0x6 masks in executeBindings and so forces both sections to run; during
                // construction it also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, the full-refresh bit included, so this stays true until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two ids below are accepted; any other id returns false and changes nothing, and
        // a value of the wrong type for a known id fails with ClassCastException at the cast.
        if (26 == variableId) {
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
        // The field is written before the dirty bit, so the next pass reads the new handler; a
        // null handler is allowed and makes the next pass remove the three click listeners.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches for this variable.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.TxStationReal DataBean) {
        // A null bean is accepted; the next pass then puts every view into the default state
        // described in executeBindings.
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing inside the bean is observed, so the views refresh only
        // through the setters or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Handler and bean are read once into locals, so the whole pass works from one pair even
        // if a setter replaces a field midway.
        com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler eventHandler = mEventHandler;
        int dataBeanRealCount = 0;
        boolean dataBeanIsTemporaryChange = false;
        android.view.View.OnClickListener eventHandlerOnClickRealAreaAndroidViewView = null;
        java.lang.String dataBeanRealTime = null;
        java.lang.String dataBeanStationStationName = null;
        android.view.View.OnClickListener eventHandlerOnClickContainerAndroidViewView = null;
        java.lang.String dataBeanLineName = null;
        boolean dataBeanSelected = false;
        int dataBeanStationNo = 0;
        boolean dataBeanShowBusNo = false;
        boolean eventHandlerJavaLangObjectNull = false;
        boolean dataBeanHasAlias = false;
        android.view.View.OnClickListener eventHandlerOnClickConvenientAndroidViewView = null;
        java.lang.String dataBeanStationAlias = null;
        com.priritro.zsgj.module.bus.bean.TxStationReal dataBean = mDataBean;
        java.lang.String dataBeanRealDescription = null;
        boolean dataBeanIsStation = false;
        int dataBeanShowBusNoViewVISIBLEViewINVISIBLE = 0;
        int dataBeanIsStationViewVISIBLEViewGONE = 0;
        int dataBeanIsStationViewGONEViewVISIBLE = 0;
        int dataBeanAliasTextViewVISIBLEViewGONE = 0;
        int dataBeanIsTemporaryChangeViewVISIBLEViewGONE = 0;
        int dataBeanIsTemporaryChangeViewGONEViewVISIBLE = 0;
        int dataBeanIsTemporaryChangeAndroidColorTransparentColorColorWhite = 0;
        boolean dataBeanRealCount0 = false;
        boolean dataBeanRealCountDataBeanRealCount1 = false;
        int dataBeanIsConvenientViewVISIBLEViewGONE = 0;
        java.lang.String dataBeanStationNoJavaLangString = null;
        int dataBeanRealCount0ViewINVISIBLEViewVISIBLE = 0;
        int dataBeanRealCountDataBeanRealCount1ViewVISIBLEViewINVISIBLE = 0;
        boolean dataBeanIsConvenient = false;

        // Runs when the handler changed (0x1) or on a full refresh (0x4); with a null handler the
        // three listener locals stay null and the views below get null, which removes their click
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {



                // read eventHandler
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);


            if (eventHandlerJavaLangObjectNull) {


                if (mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener == null) {
                    mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null handler, which the guard
                // above ensures, so the local receives the cached object.
                eventHandlerOnClickRealAreaAndroidViewView = mEventHandlerOnClickRealAreaAndroidViewViewOnClickListener.setValue(eventHandler);


                if (mEventHandlerOnClickContainerAndroidViewViewOnClickListener == null) {
                    mEventHandlerOnClickContainerAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                eventHandlerOnClickContainerAndroidViewView = mEventHandlerOnClickContainerAndroidViewViewOnClickListener.setValue(eventHandler);


                if (mEventHandlerOnClickConvenientAndroidViewViewOnClickListener == null) {
                    mEventHandlerOnClickConvenientAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                eventHandlerOnClickConvenientAndroidViewView = mEventHandlerOnClickConvenientAndroidViewViewOnClickListener.setValue(eventHandler);
            }
        }
        // Runs when the bean changed (0x2) or on a full refresh; if the bean is null every local
        // keeps its default of null text, false flags and a count and station number of 0, giving
        // for example tvBusNo INVISIBLE, ivCoon VISIBLE and llRealArea INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dataBean != null) {
                    // read dataBean.lineName
                    dataBeanLineName = dataBean.getLineName();
                    // read dataBean.isSelected()
                    dataBeanSelected = dataBean.isSelected();
                    // read dataBean.realDescription
                    dataBeanRealDescription = dataBean.getRealDescription();
                    // read dataBean.station
                    dataBeanStationStationName = null;
                    // The station fields are reset before getStation is read, so a bean whose
                    // station is null shows a null name and alias and a station number of 0,
                    // rendered as the text "0".
                    dataBeanStationNo = 0;
                    dataBeanStationAlias = null;
                    com.priritro.zsgj.module.bus.bean.TxBusStation dataBeanStation = dataBean.getStation();
                    // read dataBean.showBusNo
                    dataBeanShowBusNo = dataBean.getShowBusNo();
                    // read dataBean.isStation
                    dataBeanIsStation = dataBean.isStation();
                    // read dataBean.hasAlias
                    dataBeanHasAlias = dataBean.hasAlias();
                    // read dataBean.realTime
                    dataBeanRealTime = dataBean.getRealTime();
                    // read dataBean.isTemporaryChange
                    dataBeanIsTemporaryChange = dataBean.isTemporaryChange();
                    // read dataBean.realCount
                    dataBeanRealCount = dataBean.getRealCount();
                    // read dataBean.isConvenient
                    dataBeanIsConvenient = dataBean.isConvenient();


                    if (dataBeanStation != null) {
                        // read dataBean.station.stationName
                        dataBeanStationStationName = dataBeanStation.getStationName();
                        // read dataBean.station.stationNo
                        dataBeanStationNo = dataBeanStation.getStationNo();
                        // read dataBean.station.alias
                        dataBeanStationAlias = dataBeanStation.getAlias();
                    }
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanShowBusNo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanIsStation) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanHasAlias) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanIsTemporaryChange) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanIsConvenient) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read dataBean.showBusNo ? View.VISIBLE : View.INVISIBLE
                dataBeanShowBusNoViewVISIBLEViewINVISIBLE = ((dataBeanShowBusNo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read dataBean.isStation ? View.VISIBLE : View.GONE
                dataBeanIsStationViewVISIBLEViewGONE = ((dataBeanIsStation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.isStation ? View.GONE : View.VISIBLE
                dataBeanIsStationViewGONEViewVISIBLE = ((dataBeanIsStation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataBean.hasAlias ? View.VISIBLE : View.GONE
                dataBeanAliasTextViewVISIBLEViewGONE = ((dataBeanHasAlias) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.isTemporaryChange ? View.VISIBLE : View.GONE
                dataBeanIsTemporaryChangeViewVISIBLEViewGONE = ((dataBeanIsTemporaryChange) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataBean.isTemporaryChange ? View.GONE : View.VISIBLE
                dataBeanIsTemporaryChangeViewGONEViewVISIBLE = ((dataBeanIsTemporaryChange) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataBean.isTemporaryChange ? @android:color/transparent : @color/color_white
                dataBeanIsTemporaryChangeAndroidColorTransparentColorColorWhite = ((dataBeanIsTemporaryChange) ? (getColorFromResource(ivNode, android.R.color.transparent)) : (getColorFromResource(ivNode, R.color.color_white)));
                // read (dataBean.realCount == 0)
                dataBeanRealCount0 = ((dataBeanRealCount) == (0));
                // read (dataBean.realCount > 1)
                dataBeanRealCountDataBeanRealCount1 = ((dataBeanRealCount) > (1));
                // read (dataBean.isConvenient) ? (View.VISIBLE) : (View.GONE)
                dataBeanIsConvenientViewVISIBLEViewGONE = ((dataBeanIsConvenient) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanRealCount0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataBeanRealCountDataBeanRealCount1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read String.valueOf(dataBean.station.stationNo)
                dataBeanStationNoJavaLangString = java.lang.String.valueOf(dataBeanStationNo);
                // read (dataBean.realCount == 0) ? (View.INVISIBLE) : (View.VISIBLE)
                dataBeanRealCount0ViewINVISIBLEViewVISIBLE = ((dataBeanRealCount0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read (dataBean.realCount > 1) ? (View.VISIBLE) : (View.INVISIBLE)
                dataBeanRealCountDataBeanRealCount1ViewVISIBLEViewINVISIBLE = ((dataBeanRealCountDataBeanRealCount1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Listeners are set only in this 0x5 section, so a bean change never touches them.
            this.ivCar.setOnClickListener(eventHandlerOnClickRealAreaAndroidViewView);
            this.llContainer.setOnClickListener(eventHandlerOnClickContainerAndroidViewView);
            this.mboundView15.setOnClickListener(eventHandlerOnClickConvenientAndroidViewView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same selected flag drives both ivCar and llContainer.
            this.ivCar.setSelected(dataBeanSelected);
            // ivCoon shows only for non-stations, while mboundView11 and mboundView8 show only for
            // stations, so the two states never appear together.
            this.ivCoon.setVisibility(dataBeanIsStationViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivNode, dataBeanStationNoJavaLangString);
            // Text is transparent during a temporary change and white otherwise, with both colors
            // resolved from resources through ivNode; in the temporary case the next call also
            // sets ivNode GONE.
            this.ivNode.setTextColor(dataBeanIsTemporaryChangeAndroidColorTransparentColorColorWhite);
            this.ivNode.setVisibility(dataBeanIsTemporaryChangeViewGONEViewVISIBLE);
            this.ivNode1.setVisibility(dataBeanIsTemporaryChangeViewVISIBLEViewGONE);
            this.llContainer.setSelected(dataBeanSelected);
            // realCount drives two views: llRealArea hides only at exactly 0, and tvCount shows
            // only above 1. For example, 0 gives INVISIBLE and INVISIBLE, 1 gives VISIBLE and
            // INVISIBLE, 3 gives VISIBLE and VISIBLE, and -1 gives VISIBLE and INVISIBLE.
            this.llRealArea.setVisibility(dataBeanRealCount0ViewINVISIBLEViewVISIBLE);
            this.mboundView11.setVisibility(dataBeanIsStationViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataBeanStationAlias);
            // The alias view's visibility follows the bean's hasAlias result, not whether
            // station.alias is null.
            this.mboundView14.setVisibility(dataBeanAliasTextViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(dataBeanIsConvenientViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(dataBeanIsStationViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusNo, dataBeanLineName);
            // INVISIBLE rather than GONE keeps the line name's space in the layout when showBusNo
            // is false.
            this.tvBusNo.setVisibility(dataBeanShowBusNoViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataBeanRealDescription);
            this.tvCount.setVisibility(dataBeanRealCountDataBeanRealCount1ViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStationName, dataBeanStationStationName);
            // tvStationName and tvStationName1 get the same text and opposite visibilities from
            // isTemporaryChange, as ivNode and ivNode1 do, so exactly one of each pair shows.
            this.tvStationName.setVisibility(dataBeanIsTemporaryChangeViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStationName1, dataBeanStationStationName);
            this.tvStationName1.setVisibility(dataBeanIsTemporaryChangeViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataBeanRealTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards a click to onClickRealArea of the stored handler; setValue returns null for a null
     * handler, so the view gets no listener rather than one with no handler behind it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.activity.RealDisplayActivity.RealDisplayAdapterHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this instance is attached to a view only after
            // setValue returned it for a non-null handler.
            this.value.onClickRealArea(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onClickContainer; executeBindings installs it on llContainer.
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
     * Same pattern, forwarding to onClickConvenient; executeBindings installs it on mboundView15,
     * which is visible only when the bean reports isConvenient.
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
