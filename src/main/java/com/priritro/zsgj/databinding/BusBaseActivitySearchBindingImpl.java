/*
 * Concrete binding for the search layout. mapBindings finds each view through an id-to-slot table
 * and fills an array, and the private constructor hands those slots to the parent as typed views.
 * Pending work is tracked in a dirty-flag word. setContainer only stores the field without setting
 * any flag, and executeBindings only clears the flags. As a result, changing the container never
 * changes any view, and the flags serve only hasPendingBindings and the rebind that invalidateAll
 * schedules.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

public class BusBaseActivitySearchBindingImpl extends BusBaseActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor. Slot 0 is the root
        // FrameLayout, which is found without an id entry, and slots 1 to 15 follow this table, so
        // 16 is the array size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fa, 1);
        sViewsWithIds.put(R.id.et_search_input, 2);
        sViewsWithIds.put(R.id.iv_search_clear, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.ll_my_location, 5);
        sViewsWithIds.put(R.id.ll_map_location, 6);
        sViewsWithIds.put(R.id.ll_user_address, 7);
        sViewsWithIds.put(R.id.ll_address_updata, 8);
        sViewsWithIds.put(R.id.tv_home_address, 9);
        sViewsWithIds.put(R.id.tv_work_address, 10);
        sViewsWithIds.put(R.id.lv_address_history, 11);
        sViewsWithIds.put(R.id.rl_dele_bg, 12);
        sViewsWithIds.put(R.id.iv_dele, 13);
        sViewsWithIds.put(R.id.lv_seach_history, 14);
        sViewsWithIds.put(R.id.lv_search_content, 15);
    }
    /**
     * Starts with all bits set, so work is pending from the moment the object exists. The
     * constructor's invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public BusBaseActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-slot array indexed by the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BusBaseActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (support.widget.rowview.NoScrollListView) bindings[11]
            , (support.widget.rowview.NoScrollListView) bindings[14]
            , (support.widget.rowview.NoScrollListView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Removes the layout marker tag from the root view after mapping. setRootTag then records
        // this binding on the root, so later bind calls can find it.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x2 is the bit this class uses to
                // request a full refresh.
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
            // The cast is unchecked, so passing an object that is not a SearchLineActivity for id
            // 1 throws ClassCastException.
            setContainer((SearchLineActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable SearchLineActivity Container) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // are not touched.
        this.mContainer = Container;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is not lost. The copied value is not used further because no view here
        // depends on the container.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers zero observable fields, so there is never a field change to react
        // to.
        return false;
    }
}
