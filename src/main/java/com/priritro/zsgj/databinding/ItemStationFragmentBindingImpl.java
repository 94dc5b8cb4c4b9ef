/*
 * Keeps a station row's views in step with its handler, adapter and station bean. It records what
 * changed in a bit mask and applies only the affected updates in executeBindings. Each setter sets
 * a bit and asks for a rebind; three ObservableBoolean values read from the adapter and bean are
 * also observed, and their changes arrive through onFieldChange as further bits. executeBindings
 * takes and clears the mask under the object lock, recomputes only the values whose bits are set
 * and re-registers the observables it read. It then pushes visibility, text and click listeners to
 * the views, with clicks forwarded to the handler through three small reusable listener classes.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.module.bus.adapter.BusStationExpendAdapter;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

public class ItemStationFragmentBindingImpl extends ItemStationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener objects are created the first time a handler is bound and are only retargeted
     * afterwards, so later passes reuse the same instance.
     */
    private OnClickListenerImpl2 mEventHandlerOnClickDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventHandlerOnClickFavStationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnClickRequestRealAndroidViewViewOnClickListener;
    /**
     * Bit layout: 1 isFav changed, 2 showingChild changed, 4 canBeDelete changed, 8 handler set,
     * 0x10 adapter set, 0x20 bean set, 0x40 everything invalid. The constructor's invalidateAll
     * replaces the starting -1 with 0x40, and every write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Views reached only through this class, by their slot in the bindings array, so that
     * executeBindings can set their visibility, text or listener.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView mboundView9;

    static {
        // Null: there are no included layouts and no extra id-only views for mapBindings to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemStationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 12 slots, which the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemStationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three observables routed in onFieldChange; slots 8, 7 and 1
        // become the base class's imageView, ivCollection and tvStationName.
        super(bindingComponent, root, 3,
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (TextView) bindings[1]);
        // Each mapped view's tag is cleared once it has been looked up. setRootTag then stores
        // this binding on the root so that a later bind of the same view can find it.
        this.imageView.setTag(null);
        this.ivCollection.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvStationName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask tested in executeBindings, so the next pass redoes all
            // the work.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, a local-observable bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setEventHandler((BusStationExpendHandler) variable);
        } else if (16 == variableId) {
            setAdapter((BusStationExpendAdapter) variable);
        } else if (15 == variableId) {
            setDataBean((ElectronicStationBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(@Nullable BusStationExpendHandler EventHandler) {
        // The field is written before the bit is set, so the pass that requestRebind triggers
        // reads the new handler. Bit 8 only selects the listener work under mask 0x48.
        this.mEventHandler = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setAdapter(@Nullable BusStationExpendAdapter Adapter) {
        // Bit 0x10 lies inside masks 0x51 and 0x54, so a new adapter causes isFav and canBeDelete
        // to be read again and re-registered.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setDataBean(@Nullable ElectronicStationBean DataBean) {
        // Bit 0x20 lies inside masks 0x62 and 0x60, so a new bean refreshes both texts and the
        // four visibilities driven by showingChild.
        this.mDataBean = DataBean;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isFav, 1
        // showingChild, 2 canBeDelete. Returning true makes the base class schedule a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAdapterIsFav((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDataBeanShowingChild((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAdapterCanBeDelete((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapterIsFav(ObservableBoolean AdapterIsFav, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the mask alone.
        // Bit 1 is matched only by mask 0x51, so just mboundView6's visibility is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataBeanShowingChild(ObservableBoolean DataBeanShowingChild, int fieldId) {
        // Bit 2 is matched by mask 0x62 but not 0x60, so the four visibilities are recomputed
        // while both texts stay as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdapterCanBeDelete(ObservableBoolean AdapterCanBeDelete, int fieldId) {
        // Bit 4 is matched only by mask 0x54, which covers the visibility of mboundView10 and
        // mboundView11.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a setter or observable that fires
        // during this pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BusStationExpendHandler EventHandler = mEventHandler;
        OnClickListenerImpl eventHandlerOnClickFavStationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerOnClickRequestRealAndroidViewViewOnClickListener = null;
        boolean AdapterIsFavGet = false;
        int DataBeanShowingChildViewGONEViewVISIBLE = 0;
        ObservableBoolean AdapterIsFav = null;
        int AdapterIsFavViewGONEViewVISIBLE = 0;
        int DataBeanShowingChildViewVISIBLEViewINVISIBLE = 0;
        String DataBeanStationName = null;
        ObservableBoolean AdapterCanBeDelete = null;
        ObservableBoolean DataBeanShowingChild = null;
        boolean DataBeanShowingChildGet = false;
        int DataBeanShowingChildViewVISIBLEViewGONE = 0;
        int DataBeanShowingChildViewINVISIBLEViewVISIBLE = 0;
        BusStationExpendAdapter Adapter = mAdapter;
        String DataBeanWayLineDescription = null;
        OnClickListenerImpl2 eventHandlerOnClickDeleteAndroidViewViewOnClickListener = null;
        ElectronicStationBean DataBean = mDataBean;
        boolean AdapterCanBeDeleteGet = false;
        int AdapterCanBeDeleteViewVISIBLEViewGONE = 0;


        // 0x48 covers the handler bit or a full invalidation. With a null handler the three
        // listener locals stay null, the views below receive null listeners, and their clicks are
        // removed.
        if ((dirtyFlags & 0x48L) != 0) {


            if (EventHandler != null) {
                // read EventHandler::onClickFavStation
                if (mEventHandlerOnClickFavStationAndroidViewViewOnClickListener == null) {
                    mEventHandlerOnClickFavStationAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null handler, and the cached
                // instance is simply pointed at the current handler.
                eventHandlerOnClickFavStationAndroidViewViewOnClickListener = mEventHandlerOnClickFavStationAndroidViewViewOnClickListener.setValue(EventHandler);


                // read EventHandler::onClickRequestReal
                if (mEventHandlerOnClickRequestRealAndroidViewViewOnClickListener == null) {
                    mEventHandlerOnClickRequestRealAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                eventHandlerOnClickRequestRealAndroidViewViewOnClickListener = mEventHandlerOnClickRequestRealAndroidViewViewOnClickListener.setValue(EventHandler);

                // read EventHandler::onClickDelete
                if (mEventHandlerOnClickDeleteAndroidViewViewOnClickListener == null) {
                    mEventHandlerOnClickDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                eventHandlerOnClickDeleteAndroidViewViewOnClickListener = mEventHandlerOnClickDeleteAndroidViewViewOnClickListener.setValue(EventHandler);
            }

        }

        // 0x55 gathers every bit that bears on the adapter's observables: full invalidation,
        // adapter set, isFav changed and canBeDelete changed.
        if ((dirtyFlags & 0x55L) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                if (Adapter != null) {
                    // read Adapter.isFav
                    AdapterIsFav = Adapter.getIsFav();
                }
                // Slot 0 now follows the isFav object just read, so a replacement adapter's flag
                // is the one whose changes reach onChangeAdapterIsFav.
                updateRegistration(0, AdapterIsFav);


                if ((dirtyFlags & 0x51L) != 0) {
                    // read Adapter.isFav.get()
                    if (AdapterIsFav != null) {
                        // A null adapter or null observable leaves the value false.
                        AdapterIsFavGet = AdapterIsFav.get();
                    }

                    if ((dirtyFlags & 0x51L) != 0) {
                        // Example: isFav true hides mboundView6 with GONE, and false or no adapter
                        // shows it.
                        if (AdapterIsFavGet) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }


                    // read Adapter.isFav.get() ? View.GONE : View.VISIBLE
                    AdapterIsFavViewGONEViewVISIBLE = ((AdapterIsFavGet) ? (View.GONE) : (View.VISIBLE));
                }
            }

            if ((dirtyFlags & 0x54L) != 0) {

                if ((dirtyFlags & 0x54L) != 0) {
                    if (Adapter != null) {
                        // read Adapter.canBeDelete
                        AdapterCanBeDelete = Adapter.getCanBeDelete();
                    }
                    // Slot 2 follows the canBeDelete object just read, so its later changes reach
                    // onChangeAdapterCanBeDelete.
                    updateRegistration(2, AdapterCanBeDelete);


                    if ((dirtyFlags & 0x54L) != 0) {
                        // read Adapter.canBeDelete.get()
                        if (AdapterCanBeDelete != null) {
                            // A null adapter or observable leaves false, which makes mboundView10
                            // and mboundView11 GONE; true makes both VISIBLE.
                            AdapterCanBeDeleteGet = AdapterCanBeDelete.get();
                        }

                        if ((dirtyFlags & 0x54L) != 0) {
                            if (AdapterCanBeDeleteGet) {
                                dirtyFlags |= 0x40000L;
                            } else {
                                dirtyFlags |= 0x20000L;
                            }
                        }


                        // read Adapter.canBeDelete.get() ? View.VISIBLE : View.GONE
                        AdapterCanBeDeleteViewVISIBLEViewGONE = ((AdapterCanBeDeleteGet) ? (View.VISIBLE) : (View.GONE));
                    }
                }
            }
        }
        // 0x62 covers full invalidation, a new bean, or a showingChild change.
        if ((dirtyFlags & 0x62L) != 0) {


            // The texts depend only on the bean bits (0x60), so a lone showingChild change neither
            // reads them again nor rewrites them below.
            if ((dirtyFlags & 0x60L) != 0) {


                // With a null bean both strings stay null and are written to the text views as
                // null.
                if (DataBean != null) {
                    // read DataBean.WayLineDescription
                    DataBeanWayLineDescription = DataBean.getWayLineDescription();
                    // read DataBean.stationName
                    DataBeanStationName = DataBean.getStationName();
                }
            }

            if (DataBean != null) {
                // read DataBean.showingChild
                DataBeanShowingChild = DataBean.getShowingChild();
            }
            // Slot 1 is updated whenever 0x62 matches, because a new bean brings its own
            // showingChild observable.
            updateRegistration(1, DataBeanShowingChild);


            if ((dirtyFlags & 0x62L) != 0) {
                // read DataBean.showingChild.get()
                if (DataBeanShowingChild != null) {
                    DataBeanShowingChildGet = DataBeanShowingChild.get();
                }

                if ((dirtyFlags & 0x62L) != 0) {
                    // Example: showingChild true gives imageView GONE, mboundView2 INVISIBLE, and
                    // mboundView4 and mboundView9 VISIBLE. False, which a null bean also yields,
                    // gives imageView and mboundView2 VISIBLE, mboundView4 INVISIBLE and
                    // mboundView9 GONE.
                    if (DataBeanShowingChildGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read DataBean.showingChild.get() ? View.GONE : View.VISIBLE
                DataBeanShowingChildViewGONEViewVISIBLE = ((DataBeanShowingChildGet) ? (View.GONE) : (View.VISIBLE));
                // read DataBean.showingChild.get() ? View.VISIBLE : View.INVISIBLE
                DataBeanShowingChildViewVISIBLEViewINVISIBLE = ((DataBeanShowingChildGet) ? (View.VISIBLE) : (View.INVISIBLE));
                // read DataBean.showingChild.get() ? View.VISIBLE : View.GONE
                DataBeanShowingChildViewVISIBLEViewGONE = ((DataBeanShowingChildGet) ? (View.VISIBLE) : (View.GONE));
                // read DataBean.showingChild.get() ? View.INVISIBLE : View.VISIBLE
                DataBeanShowingChildViewINVISIBLEViewVISIBLE = ((DataBeanShowingChildGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // Views are written only after all reads, and only for groups whose mask matched; a lone
        // isFav change (bit 1), for example, touches nothing but mboundView6.
        if ((0x62L & dirtyFlags) != 0) {
            this.imageView.setVisibility(DataBeanShowingChildViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(DataBeanShowingChildViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(DataBeanShowingChildViewVISIBLEViewINVISIBLE);
            this.mboundView9.setVisibility(DataBeanShowingChildViewVISIBLEViewGONE);
        }
        // mboundView11 receives the delete listener here and also has its visibility driven by
        // canBeDelete below.
        if ((0x48L & dirtyFlags) != 0) {
            this.ivCollection.setOnClickListener(eventHandlerOnClickFavStationAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(eventHandlerOnClickDeleteAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(eventHandlerOnClickRequestRealAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.mboundView10.setVisibility(AdapterCanBeDeleteViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(AdapterCanBeDeleteViewVISIBLEViewGONE);
        }
        // Only bean replacement or full invalidation rewrites the two texts.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, DataBeanWayLineDescription);
            TextViewBindingAdapter.setText(this.tvStationName, DataBeanStationName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView6.setVisibility(AdapterIsFavViewGONEViewVISIBLE);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Handler that clicks are forwarded to. setValue returns null for a null handler, so
         * executeBindings never attaches this listener without one.
         */
        private BusStationExpendHandler value;

        public OnClickListenerImpl setValue(BusStationExpendHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on; value must already be non-null, which holds because
            // listeners are only attached after setValue with a non-null handler.
            this.value.onClickFavStation(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private BusStationExpendHandler value;

        public OnClickListenerImpl1 setValue(BusStationExpendHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler's real-time request action; attached to mboundView5.
            this.value.onClickRequestReal(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private BusStationExpendHandler value;

        public OnClickListenerImpl2 setValue(BusStationExpendHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler's delete action; attached to mboundView11.
            this.value.onClickDelete(arg0);
        }
    }
}
