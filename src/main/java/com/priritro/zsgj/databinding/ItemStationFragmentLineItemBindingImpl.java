/*
 * Fills one line-item row from a DoubleLine bean and forwards its clicks to a
 * BusStationChildExpendHandler. The bean and the handler arrive through setDataBean,
 * setEventHandler or setVariable. Each setter records a bit in mDirtyFlags and requests a rebind,
 * and executeBindings later takes and clears those bits in one locked step and updates only the
 * views the bits cover. The bean's realDescription ObservableField is observed through local slot
 * 0, so a change to its value marks bit 0x1 through onFieldChange and refreshes only textView3.
 * Clicks go through two cached listener objects that are reused across rebinds and hold the
 * current handler.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Concrete binding for the line item layout. The fields it reads but does not declare (ivChange,
 * ivChange1, ivTemporaryChange, textView3, mDataBean, mEventHandler) come from the superclass.
 * This class owns the remaining views, the dirty bits and the rebind logic.
 */
public class ItemStationFragmentLineItemBindingImpl extends ItemStationFragmentLineItemBinding  {

    /**
     * Both lookup tables are null: the layout includes no other binding layouts and no view is
     * looked up by id alone, so mapBindings finds every bound view by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row container that receives the show-real-detail click listener in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the bean's line name.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the station alias, and is made INVISIBLE when the bean reports no alias.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the bean's next station name.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // cached click listeners
        private OnClickListenerImpl mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener;
        /**
         * Both listener objects are created on first need and kept for the life of the binding. A
         * rebind with a handler only swaps the handler they forward to, so the views keep the same
         * listener instances.
         */
        private OnClickListenerImpl1 mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener;

    /**
     * Used when inflating or binding the layout: mapBindings collects nine bound views, indexes 0
     * to 8, into the array that the private constructor reads.
     */
    public ItemStationFragmentLineItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the count of observed local fields, matching the single realDescription slot
     * used by updateRegistration(0, ...). It also passes the four superclass views, taken from
     * array slots 2, 3, 6 and 7.
     */
    private ItemStationFragmentLineItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Nulls the tags that mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.ivChange.setTag(null);
        this.ivChange1.setTag(null);
        this.ivTemporaryChange.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView3.setTag(null);
        // Attaches this binding to the root view so that a later bind of the same view can find
        // it.
        setRootTag(root);
        // Must come last, so that the first full bind starts only after every view field is
        // assigned.
        invalidateAll();
    }

    /**
     * Sets only flag 0x8, which lies in every mask executeBindings tests (0xd, 0xc, 0xa), so the
     * next pass refreshes all texts, visibilities and listeners. Plain assignment also replaces
     * the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, that is, from a setter or field change
     * until executeBindings takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: 26 routes to setEventHandler and 15 routes to
     * setDataBean. Any other id is ignored and returns false, so the caller learns this layout has
     * no such variable. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setEventHandler((com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler) variable);
        }
        else if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.bean.electronic.DoubleLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and marks bit 0x2, which only the listener mask 0xa covers. For example,
     * a new handler with the same bean rewires the two click listeners and touches no text or
     * visibility. The lock keeps the bit from racing the read-and-clear in executeBindings.
     */
    @Override
    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Stores the bean and marks bit 0x4, which lies in masks 0xc and 0xd. The next pass then
     * rereads every bean property, moves the realDescription observer and reapplies all texts and
     * visibilities, but leaves the listeners as they were.
     */
    @Override
    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.electronic.DoubleLine DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. Only local slot 0, the realDescription
     * field, is ever registered, so any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBeanRealDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change an ObservableField sends on set. It marks
     * bit 0x1 and returns true so a rebind is requested. Bit 0x1 is inside 0xd but not 0xc, so
     * only textView3 is refreshed.
     */
    private boolean onChangeDataBeanRealDescription(android.databinding.ObservableField<java.lang.String> DataBeanRealDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block is guarded by the mask of bits that can change its inputs: 0xc (bean or full) for
     * bean texts and visibilities, 0xa (handler or full) for listeners, and 0xd (those plus the
     * realDescription value) for textView3. For example, with only bit 0x1 set, 0x1 & 0xc and 0x1
     * & 0xa are both 0, so only the realDescription text is read and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter that runs during this pass therefore
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBeanLineName = null;
        boolean dataBeanCanChangeDirection = false;
        boolean dataBeanHasTemporaryChange = false;
        java.lang.String dataBeanStationAlias = null;
        int ivChangeViewVISIBLEViewGONE = 0;
        java.lang.String dataBeanNextStationName = null;
        int ivChangeViewVISIBLEViewGONE1 = 0;
        int dataBeanStationAliasViewVISIBLEViewINVISIBLE = 0;
        boolean dataBeanHasStationAlias = false;
        int ivTemporaryChangeViewVISIBLEViewINVISIBLE = 0;
        com.priritro.zsgj.module.bus.bean.electronic.DoubleLine dataBean = mDataBean;
        android.databinding.ObservableField<java.lang.String> dataBeanRealDescription = null;
        java.lang.String dataBeanRealDescriptionJavaLangStringGet = null;
        com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler eventHandler = mEventHandler;
        OnClickListenerImpl eventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // With a null bean nothing is read and the defaults stand: texts are null and
                // every flag is false. That makes ivChange GONE, ivChange1 VISIBLE, and both
                // ivTemporaryChange and the alias text INVISIBLE.
                if (dataBean != null) {
                    // read dataBean.canChangeDirection
                    dataBeanCanChangeDirection = dataBean.canChangeDirection();
                    // read dataBean.lineName
                    dataBeanLineName = dataBean.getLineName();
                    // read dataBean.hasTemporaryChange
                    dataBeanHasTemporaryChange = dataBean.hasTemporaryChange();
                    // read dataBean.stationAlias
                    dataBeanStationAlias = dataBean.getStationAlias();
                    // read dataBean.nextStationName
                    dataBeanNextStationName = dataBean.getNextStationName();
                    // read dataBean.hasStationAlias
                    dataBeanHasStationAlias = dataBean.hasStationAlias();
                }
            // canChangeDirection decides which of ivChange and ivChange1 is shown. True gives
            // ivChange VISIBLE and ivChange1 GONE, and false gives the reverse, so exactly one
            // occupies the row and the hidden one takes no space.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataBeanCanChangeDirection) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // A false hasTemporaryChange makes ivTemporaryChange INVISIBLE rather than GONE, so
            // the icon still holds its place in the layout.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataBeanHasTemporaryChange) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // hasStationAlias only controls the alias view's visibility; its text is still set
            // from getStationAlias either way.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataBeanHasStationAlias) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read dataBeanCanChangeDirection ? View.VISIBLE : View.GONE
                    ivChangeViewVISIBLEViewGONE = ((dataBeanCanChangeDirection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dataBeanCanChangeDirection ? View.GONE : View.VISIBLE
                    ivChangeViewVISIBLEViewGONE1 = ((dataBeanCanChangeDirection) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read dataBeanHasTemporaryChange ? View.VISIBLE : View.INVISIBLE
                    ivTemporaryChangeViewVISIBLEViewINVISIBLE = ((dataBeanHasTemporaryChange) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read dataBeanHasStationAlias ? View.VISIBLE : View.INVISIBLE
                    dataBeanStationAliasViewVISIBLEViewINVISIBLE = ((dataBeanHasStationAlias) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Also reached when only bit 0x1 is set, because the bean must be asked again for its
            // realDescription field before the value can be read below.
            if (dataBean != null) {
                // read dataBean.realDescription
                dataBeanRealDescription = dataBean.getRealDescription();
            }
            // Moves the slot-0 observer to the current field and drops the one on any earlier
            // bean's field. A null bean or field leaves nothing observed, so changes to an old
            // field no longer mark this binding.
            updateRegistration(0, dataBeanRealDescription);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // Without a handler both locals stay null, and the later setOnClickListener(null)
                // calls remove any earlier listeners. With a handler, each cached listener is
                // created once and then given the handler; setValue returns the listener itself
                // because the handler is non-null.
                if (eventHandler != null) {
                    // read (eventHandler)::onClickChangeDirection
                    eventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener = (((mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener).setValue(eventHandler));
                    // read (eventHandler)::onClickShowRealDetail
                    eventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener = (((mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // A null bean or a null realDescription field leaves the text null.
                if (dataBeanRealDescription != null) {
                    // read dataBean.realDescription.get()
                    dataBeanRealDescriptionJavaLangStringGet = dataBeanRealDescription.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // ivChange forwards its clicks to onClickChangeDirection, and the container
            // mboundView1 forwards to onClickShowRealDetail.
            this.ivChange.setOnClickListener(eventHandlerOnClickChangeDirectionAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(eventHandlerOnClickShowRealDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivChange.setVisibility(ivChangeViewVISIBLEViewGONE);
            this.ivChange1.setVisibility(ivChangeViewVISIBLEViewGONE1);
            this.ivTemporaryChange.setVisibility(ivTemporaryChangeViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBeanLineName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanStationAlias);
            this.mboundView5.setVisibility(dataBeanStationAliasViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataBeanNextStationName);
        }
        // Runs on a bean change, on a full rebind, or when only the realDescription value changed.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, dataBeanRealDescriptionJavaLangStringGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that every click is forwarded to; it is replaced on each rebind that has a
         * handler.
         */
        private com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value;
        public OnClickListenerImpl setValue(com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller can pass the result straight to
            // setOnClickListener as "no listener".
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onClickChangeDirection on the stored handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeDirection(arg0); 
        }
    }
    /**
     * Same forwarding pattern, but it calls onClickShowRealDetail and is installed on the
     * mboundView1 container.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value;
        public OnClickListenerImpl1 setValue(com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShowRealDetail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean.realDescription
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): dataBean
        flag 3 (0x8L): null
        flag 4 (0x10L): dataBean.canChangeDirection
        flag 5 (0x20L): dataBean.canChangeDirection
        flag 6 (0x40L): dataBean.hasStationAlias ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): dataBean.hasStationAlias ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): dataBean.hasTemporaryChange ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): dataBean.hasTemporaryChange ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): dataBean.canChangeDirection
        flag 11 (0x800L): dataBean.canChangeDirection
    flag mapping end*/
}
