/*
 * Keeps one content view for the fragment's whole life. setContentView, called from onCreate,
 * inflates and injects it, and onCreateView hands that same view to every view creation. Each
 * lifecycle callback forwards its stage to lifeStateDataSource after the framework call, except
 * DESTROY.
 */
package com.priritro.zsgj.base.component;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lidroid.xutils.ViewUtils;

import support.listener.DataSource;

/**
 * Fragment whose content is set in onCreate by setContentView, as in an Activity; its
 * {@code @ViewInject} fields are injected then. Lifecycle stages are sent to
 * getLifeStateDataSource(), and releaseResources runs when the fragment is destroyed.
 */
public class BaseFragment extends Fragment {

    private View contentView;

    /**
     * Package-private, so classes in this package reach it directly. Listeners registered before
     * onCreate receive CREATE and every later stage.
     */
    DataSource<LifeState> lifeStateDataSource = new DataSource<>();

    public DataSource<LifeState> getLifeStateDataSource() {
        return lifeStateDataSource;
    }

    public void setContentView(int layoutId) {
        // The throwaway parent keeps the layout_* attributes of the layout's root.
        setContentView(LayoutInflater.from(getActivity()).inflate(layoutId, new FrameLayout(getActivity()), false));
    }

    public void setContentView(View view) {
        contentView = view;
        ViewUtils.inject(this, view);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Returns null before setContentView; otherwise it searches only the content view.
     */
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * Works only while the fragment is attached, because getActivity() is null otherwise.
     */
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifeStateDataSource.callAll(LifeState.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            // With no content view set, the default Fragment behaviour applies and the fragment
            // shows no view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The same view is handed out again when the fragment's view is recreated.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Detaching first is required: a view that still has a parent cannot be added to the new
        // container, and Android throws IllegalStateException.
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifeStateDataSource.callAll(LifeState.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifeStateDataSource.callAll(LifeState.RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifeStateDataSource.callAll(LifeState.PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifeStateDataSource.callAll(LifeState.STOP);
    }

    @Override
    public void onDestroy() {
        // Order is listeners first, then subclass cleanup, then the framework's onDestroy, so both
        // run before the fragment is marked destroyed.
        lifeStateDataSource.callAll(LifeState.DESTROY);
        releaseResources();
        super.onDestroy();
    }

    /**
     * 在子类里面释放资源
     */
    public void releaseResources() {
    }
}
