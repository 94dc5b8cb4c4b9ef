/*
 * Password-reset screen that mirrors registration. The same phone and password checks gate an SMS
 * code request and a progress request, and that request carries code, phone, code_version and an
 * MD5 of the trimmed password. It goes to the RESET_PASSWORD url, and on success the screen only
 * shows the server message and closes, with no result returned to the caller.
 */
package com.priritro.zsgj.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.SMSVerifyCountHandler;
import k.daniel.android.util.ToastUtil;

import support.util.EncryptUtil;
import support.util.PatternUtil;

/**
 * 使用手机号码重置密码
 *
 */
public class ResetPasswordActivity extends BackActivity {
    @ViewInject(R.id.et_phone)
    EditText phoneET;
    @ViewInject(R.id.et_pass)
    EditText passwordET;
    @ViewInject(R.id.et_pass_confirm)
    EditText passwordConfirmET;
    @ViewInject(R.id.et_code)
    EditText codeET;
    @ViewInject(R.id.tv_get_code)
    TextView getCodeTextView;
    private SMSVerifyCountHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reset_password);
        ViewUtils.inject(this);
        // Must run after ViewUtils.inject, because the countdown handler wraps the injected
        // get-code view.
        handler = new SMSVerifyCountHandler(this, getCodeTextView);
    }

    /**
     * The submit button reuses the tv_regist id, and this screen has no protocol link.
     */
    @OnClick({R.id.tv_regist, R.id.tv_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_regist:
                // The phone is checked before the passwords and short-circuits, so only one kind
                // of error appears per click.
                if (verify() && verifyPassword()) {
                    final String phone = phoneET.getText().toString();
                    TXBaseRequest request = new TXProgressRequest(UserModule.RESET_PASSWORD.getUrl());
                    request.addData("code", codeET.getText().toString());
                    request.addData("phone", phone);
                    request.addData("code_version", 3);
                    // Trimmed before hashing, consistent with the trimmed equality check in
                    // verifyPassword.
                    request.addData("password",
                            EncryptUtil.md5(passwordET.getText().toString().trim()));
                    // Success shows the server's message and finishes the screen. Other outcomes
                    // are handled by NetworkCallback itself.
                    request.setWorkThreadCallback(new NetworkCallback() {
                        public void onSuccess(TXResponse response) {
                            super.onSuccess(response);
                            ToastUtil.show(response.getResultMsg());
                            finish();
                        }
                    });
                    request.execute();
                }
        }
    }

    /**
     * Requests a code once the phone passes verify, whatever the password fields contain.
     */
    private void getCode() {
        if (verify()) {
            handler.getCode(phoneET.getText().toString());
        }
    }

    /**
     * Only the phone format decides the result, and a failure puts an inline error on the phone
     * field.
     */
    private boolean verify() {
        String pass = passwordET.getText().toString();
        String passConfrim = passwordConfirmET.getText().toString();

        if (!PatternUtil.isPhoneNumber(phoneET.getText().toString())) {
            phoneET.setError("请填写正确的手机号!");
            return false;
        }
        return true;
    }

    /**
     * Empty input flags the password field. A mismatch after trimming both values flags the
     * confirmation field, e.g. "123456" against "12345".
     */
    private boolean verifyPassword() {
        String pass = passwordET.getText().toString();
        String passConfrim = passwordConfirmET.getText().toString();

        if (TextUtils.isEmpty(pass)) {
            passwordET.setError("请输入密码");
            return false;
        }

        if (!TextUtils.isEmpty(pass) && pass.trim().equals(passConfrim.trim())) {
            return true;
        }
        passwordConfirmET.setError("两次密码输入不一致");
        return false;
    }
}
