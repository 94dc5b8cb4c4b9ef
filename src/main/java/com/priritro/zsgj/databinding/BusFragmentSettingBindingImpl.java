/*
 * Connects the real-time settings layout's sixteen views to their holder and keeps a
 * BusSettingActivity as its one variable. The constructor gathers the views into a sixteen-slot
 * array and passes them to the parent in the parent's argument order. It then clears the tags on
 * slots 0 to 7 and requests a first pass. setDataBean stores the activity and sets flag 0x1, and
 * executeBindings then only clears the flags.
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
 * Holds the real-time settings screen. The dataBean variable is only held; BusSettingActivity sets
 * every view itself.
 */
public class BusFragmentSettingBindingImpl extends BusFragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 15 come from view ids: the return icon, the title, three time radio buttons,
        // the minus and plus controls and the confirm text. Slots 1 to 7 are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.iv_return, 8);
        sViewsWithIds.put(R.id.tv_title_main, 9);
        sViewsWithIds.put(R.id.rb_time_1, 10);
        sViewsWithIds.put(R.id.rb_time_2, 11);
        sViewsWithIds.put(R.id.rb_time_3, 12);
        sViewsWithIds.put(R.id.tv_num_reduce, 13);
        sViewsWithIds.put(R.id.tv_num_add, 14);
        sViewsWithIds.put(R.id.tv_confirm, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BusFragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 to 15, matching the highest index read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BusFragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order. For example, the
        // SwitchButton in slot 2 comes first and the TextView in slot 1 comes fifth.
        super(bindingComponent, root, 0
            , (com.suke.widget.SwitchButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.cbAutoRefresh.setTag(null);
        this.ivHihtBut.setTag(null);
        this.llTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // null1 holds slot 1, and its tag is cleared like the other views in slots 2 to 7.
        this.null1.setTag(null);
        this.timeRadioGroup.setTag(null);
        this.tvHintNum.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces one pass after construction even if setDataBean is never called.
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
        // Id 15 selects setDataBean; any other id returns false and changes nothing.
        if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.activity.BusSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.activity.BusSettingActivity DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Marks the activity as changed. The pass it triggers writes no view, so this only
            // affects hasPendingBindings until then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Clearing the flags is the whole pass, so no view is ever written from mDataBean.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}
