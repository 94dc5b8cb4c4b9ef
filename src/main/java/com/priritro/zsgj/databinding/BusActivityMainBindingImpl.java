/*
 * Binds the bus_activity_main layout to a BusActivity. It maps the layout's views into the parent
 * fields, then keeps the ivSetting click listener and the ivUnreadNotice visibility in step with
 * that activity. Shared state is mDirtyFlags: 0x1 means the activity's hasUnreadNotice observable
 * changed, 0x2 means the container was replaced, and 0x4 means invalidate everything.
 * setContainer, the observable callback and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears those bits under the lock and rewrites only the views they
 * affect.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

public class BusActivityMainBindingImpl extends BusActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views found by id to their slot in the bindings array that mapBindings fills; e.g.
        // R.id.vp goes to slot 8 and reaches the constructor as the vp field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.ll_bus_title, 4);
        sViewsWithIds.put(R.id.tv_title_main, 5);
        sViewsWithIds.put(R.id.tv_notice_title, 6);
        sViewsWithIds.put(R.id.iv_return, 7);
        sViewsWithIds.put(R.id.vp, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tabHost, 10);
    }
    /**
     * Click adapter cached across rebinds; setValue repoints it at the current activity instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl mContainerOpenSettingAndroidViewViewOnClickListener;

    public BusActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 11 slots: 0 to 2 hold the tagged views, 3 to 10
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BusActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for
        // hasUnreadNotice.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.priritro.zsgj.base.view.CustomTabHost) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        // Clears the tags that mapBindings used to find these three views once they have been
        // resolved.
        this.flConter.setTag(null);
        this.ivSetting.setTag(null);
        this.ivUnreadNotice.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Queues a first pass that writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks executeBindings tests, 0x7 and 0x6, so every binding
                // runs; assigning instead of OR-ing drops other bits, which this bit already
                // covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the container, the same id setContainer reports; any other id is not
        // applied and returns false.
        if (1 == variableId) {
            setContainer((com.priritro.zsgj.module.bus.activity.BusActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable com.priritro.zsgj.module.bus.activity.BusActivity Container) {
        this.mContainer = Container;
        synchronized(this) {
            // 0x2 lies in both the 0x7 and 0x6 masks, so a new container recomputes the click
            // listener and the icon visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, through updateRegistration in executeBindings; other
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerHasUnreadNotice((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerHasUnreadNotice(android.databinding.ObservableBoolean ContainerHasUnreadNotice, int fieldId) {
        // fieldId 0 means the observable's own value changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.activity.BusActivity container = mContainer;
        android.databinding.ObservableBoolean containerHasUnreadNotice = null;
        int containerHasUnreadNoticeBooleanVISIBLEContainerHasUnreadNoticeVISIBLEINVISIBLE = 0;
        boolean containerHasUnreadNoticeGet = false;
        android.view.View.OnClickListener containerOpenSettingAndroidViewViewOnClickListener = null;

        // Any of the three bits can change the visibility, because a new container brings a new
        // observable.
        if ((dirtyFlags & 0x7L) != 0) {


                if (container != null) {
                    // read container.hasUnreadNotice
                    containerHasUnreadNotice = container.getHasUnreadNotice();
                }
                // Registers the observable in slot 0 and replaces any earlier one; with a null
                // container, null is passed and no observer is left attached.
                updateRegistration(0, containerHasUnreadNotice);


                // A missing observable reads as false, so with no container ivUnreadNotice ends up
                // INVISIBLE.
                if (containerHasUnreadNotice != null) {
                    // read container.hasUnreadNotice.get()
                    containerHasUnreadNoticeGet = containerHasUnreadNotice.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(containerHasUnreadNoticeGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read container.hasUnreadNotice.get() ? View.VISIBLE : View.INVISIBLE
                containerHasUnreadNoticeBooleanVISIBLEContainerHasUnreadNoticeVISIBLEINVISIBLE = ((containerHasUnreadNoticeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only a container change or a full invalidation (0x2 or 0x4) rebuilds the click listener;
        // bit 0x1 alone leaves it as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no container the listener stays null, so ivSetting is left without a click
                // handler.
                if (container != null) {
                    // read (container::openSetting)
                    containerOpenSettingAndroidViewViewOnClickListener = (((mContainerOpenSettingAndroidViewViewOnClickListener == null) ? (mContainerOpenSettingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContainerOpenSettingAndroidViewViewOnClickListener).setValue(container));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivSetting.setOnClickListener(containerOpenSettingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE keeps the icon's space in the layout while there is no
            // unread notice.
            this.ivUnreadNotice.setVisibility(containerHasUnreadNoticeBooleanVISIBLEContainerHasUnreadNoticeVISIBLEINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.activity.BusActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * that would fail on click.
         */
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.activity.BusActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's openSetting.
            this.value.openSetting(arg0); 
        }
    }
}
