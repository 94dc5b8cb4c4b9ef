/*
 * onContentChanged runs after every setContentView, so the button is looked up again for each
 * layout; layouts without R.id.iv_return get no handler. Subclasses override onBackButtonClick to
 * do more than finish.
 */
package com.priritro.zsgj.base.component;

import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.StateActivity;

/**
 * Screen with a title bar whose return button (R.id.iv_return) calls onBackButtonClick. A screen
 * that sets its own listener on that button keeps it.
 */
public class BackActivity extends StateActivity {

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.iv_return);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> onBackButtonClick());
        }
    }

    /**
     * 标题栏返回按钮: closes the screen.
     */
    public void onBackButtonClick() {
        finish();
    }
}
