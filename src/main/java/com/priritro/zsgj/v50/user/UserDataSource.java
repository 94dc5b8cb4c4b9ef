/*
 * Caches the current User through BaseCache. sync fetches it from the user module's get URL at
 * high priority, parses it, and calls back the caller before passing it to onDataUpdate. The
 * default is an empty User, so with no data every check in UserCenter reports not logged in and
 * not signed.
 */
package com.priritro.zsgj.v50.user;

import com.android.volley.Request;
import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.v50.log.HYLogUtil;

import k.daniel.android.util.plus.BaseCache;

import support.json.my.JSON;

public class UserDataSource extends BaseCache<User> {

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private UserDataSource() {

    }

    private static UserDataSource userDataSource;

    public static UserDataSource getInstance() {
        if (userDataSource == null) {
            userDataSource = new UserDataSource();
        }
        return userDataSource;
    }

    @Override
    public void sync(final Callback<User> syncSuccess) {
        HYLogUtil.d("开始同步用户数据...");
        TXBaseRequest getUserReq = new HyBaseRequest(UserModule.get.getUrl());
        // High priority asks Volley to run this request ahead of normal ones already queued.
        getUserReq.setPriority(Request.Priority.HIGH);
        getUserReq.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                HYLogUtil.d("用户登录成功:" + response.getResult());
                // The result is parsed as a single object, unlike the main page data source, which
                // parses an array.
                User user = JSON.parseObject(response.getResult(), User.class);
                // Unlike the main page data source, syncSuccess is called before onDataUpdate and
                // has no null check here, so callers must pass a callback.
                syncSuccess.onCallback(user);
                onDataUpdate(user);
            }

            @Override
            public void onError(TXResponse response) {
                // Failures are only logged; neither the callback nor onDataUpdate runs.
                super.onError(response);
                HYLogUtil.d("用户登录失败:" + response.getResult());
            }
        });
        getUserReq.execute();

    }

    @Override
    public User getDefault() {
        // The empty User has a null phone and sign 0, so hasPhone and hasSign are false and
        // unread_count is 0.
        return new User();
    }

    @Override
    public User parseJsonString(String jsonString) {
        return JSON.parseObject(jsonString, User.class);
    }
}
