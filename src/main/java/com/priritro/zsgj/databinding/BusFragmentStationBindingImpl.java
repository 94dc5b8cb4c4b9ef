/*
 * Turns a BusStationFragment container into listeners on the station tab. A click on the search
 * text calls doSearch, and a checked change in the radio group calls onTabChanged. setContainer
 * stores the fragment and sets flag 0x1. executeBindings then points two cached listener objects
 * at it and installs them, or installs null when there is no container. The listener objects are
 * created once and reused across passes; only their target changes.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priritro.zsgj.R;

/**
 * Binds the station tab: the search entry calls container.doSearch and a tab change calls
 * container.onTabChanged.
 */
public class BusFragmentStationBindingImpl extends BusFragmentStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id. Slots 1 and 2, the search text and the radio group, carry
        // the listeners and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.rb_station_history, 3);
        sViewsWithIds.put(R.id.rb_station_near, 4);
        sViewsWithIds.put(R.id.lv_content, 5);
        sViewsWithIds.put(R.id.ll_collection_no_data, 6);
        sViewsWithIds.put(R.id.ll_collection_no_data_img, 7);
        sViewsWithIds.put(R.id.ll_collection_no_data_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContainerDoSearchAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are created lazily in executeBindings. They are then
     * kept for the life of the binding, so a new container only updates their target.
     */
    private OnCheckedChangeListenerImpl mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    public BusFragmentStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BusFragmentStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ListView) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgStation.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces the first pass. With no container yet, that pass installs null
                // listeners.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setContainer((com.priritro.zsgj.module.bus.fragment.BusStationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.fragment.BusStationFragment Container) {
        this.mContainer = Container;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a container set right after construction is handled
            // by the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.fragment.BusStationFragment container = mContainer;
        OnClickListenerImpl containerDoSearchAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl containerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setContainer(null) sets flag 0x1, and the pass skips this block. Both
                // locals stay null, so the search text and the radio group end up with no
                // listener.
                if (container != null) {
                    // read container::doSearch
                    containerDoSearchAndroidViewViewOnClickListener = (((mContainerDoSearchAndroidViewViewOnClickListener == null) ? (mContainerDoSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContainerDoSearchAndroidViewViewOnClickListener).setValue(container));
                    // read container::onTabChanged
                    containerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(container));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null inverse listener installs only the tab-change listener, with no
            // two-way binding of the checked id.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgStation, containerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (android.databinding.InverseBindingListener)null);
            this.tvSearch.setOnClickListener(containerDoSearchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusStationFragment value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.fragment.BusStationFragment value) {
            this.value = value;
            // Returning null for a null target lets executeBindings install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the container from the latest pass that had
            // one.
            this.value.doSearch(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.priritro.zsgj.module.bus.fragment.BusStationFragment value;
        public OnCheckedChangeListenerImpl setValue(com.priritro.zsgj.module.bus.fragment.BusStationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and the newly checked id straight through to the container.
            this.value.onTabChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
