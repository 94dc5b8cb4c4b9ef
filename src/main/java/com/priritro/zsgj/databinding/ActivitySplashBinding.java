/*
 * Abstract binding for the activity_splash layout. It holds one final reference per named view
 * plus the ads variable, while the concrete subclass supplies setAds and the binding pass. Every
 * static inflate and bind method goes through DataBindingUtil with R.layout.activity_splash, which
 * creates the subclass and fills these fields.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.Ad;

import java.util.List;

/**
 * Holder for the splash screen: default image, own ad images, the ad SDK container and the count-
 * down button.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * The field name follows the layout id admob_containter, spelling included.
     */
    @NonNull
    public final FrameLayout admobContainter;
    @NonNull
    public final ImageView ivAdIcon;
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final ImageView ivSplash;
    @NonNull
    public final ImageView ivSplashAd;
    @NonNull
    public final ImageView ivSplashAd2;
    @NonNull
    public final TextView tvCountDown;
    @Bindable
    protected List<Ad> mAds;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already found by mapBindings.
     */
    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout admobContainter
        , ImageView ivAdIcon
        , ImageView ivBottom
        , ImageView ivSplash
        , ImageView ivSplashAd
        , ImageView ivSplashAd2
        , TextView tvCountDown
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobContainter = admobContainter;
        this.ivAdIcon = ivAdIcon;
        this.ivBottom = ivBottom;
        this.ivSplash = ivSplash;
        this.ivSplashAd = ivSplashAd;
        this.ivSplashAd2 = ivSplashAd2;
        this.tvCountDown = tvCountDown;
    }

    /**
     * ActivitySplashBindingImpl stores the list in mAds, sets a dirty flag and requests a rebind.
     */
    public abstract void setAds(@Nullable List<Ad> ads);

    @Nullable
    public List<Ad> getAds() {
        return mAds;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent held by DataBindingUtil, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a view
        // tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view that is already inflated; the view must be the root of an
     * activity_splash layout.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
    }
}
