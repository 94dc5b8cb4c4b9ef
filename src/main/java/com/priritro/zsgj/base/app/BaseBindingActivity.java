/*
 * BackActivity's onCreate runs first; then DataBindingUtil inflates getLayoutId(), sets it as
 * content and returns the binding. Subclasses must call super.onCreate before touching binding,
 * which is null until then.
 */
package com.priritro.zsgj.base.app;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.priritro.zsgj.base.component.BackActivity;

/**
 * Screen whose layout (getLayoutId) is bound by data binding; the binding is in binding once
 * onCreate of this class has run.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BackActivity {
    protected B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    protected abstract int getLayoutId();
}
