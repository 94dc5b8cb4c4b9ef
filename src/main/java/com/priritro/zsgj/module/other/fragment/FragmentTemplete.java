/*
 * Minimal fragment whose onCreate only sets fragment_weather as its content through BaseFragment.
 */
package com.priritro.zsgj.module.other.fragment;

import android.os.Bundle;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;

/**
 * 本Fragment 模板
 */
public class FragmentTemplete extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_weather);
    }
}
