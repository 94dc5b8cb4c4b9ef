/*
 * Screen that rebinds the user's phone number: the user enters a number, requests an SMS code,
 * types the code and confirms. The get-code button validates only the phone number and hands it to
 * an SMS countdown handler built with that button. The confirm button validates both fields, then
 * posts them to the change-phone endpoint with a progress request. On success the new number is
 * written to UserCenter and a toast plus a dialog are shown. Each validation re-reads phoneNum and
 * verifyCode from the inputs, so the request uses what was on screen at the tap.
 */
package com.priritro.zsgj.module.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.service.UserCenter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.SMSVerifyCountHandler;
import k.daniel.android.util.ToastUtil;

import support.util.PatternUtil;
import support.widget.IconEditText;

public class BindPhoneActivity extends BackActivity {
    @ViewInject(R.id.editPhone)
    IconEditText editPhone;
    @ViewInject(R.id.editVerifyCode)
    IconEditText editVerifyCode;
    @ViewInject(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @ViewInject(R.id.txtConfirmBind)
    TextView txtViewConfirmBind;
    @ViewInject(R.id.txtGetCode)
    TextView txtViewGetCode;
    private SMSVerifyCountHandler handler;

    private String phoneNum;
    private String verifyCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per activity and given the get-code TextView; getCode delegates the SMS
        // request to it.
        handler = new SMSVerifyCountHandler(this, txtViewGetCode);
    }

    @OnClick({R.id.txtGetCode, R.id.txtConfirmBind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtGetCode:
                getCode();
                break;
            case R.id.txtConfirmBind:
                toBindPhone();
                break;
        }
    }

    private void getCode() {
        if (!checkPhoneNum()) 
            return;

        handler.getCode(phoneNum);
    }

    /**
     * Reads and trims the phone input into the phoneNum field as a side effect, then checks it
     * with PatternUtil. On failure it shows a toast and returns false, so the caller stops.
     */
    private boolean checkPhoneNum() {
        phoneNum = editPhone.getText().toString().trim();
        if (!PatternUtil.isPhoneNumber(phoneNum)) {
            ToastUtil.show("请填写正确的手机号!");
            return false;
        }
        return true;
    }

    /**
     * Same phone check as checkPhoneNum, then also requires a non-empty trimmed verification code;
     * verifyCode is updated only when the phone check passes.
     */
    private boolean checkParams() {
        phoneNum = editPhone.getText().toString().trim();
        if (!PatternUtil.isPhoneNumber(phoneNum)) {
            ToastUtil.show("请填写正确的手机号!");
            return false;
        }
        verifyCode = editVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show("请输入验证码");
            return false;
        }
        return true;
    }

    private void toBindPhone() {
        if (!checkParams())
            return;

        // The request sends code_version 3, the SMS code and the phone, all taken from the fields
        // that checkParams just set.
        TXBaseRequest request = new TXProgressRequest(UserModule.changePhone.getUrl());
        request.addData("code_version", 3);
        request.addData("code", verifyCode);
        request.addData("phone", phoneNum);
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse data) {
                super.onSuccess(data);
                // The local user record changes only after the server reports success, using the
                // phoneNum field as it stands when the callback runs.
                UserCenter.getInstance().updatePhone(phoneNum);
                ToastUtil.show(data.getResultMsg());
                showConfirmDialog(); //始终提示换绑成功
            }
        });
        request.execute();
    }

    /**
     * The dialog cannot be dismissed by touching outside it, and its positive-button callback is
     * empty.
     */
    private void showConfirmDialog() {
        new MaterialDialog.Builder(this)
                .content("更换绑定成功")
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        handler = null;
    }
}
