/*
 * Binds a transfer-search layout to two inputs: a TransferBean, whose start and end names fill the
 * two text fields, and a BusTransferFragment, whose methods become the click handlers. Each setter
 * stores its variable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object's lock and refreshes only the views whose mask
 * matches. invalidateAll sets a single bit that every mask includes, so the constructor's call
 * makes the first pass fill all views. Clicks go through three small listener classes, each
 * forwarding the clicked view to one fragment method.
 */
package com.priritro.zsgj.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

public class BusFragmentTransferBindingImpl extends BusFragmentTransferBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts. The three views below carry no binding
        // expressions, so they are found by id rather than by tag and land in slots 7 to 9 of the
        // ten-slot bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_show_history, 7);
        sViewsWithIds.put(R.id.iv_delete_all, 8);
        sViewsWithIds.put(R.id.lv_fav_transit, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mContainerExchangePointAndroidViewViewOnClickListener;
    /**
     * Listener instances are made lazily on the first bind that has a container and are reused
     * afterwards; only the fragment they forward to is replaced.
     */
    private OnClickListenerImpl1 mContainerOnClickSearchTransferAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContainerSelectPointAndroidViewViewOnClickListener;

    public BusFragmentTransferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns ten views, indexed by the slot numbers the
        // private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusFragmentTransferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so neither variable is watched for internal
        // changes, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ListView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Views found through their layout tags have those tags cleared once they are held in
        // fields.
        this.btnSearch.setTag(null);
        this.etEnd.setTag(null);
        this.etStart.setTag(null);
        this.ivSelectEnd.setTag(null);
        this.ivSelectStart.setTag(null);
        this.ivTransferExchange.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending variable bits, and 0x4 alone is
                // enough because it is part of both the 0x5 and the 0x6 masks in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 15 and 1 are accepted; any other id changes nothing and returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.bean.TransferBean) variable);
        }
        else if (1 == variableId) {
            setContainer((com.priritro.zsgj.module.bus.fragment.BusTransferFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.TransferBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so a new bean rewrites the two text fields but
            // leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.fragment.BusTransferFragment Container) {
        this.mContainer = Container;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new fragment rebinds the listeners without
            // touching the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step; a setter running during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBeanStartName = null;
        com.priritro.zsgj.module.bus.bean.TransferBean dataBean = mDataBean;
        java.lang.String dataBeanEndName = null;
        com.priritro.zsgj.module.bus.fragment.BusTransferFragment container = mContainer;
        android.view.View.OnClickListener containerExchangePointAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener containerOnClickSearchTransferAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener containerSelectPointAndroidViewViewOnClickListener = null;

        // Example: after a bare setDataBean, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero, the
        // names are read here, while 0x1 & 0x6 is zero, so the listener block is skipped. A null
        // bean leaves both names null, and null is what the fields are then given.
        if ((dirtyFlags & 0x5L) != 0) {



                if (dataBean != null) {
                    // read dataBean.startName
                    dataBeanStartName = dataBean.getStartName();
                    // read dataBean.endName
                    dataBeanEndName = dataBean.getEndName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Each setValue stores the fragment and returns the listener itself, so the three
                // locals are non-null only when this branch runs.
                if (container != null) {
                    // read container::exchangePoint
                    containerExchangePointAndroidViewViewOnClickListener = (((mContainerExchangePointAndroidViewViewOnClickListener == null) ? (mContainerExchangePointAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContainerExchangePointAndroidViewViewOnClickListener).setValue(container));
                    // read container::onClickSearchTransfer
                    containerOnClickSearchTransferAndroidViewViewOnClickListener = (((mContainerOnClickSearchTransferAndroidViewViewOnClickListener == null) ? (mContainerOnClickSearchTransferAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContainerOnClickSearchTransferAndroidViewViewOnClickListener).setValue(container));
                    // read container::selectPoint
                    containerSelectPointAndroidViewViewOnClickListener = (((mContainerSelectPointAndroidViewViewOnClickListener == null) ? (mContainerSelectPointAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContainerSelectPointAndroidViewViewOnClickListener).setValue(container));
                }

                // without a container the listeners are cleared
                this.btnSearch.setOnClickListener(containerOnClickSearchTransferAndroidViewViewOnClickListener);
                // Four views share one selectPoint listener; the clicked view, which is passed on,
                // is the only thing that tells them apart.
                this.etEnd.setOnClickListener(containerSelectPointAndroidViewViewOnClickListener);
                this.etStart.setOnClickListener(containerSelectPointAndroidViewViewOnClickListener);
                this.ivSelectEnd.setOnClickListener(containerSelectPointAndroidViewViewOnClickListener);
                this.ivSelectStart.setOnClickListener(containerSelectPointAndroidViewViewOnClickListener);
                this.ivTransferExchange.setOnClickListener(containerExchangePointAndroidViewViewOnClickListener);
        }
        // Text is written after the listeners in the same pass, under the same 0x5 test as the
        // read above.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEnd, dataBeanEndName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etStart, dataBeanStartName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusTransferFragment value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.fragment.BusTransferFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the result be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the fragment from the last setValue call that returned this listener.
            this.value.exchangePoint(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusTransferFragment value;
        public OnClickListenerImpl1 setValue(com.priritro.zsgj.module.bus.fragment.BusTransferFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchTransfer(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.fragment.BusTransferFragment value;
        public OnClickListenerImpl2 setValue(com.priritro.zsgj.module.bus.fragment.BusTransferFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPoint(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): container
        flag 2 (0x4L): null
    flag mapping end*/
}
