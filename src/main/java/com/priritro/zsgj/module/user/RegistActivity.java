/*
 * Phone-number registration screen. The get-code button checks the phone format and passes the
 * number to an SMS countdown handler bound to the get-code text view. The register button checks
 * the phone and then the passwords, and sends the code, the phone, a fixed code_version and an MD5
 * of the trimmed password to the REGIST url through a progress request. On success the callback
 * reads user_id, pushes a user-info payload to the bridge web view on the main thread if one is
 * set, shows the server message, returns result code 10 and closes. The protocol link opens the
 * agreement screen.
 */
package com.priritro.zsgj.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.SMSVerifyCountHandler;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.Result;
import k.daniel.android.util.component.WebViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

import support.executor.NThreadTask;
import support.util.EncryptUtil;
import support.util.PatternUtil;

/**
 * 使用手机号码注册 1.短信验证 2.注册成功后监听结果
 *
 */
public class RegistActivity extends BackActivity {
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
    /**
     * Created in onCreate around the injected get-code view, so getCode must not run before
     * onCreate.
     */
    private SMSVerifyCountHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_regist);
        // Must follow setContentView so the @ViewInject fields resolve, and precede the handler
        // construction, which would otherwise receive a null getCodeTextView.
        ViewUtils.inject(this);
        handler = new SMSVerifyCountHandler(this, getCodeTextView);
    }

    boolean hasValid = false;

    /**
     * xUtils routes clicks on all three ids to this one method, which switches on the view id.
     */
    @OnClick({R.id.tv_regist, R.id.tv_get_code, R.id.tv_regist_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_regist:
                // The && short-circuits, so an invalid phone shows only the phone error and the
                // password fields are not checked in that click.
                if (verify() && verifyPassword()) {
                    final String phone = phoneET.getText().toString();
                    TXBaseRequest request = new TXProgressRequest(UserModule.REGIST.getUrl());
                    request.addData("code", codeET.getText().toString());
                    request.addData("phone", phone);
                    request.addData("code_version", 3);
                    // Trimmed before hashing to match the trimmed comparison in verifyPassword, so
                    // "abc " and "abc" send the same hash.
                    request.addData("password",
                            EncryptUtil.md5(passwordET.getText().toString().trim()));
                    // Only onSuccess is overridden, so any other outcome is left to
                    // NetworkCallback's own behaviour.
                    request.setWorkThreadCallback(new NetworkCallback() {
                        public void onSuccess(TXResponse response) {
                            super.onSuccess(response);
                            // 成功注册，返回信息
                            try {
                                // If the result is not JSON or lacks user_id, the JSONException is
                                // caught and the bridge is not notified, but the toast, result and
                                // finish below still run.
                                final int userId = new JSONObject(response.getResult())
                                        .getInt("user_id");
                                // The bridge call is posted to the main thread, while the rest of
                                // onSuccess runs on the callback's thread.
                                NThreadTask.quickDoInMainThread(() -> {
                                    // 返回Bridgewebview数据
                                    if (WebViewUtil.bridgeWebView != null) {
                                        Map<String, String> data = new HashMap<>();
                                        data.put("refresh", "1");
                                        // The map holds only strings, so the id is concatenated to
                                        // text, e.g. 42 becomes "42".
                                        data.put("uid", "" + userId);
                                        data.put("device_id", DeviceInfoUtil.getDeviceId(AppContext.getContext()));
                                        // The payload carries code 200, a success message and the
                                        // map, and is sent as JSON to the "onGetUserInfo" handler
                                        // with no response callback.
                                        Result result = (new Result()).setSuccess(200, "用户注册成功", data);
                                        WebViewUtil.bridgeWebView.callHandler("onGetUserInfo", result.toJson(), null);
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ToastUtil.show(response.getResultMsg());
                            // 完成注册后，返回结果并关闭界面
                            Intent resultIntent = new Intent(RegistActivity.this, LoginActivity.class);
                            // The caller receives result code 10 with an intent naming
                            // LoginActivity.
                            setResult(10, resultIntent);
                            finish();
                        }
                    });
                    request.execute();
                }
                break;
            case R.id.tv_regist_protocol:
                // 打开注册协议
                startActivity(new Intent(getApplicationContext(), RegistProtocolActivity.class));
                break;
        }
    }

    /**
     * Checks only the phone, so a code can be requested before any password is typed.
     */
    private void getCode() {
        if (verify()) {
            handler.getCode(phoneET.getText().toString());
        }
    }

    /**
     * Fails only on a phone number that PatternUtil rejects, marking the phone field with an
     * inline error.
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
     * An empty password flags the password field. Otherwise the trimmed values must match: "abc "
     * against "abc" passes, while "abc" against "abd" flags the confirmation field.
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
