/*
 * Test activity that loads its layout and binds click handlers through xUtils injection; a click
 * on the image view reaches onClick, whose case does nothing.
 */
package com.priritro.zsgj.base.net.volley;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.priritro.zsgj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class VolleyTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volley_test);
        // Injection follows setContentView so that the annotated view ids can be found in the
        // loaded layout.
        ViewUtils.inject(this);
    }


    @OnClick({R.id.image_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_view:
                break;
        }
    }
}
