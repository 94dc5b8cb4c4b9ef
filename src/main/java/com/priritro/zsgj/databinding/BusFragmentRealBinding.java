/*
 * Exposes typed references to the views of the bus_fragment_real layout, together with a bindable
 * BusRealFragment container. The views include a search row, a RadioGroup with three RadioButtons,
 * a ListView and a no-data panel. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout, using the default binding component when none is passed. The bind overloads wrap a view
 * that is already inflated. A subclass supplies the views to the constructor and implements
 * setContainer.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.fragment.BusRealFragment;

public abstract class BusFragmentRealBinding extends ViewDataBinding {

    /**
     * Container that the layout's click binding reads. It is null until setContainer is called.
     */
    @Bindable
    protected BusRealFragment mContainer;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final ImageView llNoDataImg;
    @NonNull
    public final TextView llNoDataText;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final ListView lvContent;
    @NonNull
    public final RadioButton rbRealFav;
    @NonNull
    public final RadioButton rbRealHistory;
    @NonNull
    public final RadioButton rbRealNear;
    @NonNull
    public final RadioGroup rgReal;
    @NonNull
    public final LinearLayout rl1;

    /**
     * Every view field is final and assigned only here, so each keeps referring to the view
     * located when the binding was built.
     */
    protected BusFragmentRealBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSearch
        , LinearLayout llNoData
        , ImageView llNoDataImg
        , TextView llNoDataText
        , LinearLayout llSearch
        , ListView lvContent
        , RadioButton rbRealFav
        , RadioButton rbRealHistory
        , RadioButton rbRealNear
        , RadioGroup rgReal
        , LinearLayout rl1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSearch = ivSearch;
        this.llNoData = llNoData;
        this.llNoDataImg = llNoDataImg;
        this.llNoDataText = llNoDataText;
        this.llSearch = llSearch;
        this.lvContent = lvContent;
        this.rbRealFav = rbRealFav;
        this.rbRealHistory = rbRealHistory;
        this.rbRealNear = rbRealNear;
        this.rgReal = rgReal;
        this.rl1 = rl1;
    }
    /**
     * Abstract, so the implementing class decides how a new container is propagated to the views.
     */
    public abstract void setContainer(@Nullable BusRealFragment container);
    @Nullable
    public BusRealFragment getContainer() {
        return mContainer;
    }
    @NonNull
    public static BusFragmentRealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, so the caller must attach getRoot() to its own parent.
        return DataBindingUtil.inflate(inflater, R.layout.bus_fragment_real, null, false, component);
    }

    @NonNull
    public static BusFragmentRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout params. When it is true, the
        // inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.bus_fragment_real, root, attachToRoot, component);
    }
    public static BusFragmentRealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BusFragmentRealBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from bus_fragment_real.
        return (BusFragmentRealBinding)bind(component, view, R.layout.bus_fragment_real);
    }
}
