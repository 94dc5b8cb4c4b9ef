/*
 * Data binding class for the station search layout. The constructor maps the seven views, then
 * invalidateAll marks the binding dirty and requests a rebind. setContainer stores the
 * SearchStationActivity and sets flag 0x2, and a change in the container's ObservableBoolean sets
 * flag 0x1 through onFieldChange. executeBindings reads and clears mDirtyFlags under the lock,
 * rebuilds the three click listeners when the container changed, and re-reads showDeleteIcon to
 * set the clear icon's visibility. The flags are the only state shared by the setters, the
 * observer callback and the binding pass.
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
 * Binds the station search screen: clear, search and map-select clicks go to the container, and the
 * clear icon shows while container.showDeleteIcon is true.
 */
public class ActivitySearchStationBindingImpl extends ActivitySearchStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views that have ids but no binding expression, with their slots in the
        // bindings array: the search input at 5 and the result list at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_input, 5);
        sViewsWithIds.put(R.id.lv_search_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContainerOnClickClearAndroidViewViewOnClickListener;
    /**
     * Each listener object is created once and reused; a rebind only points it at the current
     * container.
     */
    private OnClickListenerImpl1 mContainerOnClickSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContainerOnClickSelectSiteAndroidViewViewOnClickListener;

    public ActivitySearchStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array: the root at 0, the tagged views at
        // 1 to 4, and the two id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, container.showDeleteIcon, is
        // tracked.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers, which leaves the views' tags
        // free for other use.
        this.ivSearchClear.setTag(null);
        this.llSelectSite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancl.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4). Both masks include it (0x4 & 0x6 = 0x4), so the next
                // pass rebinds the listeners and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the BR id of the container variable; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setContainer((com.priritro.zsgj.module.bus.search.SearchStationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.search.SearchStationActivity Container) {
        this.mContainer = Container;
        synchronized(this) {
            // Flag 1 (0x2) marks the container itself as changed. notifyPropertyChanged(1) tells
            // observers of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean that executeBindings registers with
                // updateRegistration(0, ...).
                return onChangeContainerShowDeleteIcon((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerShowDeleteIcon(android.databinding.ObservableBoolean ContainerShowDeleteIcon, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableBoolean.set
        // reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 (0x1). It falls inside mask 0x7 but not 0x6, so only the
                    // visibility is recomputed and the listeners are kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.search.SearchStationActivity container = mContainer;
        OnClickListenerImpl containerOnClickClearAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 containerOnClickSearchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 containerOnClickSelectSiteAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean containerShowDeleteIcon = null;
        boolean containerShowDeleteIconGet = false;

        // Example: after setContainer alone the flags are 0x2, so both blocks run; after a
        // showDeleteIcon change alone they are 0x1, and since 0x1 & 0x6 is 0 the listeners stay as
        // they are.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null container the listener locals stay null, so the setOnClickListener
                // calls below remove the click handlers.
                if (container != null) {
                    // read container::onClickClear
                    containerOnClickClearAndroidViewViewOnClickListener = (((mContainerOnClickClearAndroidViewViewOnClickListener == null) ? (mContainerOnClickClearAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContainerOnClickClearAndroidViewViewOnClickListener).setValue(container));
                    // read container::onClickSearch
                    containerOnClickSearchAndroidViewViewOnClickListener = (((mContainerOnClickSearchAndroidViewViewOnClickListener == null) ? (mContainerOnClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContainerOnClickSearchAndroidViewViewOnClickListener).setValue(container));
                    // read container::onClickSelectSite
                    containerOnClickSelectSiteAndroidViewViewOnClickListener = (((mContainerOnClickSelectSiteAndroidViewViewOnClickListener == null) ? (mContainerOnClickSelectSiteAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContainerOnClickSelectSiteAndroidViewViewOnClickListener).setValue(container));
                }
            }

                // Runs for any dirty bit, because the observable must be read from the current
                // container even when only its value changed.
                if (container != null) {
                    // read container.showDeleteIcon
                    containerShowDeleteIcon = container.isShowDeleteIcon();
                }
                // Registers the observable as local field 0 and drops any earlier one, so its
                // changes reach onFieldChange; passing null just removes the registration.
                updateRegistration(0, containerShowDeleteIcon);


                // With no container or no observable the value stays false, and false is what the
                // visibility adapter receives.
                if (containerShowDeleteIcon != null) {
                    // read container.showDeleteIcon.get()
                    containerShowDeleteIconGet = containerShowDeleteIcon.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivSearchClear.setOnClickListener(containerOnClickClearAndroidViewViewOnClickListener);
            this.llSelectSite.setOnClickListener(containerOnClickSelectSiteAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(containerOnClickSearchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.priritro.zsgj.common.databinding.BindingAdapterUtil.visibility(this.ivSearchClear, containerShowDeleteIconGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.search.SearchStationActivity value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.search.SearchStationActivity value) {
            this.value = value;
            // Returns null for a null target, so a null container leaves no listener set rather
            // than one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the container stored by the latest setValue.
            this.value.onClickClear(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but for the search click.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.search.SearchStationActivity value;
        public OnClickListenerImpl1 setValue(com.priritro.zsgj.module.bus.search.SearchStationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearch(arg0); 
        }
    }
    /**
     * Same pattern again, for the site-selection click.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.search.SearchStationActivity value;
        public OnClickListenerImpl2 setValue(com.priritro.zsgj.module.bus.search.SearchStationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSelectSite(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container.showDeleteIcon
        flag 1 (0x2L): container
        flag 2 (0x4L): null
    flag mapping end*/
}
