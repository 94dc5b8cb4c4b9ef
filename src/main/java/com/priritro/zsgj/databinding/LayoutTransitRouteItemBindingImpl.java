/*
 * Binds one transit route list item. It attaches three click listeners that forward to the
 * TransitEventHandler and fills the title, detail and real-time description from the
 * RouteLineAdapterBean. It also shows or hides the detail section from the bean's observable
 * showingChild flag, and hands the bean to an included detail-row binding (mboundView7). Four
 * dirty bits track what changed: 0x1 showingChild, 0x2 eventHandler, 0x4 dataBean and 0x8 full
 * invalidate. Setters and the observable callback set bits and request a rebind, and
 * executeBindings recomputes only what the set bits need. Invalidation, pending-binding checks,
 * lifecycle owner and the binding pass itself are all passed on to the included binding.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity;

public class LayoutTransitRouteItemBindingImpl extends LayoutTransitRouteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 13 slots, matching the bindings array. It records that the view in slot 7
        // (llDetailContainer) includes layout_transit_route_detail_item_new, whose binding is
        // stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(7, 
            new String[] {"layout_transit_route_detail_item_new"},
            new int[] {9},
            new int[] {R.layout.layout_transit_route_detail_item_new});
        // Views with ids but no binding expressions are mapped to slots 10 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout1, 10);
        sViewsWithIds.put(R.id.ll_right, 11);
        sViewsWithIds.put(R.id.iv_show_in_map, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Holds the child binding from slot 9, not a view.
     */
    @Nullable
    private final com.priritro.zsgj.databinding.LayoutTransitRouteDetailItemNewBinding mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mEventHandlerOnClickLayoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerShowRealDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerOnClickShowMapAndroidViewViewOnClickListener;

    public LayoutTransitRouteItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTransitRouteItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: slot 0 is used for the bean's ObservableBoolean showingChild.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivExpend.setTag(null);
        this.llDetailContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.priritro.zsgj.databinding.LayoutTransitRouteDetailItemNewBinding) bindings[9];
        // Registers the child binding as contained by this one.
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDetail.setTag(null);
        this.tvNoticeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate bit 0x8, and also invalidates the child so that both
                // rebind fully.
                mDirtyFlags = 0x8L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the child has unbound changes.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the eventHandler variable id and 15 the dataBean id, the same ids the setters
        // notify with. Any other id returns false.
        if (26 == variableId) {
            setEventHandler((com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity.TransitEventHandler) variable);
        }
        else if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity.TransitEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread the texts, re-register showingChild and pass the
            // bean to the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered through updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBeanShowingChild((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBeanShowingChild(android.databinding.ObservableBoolean DataBeanShowingChild, int fieldId) {
        // Field id 0 means the observable reported a change of its whole value, which is how
        // ObservableBoolean.set notifies. Returning true makes the base class schedule a rebind
        // with bit 0x1 set.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity.TransitEventHandler eventHandler = mEventHandler;
        com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean dataBean = mDataBean;
        OnClickListenerImpl eventHandlerOnClickLayoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerShowRealDetailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 eventHandlerOnClickShowMapAndroidViewViewOnClickListener = null;
        java.lang.String dataBeanRealDescription = null;
        java.lang.String dataBeanDetail = null;
        java.lang.String dataBeanTitle = null;
        android.databinding.ObservableBoolean dataBeanShowingChild = null;
        boolean dataBeanShowingChildGet = false;

        // 0xa covers eventHandler (0x2) and invalidate (0x8). If the handler is null, all three
        // listeners stay null and the views' click listeners are cleared.
        if ((dirtyFlags & 0xaL) != 0) {

                if (eventHandler != null) {
                    // listener instances are created once and reused
                    if (mEventHandlerOnClickLayoutAndroidViewViewOnClickListener == null) {
                        mEventHandlerOnClickLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself, or null when the handler is null.
                    eventHandlerOnClickLayoutAndroidViewViewOnClickListener = mEventHandlerOnClickLayoutAndroidViewViewOnClickListener.setValue(eventHandler);
                    if (mEventHandlerShowRealDetailAndroidViewViewOnClickListener == null) {
                        mEventHandlerShowRealDetailAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    eventHandlerShowRealDetailAndroidViewViewOnClickListener = mEventHandlerShowRealDetailAndroidViewViewOnClickListener.setValue(eventHandler);
                    if (mEventHandlerOnClickShowMapAndroidViewViewOnClickListener == null) {
                        mEventHandlerOnClickShowMapAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    eventHandlerOnClickShowMapAndroidViewViewOnClickListener = mEventHandlerOnClickShowMapAndroidViewViewOnClickListener.setValue(eventHandler);
                }
        }
        // 0xd covers showingChild (0x1), dataBean (0x4) and invalidate (0x8). For example, after
        // only a toggle the flags are 0x1: the test 0x1 & 0xd passes, but 0x1 & 0xc is 0, so the
        // texts are not reread.
        if ((dirtyFlags & 0xdL) != 0) {

            // The texts are read only when the bean itself changed or everything was invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (dataBean != null) {
                        // read dataBean.detail
                        dataBeanDetail = dataBean.getDetail();
                        // read dataBean.title
                        dataBeanTitle = dataBean.getTitle();
                        // read dataBean.realDescription
                        dataBeanRealDescription = dataBean.getRealDescription();
                    }
            }

                if (dataBean != null) {
                    // read dataBean.showingChild
                    dataBeanShowingChild = dataBean.getShowingChild();
                }
                // Moves the observer in slot 0 to the current bean's ObservableBoolean, or clears
                // it when there is none. It runs before get(), so later set calls reach
                // onChangeDataBeanShowingChild.
                updateRegistration(0, dataBeanShowingChild);


                // With no bean or no observable, the flag stays false and the section shows as
                // collapsed.
                if (dataBeanShowingChild != null) {
                    // read dataBean.showingChild.get()
                    dataBeanShowingChildGet = dataBeanShowingChild.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The row container, the expand arrow and mboundView8 all go to onClickLayout;
            // mboundView3 opens the map and mboundView5 the real-time detail.
            this.ivExpend.setOnClickListener(eventHandlerOnClickLayoutAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(eventHandlerOnClickLayoutAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(eventHandlerOnClickShowMapAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(eventHandlerShowRealDetailAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(eventHandlerOnClickLayoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same flag drives the selected state of the arrow and label and, through
            // BindingAdapterUtil.visibility, whether the detail container is shown.
            this.ivExpend.setSelected(dataBeanShowingChildGet);
            com.priritro.zsgj.common.databinding.BindingAdapterUtil.visibility(this.llDetailContainer, dataBeanShowingChildGet);
            this.mboundView8.setSelected(dataBeanShowingChildGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanRealDescription);
            // Passes the bean to the child, which sets its own dirty bit and requests its own
            // rebind.
            this.mboundView7.setDataBean(dataBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, dataBeanDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeTitle, dataBeanTitle);
        }
        // Runs the child's pending bindings in this pass, so the included row updates together
        // with this item.
        executeBindingsOn(mboundView7);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences value without a check. setValue(null) returns null, so
         * executeBindings never attaches a listener whose handler is null.
         */
        private TransitRouteDetailActivity.TransitEventHandler value;
        public OnClickListenerImpl setValue(TransitRouteDetailActivity.TransitEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayout(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TransitRouteDetailActivity.TransitEventHandler value;
        public OnClickListenerImpl1 setValue(TransitRouteDetailActivity.TransitEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRealDetail(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TransitRouteDetailActivity.TransitEventHandler value;
        public OnClickListenerImpl2 setValue(TransitRouteDetailActivity.TransitEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShowMap(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean.showingChild
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): dataBean
        flag 3 (0x8L): null
    flag mapping end*/
}
