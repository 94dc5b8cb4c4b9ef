/*
 * Binds one bus line row. setBusLine and setEventHandler, or setVariable by id, store their input,
 * set a dirty bit and request a rebind. executeBindings later writes the line name, start and end
 * stations and a temporary-change marker into the views, and puts one click listener on the row
 * root. Bit 0x1 stands for the handler, 0x2 for the line and 0x4 for a full refresh, and each pass
 * copies and clears the field under the object's lock before reading inputs.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

public class ItemSingleTextBindingImpl extends ItemSingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 5 to 8; these slot
        // numbers match the casts in the private constructor, for example slot 8 for ivIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_line, 5);
        sViewsWithIds.put(R.id.iv_line_direction, 6);
        sViewsWithIds.put(R.id.ll_r, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mEventHandlerShowLineInfoAndroidViewViewOnClickListener;

    public ItemSingleTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 through 8, the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSingleTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the views written in executeBindings and on the root container; the
        // views found by id are left as they are.
        this.ivEndStation.setTag(null);
        this.ivStartStation.setTag(null);
        this.ivTemporaryChange.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSingleText.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view and set the row listener even if no variable
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough, since it lies inside both masks checked in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; an object of the wrong type for a known id
        // fails at the cast.
        if (26 == variableId) {
            setEventHandler((com.priritro.zsgj.module.bus.search.SearchLineActivity.ItemClickHandler) variable);
        }
        else if (6 == variableId) {
            setBusLine((com.priritro.zsgj.module.bus.bean.BusLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.search.SearchLineActivity.ItemClickHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setBusLine(@Nullable com.priritro.zsgj.module.bus.bean.BusLine BusLine) {
        // A null line is allowed; the next pass then clears all three texts and hides the marker.
        this.mBusLine = BusLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, the row updates only when a setter or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter racing with this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String busLineLineName = null;
        com.priritro.zsgj.module.bus.search.SearchLineActivity.ItemClickHandler eventHandler = mEventHandler;
        android.view.View.OnClickListener eventHandlerShowLineInfoAndroidViewView = null;
        com.priritro.zsgj.module.bus.bean.BusLine busLine = mBusLine;
        java.lang.String busLineStartStation = null;
        java.lang.String busLineEndStation = null;
        int busLineTemporaryChange = 0;
        boolean busLineTemporaryChange1 = false;
        int busLineTemporaryChange1ViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null handler leaves the listener local null, so the row root loses its click
            // listener, while the cached listener object is kept for later passes.
            if ((eventHandler) != (null)) {


                if (mEventHandlerShowLineInfoAndroidViewViewOnClickListener == null) {
                    mEventHandlerShowLineInfoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventHandlerShowLineInfoAndroidViewView = mEventHandlerShowLineInfoAndroidViewViewOnClickListener.setValue(eventHandler);
            }
        }
        // When busLine is null, the texts stay null and temporaryChange stays 0, which hides the
        // marker below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (busLine != null) {
                    // read busLine.endStation
                    busLineEndStation = busLine.getEndStation();
                    // read busLine.temporaryChange
                    busLineTemporaryChange = busLine.getTemporaryChange();
                    // read busLine.startStation
                    busLineStartStation = busLine.getStartStation();
                    // read busLine.lineName
                    busLineLineName = busLine.getLineName();
                }


                // read busLine.temporaryChange == 1
                busLineTemporaryChange1 = ((busLineTemporaryChange) == (1));
            // Only the exact value 1 shows ivTemporaryChange: 1 gives VISIBLE, while 0, 2 or -1
            // give INVISIBLE, so the icon keeps its space either way.
            if((dirtyFlags & 0x6L) != 0) {
                if(busLineTemporaryChange1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read busLine.temporaryChange == 1 ? VISIBLE : INVISIBLE
                busLineTemporaryChange1ViewVISIBLEViewINVISIBLE = ((busLineTemporaryChange1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The whole row, not a child view, receives the click and passes it on to
            // showLineInfo.
            this.mboundView0.setOnClickListener(eventHandlerShowLineInfoAndroidViewView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivEndStation, busLineEndStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivStartStation, busLineStartStation);
            this.ivTemporaryChange.setVisibility(busLineTemporaryChange1ViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingleText, busLineLineName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards clicks to showLineInfo of the stored handler; setValue returns null for a null
     * handler, so no listener without a handler is installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.search.SearchLineActivity.ItemClickHandler value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.search.SearchLineActivity.ItemClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null when this runs, because the listener is attached only after
            // setValue received a non-null handler.
            this.value.showLineInfo(arg0);
        }
    }
}
