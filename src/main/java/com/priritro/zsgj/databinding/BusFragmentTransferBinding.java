/*
 * Declares the typed holder for bus_fragment_transfer: start and end input fields, a search
 * button, select, exchange and delete-all controls, the favourite route list and a history toggle.
 * It carries two bindable variables, a TransferBean and a BusTransferFragment container. Each has
 * a getter here and an abstract setter for the concrete subclass. The static inflate and bind
 * methods resolve that layout through DataBindingUtil and cast the result to this type.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.TransferBean;
import com.priritro.zsgj.module.bus.fragment.BusTransferFragment;

/**
 * Holder for the bus_fragment_transfer layout: start and end fields, the buttons beside them and
 * the favourite route list.
 */
public abstract class BusFragmentTransferBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText etEnd;
    @NonNull
    public final EditText etStart;
    @NonNull
    public final ImageView ivDeleteAll;
    /**
     * This is typed as TextView despite the iv prefix, as is ivSelectStart, so code expecting an
     * ImageView must not cast it.
     */
    @NonNull
    public final TextView ivSelectEnd;
    @NonNull
    public final TextView ivSelectStart;
    @NonNull
    public final ImageView ivTransferExchange;
    @NonNull
    public final ListView lvFavTransit;
    @NonNull
    public final TextView tvShowHistory;
    /**
     * This is set independently of mContainer, and both stay null until their setters run.
     */
    @Bindable
    protected TransferBean mDataBean;
    @Bindable
    protected BusTransferFragment mContainer;

    /**
     * Arguments arrive in alphabetical field order, matching the assignments below. Swapping two
     * of the same type, such as etEnd and etStart, would compile but store the views in the wrong
     * fields.
     */
    protected BusFragmentTransferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnSearch
        , EditText etEnd
        , EditText etStart
        , ImageView ivDeleteAll
        , TextView ivSelectEnd
        , TextView ivSelectStart
        , ImageView ivTransferExchange
        , ListView lvFavTransit
        , TextView tvShowHistory
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.ivDeleteAll = ivDeleteAll;
        this.ivSelectEnd = ivSelectEnd;
        this.ivSelectStart = ivSelectStart;
        this.ivTransferExchange = ivTransferExchange;
        this.lvFavTransit = lvFavTransit;
        this.tvShowHistory = tvShowHistory;
    }

    /**
     * Abstract: the concrete subclass decides how a new value is stored and rebound, while
     * getDataBean only returns the field.
     */
    public abstract void setDataBean(@Nullable TransferBean dataBean);

    @Nullable
    public TransferBean getDataBean() {
        return mDataBean;
    }

    public abstract void setContainer(@Nullable BusTransferFragment container);

    @Nullable
    public BusTransferFragment getContainer() {
        return mContainer;
    }

    @NonNull
    public static BusFragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This inflates into root and adds the view to it only when attachToRoot is true.
        return DataBindingUtil.<BusFragmentTransferBinding>inflate(inflater, R.layout.bus_fragment_transfer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BusFragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This creates the views with no parent, so the caller must attach the root.
        return DataBindingUtil.<BusFragmentTransferBinding>inflate(inflater, R.layout.bus_fragment_transfer, null, false, bindingComponent);
    }
    public static BusFragmentTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BusFragmentTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a bus_fragment_transfer layout.
        return (BusFragmentTransferBinding)bind(bindingComponent, view, R.layout.bus_fragment_transfer);
    }
}
