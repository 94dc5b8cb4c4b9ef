/*
 * Declares the typed view holder for the base_activity_search layout: a search input, a search
 * trigger text and a result list, plus a SearchLineActivity container variable. Every static
 * inflate and bind method ends in DataBindingUtil or the inherited bind, using that layout id, and
 * casts the result to this type. setContainer is left to the concrete subclass.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

/**
 * Holder for the line search screen: search field, search button and the result list.
 */
public abstract class BaseActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearchInput;
    @NonNull
    public final ListView lvSearchContent;
    @NonNull
    public final TextView tvSearch;
    /**
     * getContainer reads this field, and only a subclass's setContainer writes it.
     */
    @Bindable
    protected SearchLineActivity mContainer;

    protected BaseActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etSearchInput
        , ListView lvSearchContent
        , TextView tvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchInput = etSearchInput;
        this.lvSearchContent = lvSearchContent;
        this.tvSearch = tvSearch;
    }

    public abstract void setContainer(@Nullable SearchLineActivity container);

    @Nullable
    public SearchLineActivity getContainer() {
        return mContainer;
    }

    @NonNull
    public static BaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and delegate to
        // the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated root is added to root. The returned object is
        // still the binding, not the view.
        return DataBindingUtil.<BaseActivitySearchBinding>inflate(inflater, R.layout.base_activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and never attaches, so the caller must add the root view
        // itself.
        return DataBindingUtil.<BaseActivitySearchBinding>inflate(inflater, R.layout.base_activity_search, null, false, bindingComponent);
    }
    public static BaseActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BaseActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a base_activity_search layout.
        return (BaseActivitySearchBinding)bind(bindingComponent, view, R.layout.base_activity_search);
    }
}
