/*
 * Login screen for the e-bike module. One button sends the phone and password to EBikeUtil.login,
 * and the other starts the test account. On success EBikeUtil finishes this activity and opens the
 * main screen.
 */
package com.priritro.zsgj.module.ebike.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.PopupAdActivity;
import com.priritro.zsgj.module.ebike.EBikeUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import support.util.PatternUtil;

public class EBikeLoginActivity extends PopupAdActivity {
    @ViewInject(R.id.tv_login)
    TextView loginTextView;
    @ViewInject(R.id.tv_get_code)
    TextView getCodeTextView;
    @ViewInject(R.id.et_phone)
    EditText phoneET;
    @ViewInject(R.id.et_code)
    EditText passwordET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebike_login);
        ViewUtils.inject(this);
    }

    @OnClick({R.id.tv_tiyan, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                String phone = phoneET.getText().toString();
                String pass = passwordET.getText().toString();
                // A phone number that fails the pattern check is ignored with no message; the
                // password is passed on unchecked.
                if (PatternUtil.isPhoneNumber(phone)) {
                    EBikeUtil.getInstance().login(this, phone, pass);
                }
                break;
            case R.id.tv_tiyan:
                // Needs no input; the server supplies the test account's vid and vKey.
                EBikeUtil.getInstance().testLogin(this);
                break;
        }
    }
}
