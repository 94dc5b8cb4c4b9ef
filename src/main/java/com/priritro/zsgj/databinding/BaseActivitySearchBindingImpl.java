/*
 * Connects the base_activity_search layout to its holder without binding any value into it. The
 * constructor looks up three views by id, stores them in the parent and requests a first pass.
 * setContainer only stores the activity and sets flag 0x1. executeBindings clears the flags and
 * writes nothing, so the flags only serve hasPendingBindings and the rebind scheduling.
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
 * Holds the line search screen. The container variable is only held; SearchLineActivity wires the
 * views itself.
 */
public class BaseActivitySearchBindingImpl extends BaseActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the four-slot bindings array. Slot 0 is the root LinearLayout,
        // which the constructor reads separately.
        sViewsWithIds.put(R.id.et_search_input, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.lv_search_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not slot order: the list in slot 3 is passed before the search
        // text in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Id 1 routes to setContainer; any other id returns false and leaves the holder untouched.
        if (1 == variableId) {
            setContainer((com.priritro.zsgj.module.bus.search.SearchLineActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.search.SearchLineActivity Container) {
        this.mContainer = Container;
        // The OR keeps a pending 0x2, so both requests are served by one pass.
        synchronized(this) {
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
            // The flags are cleared even though nothing is bound, so hasPendingBindings returns
            // false after every pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
