/*
 * Binds one favourite-line list row to three inputs. A LineStationMap supplies the line and
 * station names for four text views, and its temporaryChange value shows or hides a marker icon.
 * An ItemEventHandler supplies showDetail and deleteItem for clicks on the row body and on the
 * delete icon. A BusRealAdapter supplies the canBeDelete ObservableBoolean that shows or hides
 * that icon. Setters set a bit in mDirtyFlags and request a rebind, and the adapter's flag is also
 * watched, so toggling it rebinds every row with no setter call; executeBindings takes and clears
 * the bits under lock and reruns only the blocks whose mask matches.
 */
package com.priritro.zsgj.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FavItemListRealBindingImpl extends FavItemListRealBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views: every view in this row is found through its
        // layout tag, into eight slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mEventHandlerShowDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerDeleteItemAndroidViewViewOnClickListener;

    public FavItemListRealBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight entries; slot 0 is the root RelativeLayout and slots 1 to 7
        // are the views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavItemListRealBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is declared: slot 0 holds the adapter's canBeDelete once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivDeleteFav.setTag(null);
        this.ivTemporaryChange.setTag(null);
        this.linearLayout1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndStation.setTag(null);
        this.tvLineName.setTag(null);
        this.tvNearbyStation.setTag(null);
        this.tvStartStation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the 0x12, 0x15 and 0x18 masks, so the first pass after
                // construction fills every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 26, 16 and 15 route to the three setters; anything else changes nothing and returns
        // false.
        if (26 == variableId) {
            setEventHandler((com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler) variable);
        }
        else if (16 == variableId) {
            setAdapter((com.priritro.zsgj.module.bus.adapter.BusRealAdapter) variable);
        }
        else if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.bean.LineStationMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 matches only the 0x12 mask, so a new handler rewires the two click listeners
            // and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.priritro.zsgj.module.bus.adapter.BusRealAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 matches the 0x15 mask, so a new adapter makes canBeDelete be read again and
            // moves the registration to the new adapter's flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.LineStationMap DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x8 matches only the 0x18 mask, which refreshes the four texts and the marker
            // icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one ever registered, by updateRegistration in executeBindings,
        // so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterCanBeDelete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterCanBeDelete(android.databinding.ObservableBoolean AdapterCanBeDelete, int fieldId) {
        // Only a change reported with field id 0 marks the flag; returning true tells the base
        // class that a rebind is needed.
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
        // Because copying and clearing happen under the lock, bits set during this pass, by a
        // setter or by a canBeDelete change, trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener eventHandlerShowDetailAndroidViewViewOnClickListener = null;
        com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler eventHandler = mEventHandler;
        com.priritro.zsgj.module.bus.adapter.BusRealAdapter adapter = mAdapter;
        android.databinding.ObservableBoolean adapterCanBeDelete = null;
        boolean adapterCanBeDeleteGet = false;
        int adapterCanBeDeleteViewVISIBLEViewINVISIBLE = 0;
        com.priritro.zsgj.module.bus.bean.LineStationMap dataBean = mDataBean;
        android.view.View.OnClickListener eventHandlerDeleteItemAndroidViewViewOnClickListener = null;
        com.priritro.zsgj.module.bus.bean.BusLine dataBeanBusLine = null;
        java.lang.String dataBeanBusStationStationName = null;
        java.lang.String dataBeanBusLineLineName = null;
        int dataBeanBusLineTemporaryChangeViewVISIBLEViewINVISIBLE = 0;
        com.priritro.zsgj.module.bus.bean.TxBusStation dataBeanBusStation = null;
        int dataBeanBusLineTemporaryChange = 0;
        java.lang.String dataBeanBusLineEndStation = null;
        java.lang.String dataBeanBusLineStartStation = null;
        java.lang.String dataBeanBusStationStationNamePrefix = null;
        java.lang.String dataBeanBusStationStationNameNearbyStation = null;

        // Example: a bare setEventHandler leaves 0x2. Since 0x2 & 0x12 is nonzero while the 0x15
        // and 0x18 tests fail, only the listeners are rebuilt.
        if ((dirtyFlags & 0x12L) != 0) {



                // With no handler, both listener locals stay null, and the two views below lose
                // their click listeners.
                if (eventHandler != null) {
                    // read eventHandler::showDetail
                    eventHandlerShowDetailAndroidViewViewOnClickListener = (((mEventHandlerShowDetailAndroidViewViewOnClickListener == null) ? (mEventHandlerShowDetailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerShowDetailAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read eventHandler::deleteItem
                    eventHandlerDeleteItemAndroidViewViewOnClickListener = (((mEventHandlerDeleteItemAndroidViewViewOnClickListener == null) ? (mEventHandlerDeleteItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerDeleteItemAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // Example: when canBeDelete switches to true, the flags hold 0x1. Since 0x1 & 0x15 is
        // nonzero, the value is read again and the delete icon becomes VISIBLE, while the other
        // blocks are skipped.
        if ((dirtyFlags & 0x15L) != 0) {


                if (adapter != null) {
                    // read adapter.canBeDelete
                    adapterCanBeDelete = adapter.getCanBeDelete();
                }
                // This runs even when the adapter or its flag is null, so watching moves from any
                // earlier ObservableBoolean to the current one, or stops altogether.
                updateRegistration(0, adapterCanBeDelete);


                // A missing adapter or flag counts as false, which keeps the delete icon
                // INVISIBLE, still taking its space in the row.
                if (adapterCanBeDelete != null) {
                    // read adapter.canBeDelete.get()
                    adapterCanBeDeleteGet = adapterCanBeDelete.get();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(adapterCanBeDeleteGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read adapter.canBeDelete.get() ? View.VISIBLE : View.INVISIBLE
                adapterCanBeDeleteViewVISIBLEViewINVISIBLE = ((adapterCanBeDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null bean, station or line leaves the matching locals at null or 0, so the
                // texts receive null and the marker stays INVISIBLE.
                if (dataBean != null) {
                    // read dataBean.busStation
                    dataBeanBusStation = dataBean.getBusStation();
                    // read dataBean.busLine
                    dataBeanBusLine = dataBean.getBusLine();
                }


                // The station name is wrapped in brackets further down, so a name of Park becomes
                // [Park]; with no station, Java string concatenation yields [null].
                if (dataBeanBusStation != null) {
                    // read dataBean.busStation.stationName
                    dataBeanBusStationStationName = dataBeanBusStation.getStationName();
                }
                // temporaryChange is compared with exactly 1; 0, which is also the value when
                // busLine is null, or any other number hides the marker.
                if (dataBeanBusLine != null) {
                    // read dataBean.busLine.temporaryChange
                    dataBeanBusLineTemporaryChange = dataBeanBusLine.getTemporaryChange();
                    // read dataBean.busLine.endStation
                    dataBeanBusLineEndStation = dataBeanBusLine.getEndStation();
                    // read dataBean.busLine.lineName
                    dataBeanBusLineLineName = dataBeanBusLine.getLineName();
                    // read dataBean.busLine.startStation
                    dataBeanBusLineStartStation = dataBeanBusLine.getStartStation();
                }


                // read "[" + dataBean.busStation.stationName
                dataBeanBusStationStationNamePrefix = ("[" + (dataBeanBusStationStationName));
                // read dataBean.busLine.temporaryChange == 1
                boolean dataBeanBusLineTemporaryChangeEq1 = (dataBeanBusLineTemporaryChange) == (1);
                if((dirtyFlags & 0x18L) != 0) {
                    if(dataBeanBusLineTemporaryChangeEq1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read "[" + dataBean.busStation.stationName + "]"
                dataBeanBusStationStationNameNearbyStation = (dataBeanBusStationStationNamePrefix) + ("]");
                // read dataBean.busLine.temporaryChange == 1 ? View.VISIBLE : View.INVISIBLE
                dataBeanBusLineTemporaryChangeViewVISIBLEViewINVISIBLE = ((dataBeanBusLineTemporaryChangeEq1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // All writes to views come after all reads and use the same masks as the blocks that
        // computed their values.
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivDeleteFav.setOnClickListener(eventHandlerDeleteItemAndroidViewViewOnClickListener);
            this.linearLayout1.setOnClickListener(eventHandlerShowDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.ivDeleteFav.setVisibility(adapterCanBeDeleteViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivTemporaryChange.setVisibility(dataBeanBusLineTemporaryChangeViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndStation, dataBeanBusLineEndStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineName, dataBeanBusLineLineName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNearbyStation, dataBeanBusStationStationNameNearbyStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartStation, dataBeanBusLineStartStation);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // showDetail receives the clicked row body view as its only argument.
            this.value.showDetail(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value;
        public OnClickListenerImpl1 setValue(com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // deleteItem receives the clicked delete icon as its only argument.
            this.value.deleteItem(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter.canBeDelete
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): adapter
        flag 3 (0x8L): dataBean
        flag 4 (0x10L): null
        flag 5 (0x20L): adapter.canBeDelete.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): adapter.canBeDelete.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): dataBean.busLine.temporaryChange == 1 ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): dataBean.busLine.temporaryChange == 1 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
