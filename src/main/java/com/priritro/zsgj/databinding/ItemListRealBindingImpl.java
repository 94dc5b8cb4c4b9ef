/*
 * Binds one bus-line list row: it copies the line name, start and end stations and nearby station
 * name from a LineStationMap into four text views, shows or hides the delete icon from the
 * adapter's canBeDelete flag, and sends clicks on the row body and the delete icon to the item
 * event handler. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The adapter's ObservableBoolean is observed as local field 0, so flipping it sets bit
 * 0x1 through onFieldChange without any setter call.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.module.bus.adapter.BusRealAdapter;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.fragment.BusRealFragment;

public class ItemListRealBindingImpl extends ItemListRealBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl showDetailListener;
    private OnClickListenerImpl1 deleteItemListener;

    public ItemListRealBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 7-slot array. The private constructor
        // reads slots 0 to 6 from that array, with slot 0 being the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemListRealBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single canBeDelete
        // registration at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags were used to locate the bound views during mapping; clearing them leaves the views
        // free of those markers.
        this.ivDeleteFav.setTag(null);
        this.linearLayout1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndStation.setTag(null);
        this.tvLineName.setTag(null);
        this.tvNearbyStation.setTag(null);
        this.tvStartStation.setTag(null);
        // Ties this binding to the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every listener, visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-invalid bit, and every mask tested in executeBindings (0x12,
                // 0x15, 0x18) includes it, so each block runs on the next pass. It assigns rather
                // than ORs, replacing the all-ones initial value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from an observed field change, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26, 16 and 15 are the variable ids for eventHandler, adapter and dataBean. Any other id
        // returns false and changes nothing.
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

    @Override
    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 feeds only the listener block (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.priritro.zsgj.module.bus.adapter.BusRealAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read canBeDelete from the new adapter and move the
            // observation to it (mask 0x15).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.LineStationMap DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x8 feeds only the text block (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the canBeDelete registration made by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeAdapterCanBeDelete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterCanBeDelete(android.databinding.ObservableBoolean AdapterCanBeDelete, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean.set reports. Returning true
        // tells the base class a rebind is needed.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusRealFragment.ItemEventHandler eventHandler = this.mEventHandler;
        BusRealAdapter adapter = this.mAdapter;
        LineStationMap dataBean = this.mDataBean;
        android.view.View.OnClickListener eventHandlerShowDetail = null;
        android.view.View.OnClickListener eventHandlerDeleteItem = null;
        ObservableBoolean adapterCanBeDelete = null;
        boolean adapterCanBeDeleteGet = false;
        int adapterCanBeDeleteVisibility = 0;
        java.lang.String dataBeanBusStationStationName = null;
        java.lang.String nearbyStationText = null;
        java.lang.String dataBeanBusLineEndStation = null;
        java.lang.String dataBeanBusLineLineName = null;
        java.lang.String dataBeanBusLineStartStation = null;
        TxBusStation dataBeanBusStation = null;
        BusLine dataBeanBusLine = null;

        // One listener instance of each kind is created lazily and reused across rebinds; setValue
        // only swaps the handler. With a null handler both listeners stay null, which clears the
        // click listeners below.
        if ((dirtyFlags & 0x12L) != 0) {

                if (eventHandler != null) {
                    // read EventHandler::showDetail
                    eventHandlerShowDetail = (((showDetailListener == null) ? (showDetailListener = new OnClickListenerImpl()) : showDetailListener).setValue(eventHandler));
                    // read EventHandler::deleteItem
                    eventHandlerDeleteItem = (((deleteItemListener == null) ? (deleteItemListener = new OnClickListenerImpl1()) : deleteItemListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (adapter != null) {
                    // read adapter.canBeDelete
                    adapterCanBeDelete = adapter.getCanBeDelete();
                }
                // Registering on every adapter change moves the observer to the current flag.
                // Passing null when there is no adapter drops the old observation.
                updateRegistration(0, adapterCanBeDelete);

                if (adapterCanBeDelete != null) {
                    adapterCanBeDeleteGet = adapterCanBeDelete.get();
                }

                // Bits 0x40 and 0x20 are ORed only into the local copy, recording which branch of
                // the visibility choice was taken.
                if((dirtyFlags & 0x15L) != 0) {
                        // adapterCanBeDelete?
                    if(adapterCanBeDeleteGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // the delete icon stays invisible unless the adapter is in delete mode
                adapterCanBeDeleteVisibility = adapterCanBeDeleteGet ? View.VISIBLE : View.INVISIBLE;
        }
        // For example, a dataBean whose station is named "Central" yields "[Central]" for the
        // nearby-station text.
        if ((dirtyFlags & 0x18L) != 0) {

                if (dataBean != null) {
                    // read dataBean.busStation
                    dataBeanBusStation = dataBean.getBusStation();
                    // read dataBean.busLine
                    dataBeanBusLine = dataBean.getBusLine();
                }


                if (dataBeanBusStation != null) {
                    // read dataBean.busStation.stationName
                    dataBeanBusStationStationName = dataBeanBusStation.getStationName();
                }
                // read ["["+dataBean.busStation.stationName+"]"]
                nearbyStationText = ("["+dataBeanBusStationStationName)+("]");

                // With no busLine, the three line strings stay null and the matching text views
                // receive null text.
                if (dataBeanBusLine != null) {
                    // read dataBean.busLine.endStation
                    dataBeanBusLineEndStation = dataBeanBusLine.getEndStation();
                    // read dataBean.busLine.lineName
                    dataBeanBusLineLineName = dataBeanBusLine.getLineName();
                    // read dataBean.busLine.startStation
                    dataBeanBusLineStartStation = dataBeanBusLine.getStartStation();
                }
        }
        // Click listeners are written only when the handler changed or everything was invalidated.
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivDeleteFav.setOnClickListener(eventHandlerDeleteItem);
            this.linearLayout1.setOnClickListener(eventHandlerShowDetail);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift
            // when delete mode toggles.
            this.ivDeleteFav.setVisibility(adapterCanBeDeleteVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndStation, dataBeanBusLineEndStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineName, dataBeanBusLineLineName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNearbyStation, nearbyStationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartStation, dataBeanBusLineStartStation);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value;
        public OnClickListenerImpl1 setValue(com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value) {
            this.value = value;
            // Returns null for a null handler, so the view receives no listener. onClick therefore
            // only runs on an instance holding a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        { this.value.deleteItem(arg0); }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.fragment.BusRealFragment.ItemEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        { this.value.showDetail(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
