/*
 * Concrete binding for activity_fav_list that routes the radio group's checked changes to the
 * FavListActivity variable. setFavList stores the activity, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then wraps the activity in a cached OnCheckedChangeListenerImpl and
 * installs it on rgStationFav through RadioGroupBindingAdapter, or installs null when the variable
 * is null. invalidateAll uses bit 0x2 to force the same pass without a new variable.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.user.FavListActivity;

public class ActivityFavListBindingImpl extends ActivityFavListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views found by id; slot 0 is the root and slot 1 is the radio group,
        // which is reached by its tag rather than listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_main, 2);
        sViewsWithIds.put(R.id.iv_return, 3);
        sViewsWithIds.put(R.id.tv_backup, 4);
        sViewsWithIds.put(R.id.tv_restore, 5);
        sViewsWithIds.put(R.id.rb_fav_bus, 6);
        sViewsWithIds.put(R.id.rb_station_bus_fav, 7);
        sViewsWithIds.put(R.id.rb_station_near_fav, 8);
        sViewsWithIds.put(R.id.ll_container, 9);
        sViewsWithIds.put(R.id.ll_fav_no_data, 10);
        sViewsWithIds.put(R.id.ll_fav_no_data_img, 11);
        sViewsWithIds.put(R.id.lv_favlist, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mFavListOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    public ActivityFavListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the radio group and the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFavListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ListView) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The radio group's tag is cleared after mapping, like the root's.
        this.rgStationFav.setTag(null);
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
        // 25: id of the favList binding variable
        if (25 == variableId) {
            setFavList((FavListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavList(@Nullable FavListActivity FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            // Bit 0x1 records a new favList; notifyPropertyChanged(25) informs observers of this
            // binding before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavListActivity favList = mFavList;
        android.widget.RadioGroup.OnCheckedChangeListener favListOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // Mask 0x3 reacts to either a new favList or invalidateAll; for example, right after the
        // constructor the flags are 0x2, 0x2 & 0x3 is non-zero, and the listener gets installed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no favList the listener stays null, so the call below removes any previous
                // listener from the group.
                if (favList != null) {
                    // reuse the cached listener, creating it on first use
                    favListOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mFavListOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mFavListOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mFavListOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(favList));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The null InverseBindingListener means the checked id is not written back to any
            // variable.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgStationFav, favListOnTabChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (android.databinding.InverseBindingListener)null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.priritro.zsgj.module.user.FavListActivity value;
        /**
         * Returns null when given null, letting the caller install no listener instead of one that
         * would fail on a null target.
         */
        public OnCheckedChangeListenerImpl setValue(com.priritro.zsgj.module.user.FavListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // Reads value at event time, so a later setValue on the cached instance redirects
            // events without replacing the listener.
            this.value.onTabChanged(group, checkedId); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): favList
        flag 1 (0x2L): null
    flag mapping end*/
}
