/*
 * Binds the bus_activity_transit_route_result layout to a TransitRouteDetailActivity. It finds the
 * layout's views, then wires the ivReverse click and the rgTransferPolicy check-change listener to
 * that activity. Because it observes no fields, mDirtyFlags uses just two bits: 0x1 for a
 * container change and 0x2 for invalidate-all. setContainer and invalidateAll set a bit and
 * request a rebind. executeBindings clears the bits under the lock, and when either bit is set it
 * repoints the two cached listener adapters at the current activity and installs them.
 */
package com.priritro.zsgj.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

public class BusActivityTransitRouteResultBindingImpl extends BusActivityTransitRouteResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers in the bindings array for views found by id; e.g. R.id.lv_transit lands in
        // slot 9 and becomes lvTransit, while slots 0 to 2 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.tv_main_title, 4);
        sViewsWithIds.put(R.id.iv_return, 5);
        sViewsWithIds.put(R.id.rb_transfer_fast, 6);
        sViewsWithIds.put(R.id.rb_transfer_less_transfer, 7);
        sViewsWithIds.put(R.id.rb_transfer_less_walk, 8);
        sViewsWithIds.put(R.id.lv_transit, 9);
    }
    /**
     * Two adapters cached across passes and repointed by setValue, so swapping the container
     * allocates no new listeners.
     */
    private OnCheckedChangeListenerImpl mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl mContainerReverseAndroidViewViewOnClickListener;

    public BusActivityTransitRouteResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, covering indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusActivityTransitRouteResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the three tagged views.
        this.flConter.setTag(null);
        this.ivReverse.setTag(null);
        this.rgTransferPolicy.setTag(null);
        setRootTag(root);
        // Queues a first pass that installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so every binding runs.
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
        // Id 1 is the container variable; any other id is left unset and reported with false.
        if (1 == variableId) {
            setContainer((com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity Container) {
        this.mContainer = Container;
        synchronized(this) {
            // 0x1 also falls in the 0x3 mask, so a new container reinstalls both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock lets a concurrent setContainer leave its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity container = mContainer;
        android.widget.RadioGroup.OnCheckedChangeListener containerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.view.View.OnClickListener containerReverseAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null container both listeners stay null, so the pass removes the click
                // handler and the check-change listener.
                if (container != null) {
                    // read (container::onTabChanged)
                    containerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mContainerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(container));
                    // read (container::reverse)
                    containerReverseAndroidViewViewOnClickListener = (((mContainerReverseAndroidViewViewOnClickListener == null) ? (mContainerReverseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContainerReverseAndroidViewViewOnClickListener).setValue(container));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivReverse.setOnClickListener(containerReverseAndroidViewViewOnClickListener);
            // RadioGroupBindingAdapter.setListeners installs the check-change listener; the null
            // InverseBindingListener means the checked id is not bound two-way.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgTransferPolicy, containerOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity value) {
            this.value = value;
            // A null activity yields a null listener, which clears the handler rather than
            // installing one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's reverse method.
            this.value.reverse(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity value;
        public OnCheckedChangeListenerImpl setValue(com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue: no activity means no listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and the id of the newly checked button to onTabChanged.
            this.value.onTabChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
