/*
 * Binds one station row layout to an ElectronicStationBean, a NewBusStationExpendAdapter and a
 * BusStationExpendHandler. Each setter and each observable change sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose mask they touch: station name and line text from the bean, the child row's visibility from
 * the bean's showingChild flag, and the delete icon's visibility and click listener from the
 * adapter and the handler. The two ObservableBooleans are watched through updateRegistration, so
 * later changes to them come back through onFieldChange.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.module.bus.adapter.NewBusStationExpendAdapter;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

public class NewItemStationFragmentBindingImpl extends NewItemStationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Row whose visibility follows dataBean.showingChild: INVISIBLE when it is true, otherwise
     * VISIBLE.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Shows dataBean.wayLineDescription.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Delete icon: it gets its click listener from the event handler and its visibility from
     * adapter.canBeDelete.
     */
    @NonNull
    private final ImageView mboundView4;
    // OnClickListeners for single frequency
    private OnClickListenerImpl onClickDeleteListener;
    // OnDirtyFlagSet
    private long mDirtyFlags = -1;

    /**
     * mapBindings gathers the layout's 5 tagged views into an array in tag order; there are no
     * included layouts and no id-only views.
     */
    public NewItemStationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewItemStationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding watches (local ids 0 and 1 in
        // onFieldChange); bindings[1] becomes tvStationName.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvStationName.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    /**
     * 0x20 is the full-rebind bit, and every mask tested in executeBindings includes it, so this
     * forces every view to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Each id here is the one the matching setter passes to notifyPropertyChanged; an unknown
        // id returns false and changes nothing.
        if (26 == variableId) {
            setEventHandler((BusStationExpendHandler) variable);
        }
        else if (16 == variableId) {
            setAdapter((NewBusStationExpendAdapter) variable);
        }
        else if (15 == variableId) {
            setDataBean((ElectronicStationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable BusStationExpendHandler EventHandler) {
        // Same pattern in all three setters: store the value, set its dirty bit under the lock
        // (0x4 handler, 0x8 adapter, 0x10 bean), notify listeners of the variable, then schedule
        // executeBindings.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable NewBusStationExpendAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable ElectronicStationBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for dataBean.showingChild and 1
        // for adapter.canBeDelete.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBeanShowingChild((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAdapterCanBeDelete((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBeanShowingChild(ObservableBoolean DataBeanShowingChild, int fieldId) {
        // ObservableBoolean reports field id 0 when its value is set; returning true tells the
        // base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapterCanBeDelete(ObservableBoolean AdapterCanBeDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDeleteInt0VISIBLEAndroidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDeleteInt0GONE = 0;
        BusStationExpendHandler eventHandler = mEventHandler;
        boolean androidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDelete = false;
        NewBusStationExpendAdapter adapter = mAdapter;
        ObservableBoolean adapterCanBeDelete = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataBeanShowingChildInt8String0x31InvisibleIntViewVISIBLE = 0;
        String dataBeanStationName = null;
        String dataBeanWayLineDescription = null;
        ElectronicStationBean dataBean = mDataBean;
        ObservableBoolean dataBeanShowingChild = null;
        boolean dataBeanShowingChildGetValueVarBooleanAndroidxDatabindingViewDataBindingSafeUnboxValueBooleanTrueFalse = false;
        OnClickListenerImpl eventHandlerOnClickDelete = null;

        // 0x24 means the handler changed or there is a full rebind; a null handler leaves the
        // listener null, which clears the icon's click action.
        if ((dirtyFlags & 0x24L) != 0) {
            if (eventHandler != null) {
                // read eventHandler::onClickDelete
                if (onClickDeleteListener == null) {
                    // One listener object is created lazily and reused; setValue only swaps the
                    // handler it forwards to.
                    onClickDeleteListener = new OnClickListenerImpl();
                }
                eventHandlerOnClickDelete = onClickDeleteListener.setValue(eventHandler);
            }
        }
        // 0x2a covers the canBeDelete value changing (0x2), a new adapter (0x8) or a full rebind.
        // For example, setAdapter alone sets 0x8, so only the icon's visibility is refreshed and
        // its listener is left alone.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (adapter != null) {
                    // read adapter.canBeDelete
                    adapterCanBeDelete = adapter.getCanBeDelete();
                }
                // Moves the watch on local field 1 to the current adapter's flag; when it is null
                // the old watch is dropped and the icon falls back to GONE.
                updateRegistration(1, adapterCanBeDelete);

                if (adapterCanBeDelete != null) {
                    // read adapter.canBeDelete.get()
                    androidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDelete = adapterCanBeDelete.get();
                }
            if((dirtyFlags & 0x2aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDelete) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read safeUnbox(adapter.canBeDelete.get())? VISIBLE : GONE
                androidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDeleteInt0VISIBLEAndroidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDeleteInt0GONE = ((androidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDelete) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x31 covers showingChild changing (0x1), a new bean (0x10) or a full rebind.
        if ((dirtyFlags & 0x31L) != 0) {

                if (dataBean != null) {
                    // read dataBean.showingChild
                    dataBeanShowingChild = dataBean.getShowingChild();
                }
                // Watches the bean's current showingChild flag, so toggling it later calls
                // onChangeDataBeanShowingChild.
                updateRegistration(0, dataBeanShowingChild);

                if (dataBeanShowingChild != null) {
                    // read dataBean.showingChild.get()
                    dataBeanShowingChildGetValueVarBooleanAndroidxDatabindingViewDataBindingSafeUnboxValueBooleanTrueFalse = dataBeanShowingChild.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(dataBeanShowingChildGetValueVarBooleanAndroidxDatabindingViewDataBindingSafeUnboxValueBooleanTrueFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read safeUnbox(dataBean.showingChild.get())? INVISIBLE : VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxDataBeanShowingChildInt8String0x31InvisibleIntViewVISIBLE = ((dataBeanShowingChildGetValueVarBooleanAndroidxDatabindingViewDataBindingSafeUnboxValueBooleanTrueFalse) ? (View.INVISIBLE) : (View.VISIBLE));

                // The text is read only for a new bean or a full rebind; toggling showingChild
                // (0x1 alone) refreshes visibility but leaves the text views untouched.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (dataBean != null) {
                            // read dataBean.stationName
                            dataBeanStationName = dataBean.getStationName();
                            // read dataBean.wayLineDescription
                            dataBeanWayLineDescription = dataBean.getWayLineDescription();
                        }
                }
        }
        // View writes follow the same masks as the reads above, so a view is written only when its
        // inputs were recomputed.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataBeanShowingChildInt8String0x31InvisibleIntViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dataBeanWayLineDescription);
            TextViewBindingAdapter.setText(this.tvStationName, dataBeanStationName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView4.setOnClickListener(eventHandlerOnClickDelete);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDeleteInt0VISIBLEAndroidxDatabindingViewDataBindingSafeUnboxMAdapterCanBeDeleteInt0GONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BusStationExpendHandler value;
        /**
         * Returning null for a null handler lets executeBindings install no click listener instead
         * of one with no target.
         */
        public OnClickListenerImpl setValue(BusStationExpendHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Only reached while this object is installed, and it is installed only after setValue
            // has returned it for a non-null handler.
            this.value.onClickDelete(view);
        }
    }
}
