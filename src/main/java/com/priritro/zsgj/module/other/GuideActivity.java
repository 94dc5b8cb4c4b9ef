/*
 * Builds a three-slide guide and, as soon as it is set up, records in private preferences that the
 * guide has been shown, so the record is written even if the user leaves before the last slide.
 */
package com.priritro.zsgj.module.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;

import k.daniel.android.util.component.AppInfoUtil;

import support.guide.BaseGuideActivity;
import support.guide.GuideSlideFragment;

public class GuideActivity extends BaseGuideActivity{

    public static final String RUN_INFO = "runInfo";
    /**
     * The string is the stored key, so renaming it would orphan values already saved under it.
     */
    public static final String IS_FRIST_START = "IS_FRIST_START";

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

        addSlide(GuideSlideFragment.newInstance(R.layout.fragment_guide01));
        addSlide(GuideSlideFragment.newInstance(R.layout.fragment_guide02));
        addSlide(GuideSlideFragment.newInstance(R.layout.fragment_guide03, MainActivity.class.getName()));

        setHasShowGuide();
    }

    public void setHasShowGuide() {
        // 1、读取存储
        Context context = AppContext.getContext();
        SharedPreferences sp = context.getSharedPreferences(RUN_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_FRIST_START, false);

        Object isNeedShow = AppInfoUtil.getMetaData(context,"tx.is_need_show_guide");
        if (isNeedShow != null && Boolean.valueOf((boolean) isNeedShow))
        {
            // One key per release, e.g. version name 2.1 gives IS_FIRST_START_VERSION2.1, written
            // only when the manifest meta-data flag is true.
            String key ="IS_FIRST_START_VERSION" + AppInfoUtil.getVersionName(AppContext.getContext());
            editor.putBoolean(key, false);
        }

        editor.commit();
    }
}
