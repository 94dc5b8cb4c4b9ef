/*
 * Binds one transit-route detail row to a RouteLineAdapterBean: the step list goes into a
 * container, and the transfer's start and end names go into two text views. setDataBean and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes a copy
 * of those bits and clears them under the lock, reads the bean and pushes the values into the
 * views. No observable field is registered, so the views refresh only after setDataBean or
 * invalidateAll, not when the bean's contents change.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

public class LayoutTransitRouteDetailItemNewBindingImpl extends LayoutTransitRouteDetailItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon has an id but no binding expression, so it is mapped to slot 4 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutTransitRouteDetailItemNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 5 slots: 0 to 3 for the views that carry
        // binding expressions, and 4 for the id-only icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTransitRouteDetailItemNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this layout observes no fields. The base class receives the
        // icon (slot 4), step container (slot 2) and detail text (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view has its binding tag cleared once it has been placed in the array.
        this.llRouteStepContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvStepDetail.setTag(null);
        // Tags the root so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the invalidate bit 0x2. Any bean bit is dropped, but the
                // 0x3 mask in executeBindings still rereads everything.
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
        // Only id 15 (the dataBean variable) is accepted; a wrong object type throws
        // ClassCastException from the cast. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (15 == variableId) {
            setDataBean((com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. The notify call uses the same id 15 that
            // setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is ever registered in this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean dataBean = mDataBean;
        java.lang.String stepTransferStartName = null;
        java.util.List<com.baidu.mapapi.search.route.TransitRouteLine.TransitStep> dataBeanSteps = null;
        java.lang.String dataBeanTransferBeanEndName = null;
        com.priritro.zsgj.module.bus.bean.TransferBean dataBeanTransferBean = null;

        // 0x3 covers both the bean bit 0x1 and the invalidate bit 0x2. After the constructor the
        // flags are 0x2, and after setDataBean they include 0x1; either case rereads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dataBean != null) {
                    // read dataBean.steps
                    dataBeanSteps = dataBean.getSteps();
                }


                if (dataBean != null) {
                    // read dataBean.transferBean
                    dataBeanTransferBean = dataBean.getTransferBean();
                }


                // With a null bean or null transfer bean, both names and the step list stay null
                // and are written to the views as null.
                if (dataBeanTransferBean != null) {
                    // read dataBean.transferBean.endName
                    dataBeanTransferBeanEndName = dataBeanTransferBean.getEndName();
                    // read dataBean.transferBean.startName
                    stepTransferStartName = dataBeanTransferBean.getStartName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // routeStep fills the step container from the list, the end name goes to mboundView3
            // and the start name to tvStepDetail.
            com.priritro.zsgj.common.databinding.BindingAdapterUtil.routeStep(this.llRouteStepContainer, dataBeanSteps);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanTransferBeanEndName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStepDetail, stepTransferStartName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}
