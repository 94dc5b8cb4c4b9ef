/*
 * Phone and password sign-in screen. Text watchers on both fields enable the login button only
 * while verify passes, and a click checks verify again before executeLogin posts the phone and a
 * hashed password to the login URL. On success the returned user_id goes to UserCenter, and the
 * screen closes when that confirms. Registration is opened for a result, and any result carrying
 * data closes this screen too.
 */
package com.priritro.zsgj.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.listener.SimpleTextWatcher;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.service.UserCenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.SMSVerifyCountHandler;
import k.daniel.android.util.log.SimpleLog;

import org.json.JSONException;
import org.json.JSONObject;

import support.executor.NThreadTask;
import support.util.EncryptUtil;
import support.util.PatternUtil;

public class LoginActivity extends BackActivity {
    /**
     * Request key under which the phone number is sent.
     */
    public static final String PHONE = "phone";
    SimpleLog log = new SimpleLog(this);
    EventHandler eh;
    @ViewInject(R.id.tv_get_code)
    TextView getCodeTextView;
    @ViewInject(R.id.et_phone)
    EditText phoneET;
    @ViewInject(R.id.et_code)
    EditText password;
    @ViewInject(R.id.tv_login)
    TextView loginTextView;
    private SMSVerifyCountHandler handler;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ViewUtils.inject(this);
        // Nulled again in releaseResources.
        handler = new SMSVerifyCountHandler(this, getCodeTextView);
        phoneET.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Both watchers call the same check, so the button reflects both fields whichever
                // one changed.
                loginTextView.setEnabled(verify());
            }
        });
        password.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                loginTextView.setEnabled(verify());
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_goto_regist, R.id.tv_forget})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Guards the request on its own, without relying on the button's enabled state.
                if (verify()) {
                    executeLogin();
                }
                break;
            case R.id.tv_goto_regist:
                Intent registIntent = new Intent(getApplicationContext(), RegistActivity.class);
                // Request code 10 is matched in onActivityResult to close this screen once
                // registration returns data.
                startActivityForResult(registIntent,10);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(getApplicationContext(), ResetPasswordActivity.class));
                break;
        }
    }

    /**
     * 执行登录
     */
    private void executeLogin() {
        TXBaseRequest request = new TXProgressRequest(UserModule.LOGIN.getUrl());
        String phone = phoneET.getText().toString();
        // The password is trimmed and MD5-hashed before sending, while the phone is sent exactly
        // as typed.
        String pass = EncryptUtil.md5(password.getText().toString().trim());
        request.addData("password", pass);
        request.addData(PHONE, phone);
        // A JSON parse failure in the callback is only logged, and the screen stays open.
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                try {
                    // A missing user_id key throws JSONException, caught below, so no login is
                    // confirmed.
                    JSONObject object = new JSONObject(response.getResult());
                    int userId = object.getInt("user_id");
                    int resultCode = response.getResultCode();
                    // keeps the login: the user of that id, fetched, becomes the stored user
                    UserCenter.getInstance().confirmUserLogin(userId,
                            obj -> NThreadTask.quickDoInMainThread(() -> finish()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        request.execute();

    }

    /**
     * Both PatternUtil rules must hold, and the first failing rule returns false.
     */
    private boolean verify() {
        if (!PatternUtil.isPhoneNumber(phoneET.getText().toString())) {
            return false;
        }
        if (!PatternUtil.isValidPass(password.getText().toString())) {
            return false;
        }
        return true;
    }


    @Override
    public void releaseResources() {
        super.releaseResources();
        // Drops this activity's reference to the handler made in onCreate.
        handler = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves this screen open, whatever its request code.
        if (data == null)
            return;

        if(requestCode==10){
            finish();
        }

    }
}
