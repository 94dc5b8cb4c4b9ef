/*
 * Concrete binding for the bus_fragment_real layout. It locates views into a 12-slot array, passes
 * them to the parent, and wires clicks on the search row to the container fragment. setContainer
 * sets dirty bit 0x1, notifies property 1 and requests a rebind. executeBindings later tests bits
 * 0x1 and 0x2; if either is set, it wraps a non-null container in a reused OnClickListenerImpl and
 * installs it on llSearch. A null container yields a null listener, which clears the click
 * handler.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.fragment.BusRealFragment;

public class BusFragmentRealBindingImpl extends BusFragmentRealBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 (the root RelativeLayout) and 1 (llSearch) have no entry here because
        // mapBindings finds them by their binding tags. The ids fill slots 2 to 11, giving the
        // array size of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl1, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.rg_real, 4);
        sViewsWithIds.put(R.id.rb_real_history, 5);
        sViewsWithIds.put(R.id.rb_real_fav, 6);
        sViewsWithIds.put(R.id.rb_real_near, 7);
        sViewsWithIds.put(R.id.ll_no_data, 8);
        sViewsWithIds.put(R.id.ll_no_data_img, 9);
        sViewsWithIds.put(R.id.ll_no_data_text, 10);
        sViewsWithIds.put(R.id.lv_content, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One listener instance is created lazily and kept across rebinds; only its target fragment is
     * replaced.
     */
    private OnClickListenerImpl mContainerGlobalClickAndroidViewViewOnClickListener;
    /**
     * All bits set, so hasPendingBindings reports true until the first executeBindings clears the
     * word.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public BusFragmentRealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BusFragmentRealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the binding tags on llSearch and the root once they are mapped. The root is then
        // tagged with this binding.
        this.llSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the id of the "container" variable
        if (1 == variableId) {
            setContainer((BusRealFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable BusRealFragment Container) {
        this.mContainer = Container;
        synchronized(this) {
            // Bit 0x1 marks the container as changed. executeBindings tests the mask 0x3, so
            // either this bit or the full-refresh bit 0x2 causes the listener to be reapplied.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1, the container, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.fragment.BusRealFragment container = mContainer;
        OnClickListenerImpl containerGlobalClickAndroidViewViewOnClickListener = null;

        // Example: on a fresh binding, invalidateAll leaves 0x2 and setContainer adds 0x1, giving
        // 0x3. Since 0x3 & 0x3 is nonzero, the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the container is null, setValue is skipped and the local listener stays null.
            if (container != null) {
                // read container::globalClick
                containerGlobalClickAndroidViewViewOnClickListener = (((mContainerGlobalClickAndroidViewViewOnClickListener == null) ? (mContainerGlobalClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContainerGlobalClickAndroidViewViewOnClickListener).setValue(container));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier handler, so clearing the container turns off clicks
            // on the search row.
            this.llSearch.setOnClickListener(containerGlobalClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * setValue stores the target and returns this for a non-null fragment, or null otherwise. This
     * lets the caller install a listener only when there is a fragment to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BusRealFragment value;
        public OnClickListenerImpl setValue(BusRealFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's globalClick. It dereferences value
            // without a check.
            this.value.globalClick(arg0);
        }
    }
}
