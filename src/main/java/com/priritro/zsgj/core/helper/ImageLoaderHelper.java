/*
 * Shows a user's portrait in an ImageView. A placeholder drawable is chosen from the gender first.
 * If there is a portrait URL, Glide loads it with that drawable as the error image; otherwise the
 * drawable is set directly.
 */
package com.priritro.zsgj.core.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.common.bean.UserBean;

public class ImageLoaderHelper {


    public static void showPortrait(UserBean bean, ImageView image) {
        int gender = bean.getGender();
        int defRes;
        // Gender 0 picks the man drawable; every other value, including unknown codes, picks the
        // women drawable.
        if (gender == 0) {
            defRes = R.drawable.user_portrait_man;
        } else {
            defRes = R.drawable.user_portrait_women;
        }
        // Only a null portrait skips loading; a non-null URL that fails to load ends in Glide
        // showing defRes through error().
        if (bean.getPortrait() != null) {
            loadImage(AppContext.getContext(), image, bean.getPortrait(), defRes);
        } else {
            image.setImageResource(defRes);
        }
    }

    private static void loadImage(Context context, ImageView image, String url, int def) {
        if (context == null) {
            context = AppContext.getContext();
        }
        // The image is cross-faded, centre-cropped and then rounded by GlideRoundTransform with
        // 60; def is shown only when the load fails.
        Glide.with(context)
                .load(url)
                .error(def)
                .crossFade()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 60))
                .into(image);
    }
}
