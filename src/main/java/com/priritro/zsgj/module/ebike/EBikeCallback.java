/*
 * Turns a Volley string response from the e-bike service into either a call to onSuccess or a
 * toast. Subclasses supply only onSuccess, and the same instance is passed as both the listener
 * and the error listener. Either path dismisses the shared progress dialog that the caller showed.
 */
package com.priritro.zsgj.module.ebike;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import k.daniel.android.util.ProgressDialogHelper;
import k.daniel.android.util.ToastUtil;

import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;

public abstract class EBikeCallback implements Response.Listener<String>, Response.ErrorListener {

    public abstract void onSuccess(JSONObject response);

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.show("网络请求失败!");
        ProgressDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog also closes when the body is not valid JSON.
        ProgressDialogHelper.getInstance().dismiss();
        try {
            JSONObject result = JSON.parseObject(response);
            if (result.getBoolean(EBikeUtil.RESULT_KEY_SUCCESS)) {
                onSuccess(result);
            } else {
                String[] array = {"系统出错", "方法名不存在", "版本号不存在", "参数不能为空", "参数值格式有误", "用户名或密码错误", "授权码无效", "超过一小时最大访问次数"};
                int resultType = result.getInt(EBikeUtil.RESULT_KEY_ERROR_TYPE);
                // Error types 0 to 7 index the message array, so type 5 picks the sixth message;
                // any other value gets the generic failure toast.
                if (resultType >= 0 && resultType <= 7) {
                    ToastUtil.show(array[resultType]);
                } else {
                    ToastUtil.show("获取数据失败!");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
