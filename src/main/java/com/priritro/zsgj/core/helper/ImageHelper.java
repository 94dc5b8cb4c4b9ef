/*
 * Static wrappers around Glide image loading. The overloads chain down to the two versions that
 * take a Context: a null context falls back to the application context, and the placeholder
 * defaults to default_banner_ad. Center-crop is used unless turned off. loadGif picks animated or
 * static loading from the URL's file extension.
 */
package com.priritro.zsgj.core.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;

public class ImageHelper {

    public static void loadImage(ImageView imageView, String url){
        loadImage(imageView, url, R.drawable.default_banner_ad);
    }

    public static void loadImage(ImageView imageView, String url, int placeHolderId){
        loadImage(AppContext.getContext(), imageView, url, placeHolderId);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeHolderId){
        // Falling back to the application context ties the load to the app's lifetime rather than
        // to any screen.
        if (context == null) {
            context = AppContext.getContext();
        }
        Glide.with(context).load(url).placeholder(placeHolderId).centerCrop().into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, boolean centerCrop){
        loadImage(imageView, url, R.drawable.default_banner_ad, centerCrop);
    }

    public static void loadImage(ImageView imageView, String url, int placeHolderId, boolean centerCrop){
        loadImage(AppContext.getContext(), imageView, url, placeHolderId, centerCrop);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeHolderId, boolean centerCrop){
        if (context == null) {
            context = AppContext.getContext();
        }
        if (centerCrop) {
            Glide.with(context).load(url).placeholder(placeHolderId).centerCrop().into(imageView);
        }else{
            Glide.with(context).load(url).placeholder(placeHolderId).into(imageView);
        }
    }

    public static void loadTextAdImage(ImageView imageView, String url){
        // Text ads use their own placeholder and no crop transformation.
        Glide.with(AppContext.getContext()).load(url).placeholder(R.drawable.placeholder_text_ad).into(imageView);
    }

    public static void loadGif(Context context, String url, ImageView imageView, int placeHolderId){
        if (isGif(url)) {
            // GIFs keep the source data in the disk cache and show the placeholder only on error,
            // so nothing is displayed while loading; dontAnimate skips the crossfade.
            Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(placeHolderId).dontAnimate().into(imageView);
        }else{
            // Non-GIF images use fitCenter, so the whole image shows instead of being cropped.
            Glide.with(context).load(url).placeholder(placeHolderId).fitCenter().into(imageView);
        }
    }

    public static boolean isGif(String url){
        if (url != null) {
            // The suffix test is case-sensitive and ignores query strings: "a.gif" matches, but
            // "a.GIF" and "a.gif?x=1" take the static-image path.
            if (url.endsWith(".gif")) {
                return true;
            }
        }
        return false;
    }
}
