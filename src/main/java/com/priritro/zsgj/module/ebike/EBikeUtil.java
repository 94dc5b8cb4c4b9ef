/*
 * Singleton that holds the current e-bike account, the endpoint URL templates and the latest
 * position. Each request builds an EBikeCallback subclass, queues a Volley StringRequest and shows
 * the progress dialog. The callback parses the result and updates shared state. Login results are
 * cached and switch activities, while position and history results are coordinate-converted and
 * broadcast through the DataSource fields.
 */
package com.priritro.zsgj.module.ebike;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.toolbox.StringRequest;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.base.net.url.OtherUrl;
import com.priritro.zsgj.base.net.volley.TXVolley;
import com.priritro.zsgj.core.cache.TXUserCacheManager;
import com.priritro.zsgj.module.ebike.model.EBikeHistory;
import com.priritro.zsgj.module.ebike.model.EBikePosition;
import com.priritro.zsgj.module.ebike.model.EbikeUser;
import com.priritro.zsgj.module.ebike.ui.EBikeLoginActivity;
import com.priritro.zsgj.module.ebike.ui.EBikeMainActivity;
import com.priritro.zsgj.thirdparty.baidu.baidugps.GpsConvertUtil;

import java.util.List;

import k.daniel.android.util.ProgressDialogHelper;

import support.json.android.JSONArray;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;
import support.listener.DataSource;

public class EBikeUtil {
    public static final String RESULT_KEY_SUCCESS = "success";
    public static final String RESULT_KEY_ERROR_TYPE = "errorType";

    /**
     * Created eagerly when the class loads, so the constructor reads the URLs and the cached user
     * only once.
     */
    private static EBikeUtil ourInstance = new EBikeUtil();

    /**
     * Format templates; each request fills them with String.format in the argument order used at
     * its call.
     */
    String loginUrl;
    String testLogUrl;
    String positionUrl;
    String historyUrl;
    public static final String RESULT_KEY_VID = "vid";
    public static final String RESULT_KEY_VKEY = "vKey";

    EbikeUser user;

    private static final String CACHE_EBIKE_USER = "CACHE_EBIKE_USER";
    public static final String CACHE_EBIKE_PHONE = "CACHE_EBIKE_PHONE";
    public static final String CACHE_EBIKE_V_ID = "CACHE_EBIKE_V_ID";
    public static final String CACHE_EBIKE_V_KEY = "CACHE_EBIKE_V_KEY";

    public static EBikeUtil getInstance() {
        return ourInstance;
    }

    private EBikeUtil() {
        loginUrl = OtherUrl.getEBikeLogin();
        testLogUrl = NetEnvironment.getBaseZsgjUrl() + "/EBike/vLoginSystem";
        positionUrl = OtherUrl.getEBikeloadLocation();
        historyUrl = OtherUrl.getEBikeloadHistory();
        // Restores a user cached by an earlier login, so hasLogin() can be true right after app
        // start without a new request.
        Object obj = TXUserCacheManager.getInstance().getAsObject(CACHE_EBIKE_USER);
        if (obj != null) {
            user = (EbikeUser) obj;
        }
    }

    public void setUser(EbikeUser user) {
        this.user = user;
    }

    public EbikeUser getUser() {
        return user;
    }

    /**
     * Clears both the in-memory user and the cached user, then replaces the calling activity with
     * the login screen.
     */
    public void resetAccount(Activity activity) {
        user = null;
        TXUserCacheManager.getInstance().remove(CACHE_EBIKE_USER);
        activity.startActivity(new Intent(AppContext.getContext(), EBikeLoginActivity.class));
        activity.finish();
    }

    /**
     * True only when a user exists and it has both a nonzero vid and a non-empty vkey.
     */
    public boolean hasLogin() {
        return (user == null || !user.hasLogin()) ? false : true;
    }

    /**
     * Sends the credentials and, on success, stores the returned vid and vKey as the current user,
     * finishes the caller's activity and starts the main screen. Failures only show a toast from
     * EBikeCallback.
     */
    public void login(final Activity activity, String phoneNumber, String pass) {
        final String phone = phoneNumber;
        // Phone and password are URI-encoded before going into the query template, so characters
        // such as & or spaces keep the query intact.
        String url = String.format(loginUrl, Uri.encode(phone), Uri.encode(pass));
        EBikeCallback eBikeCallback = new EBikeCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    int vid = response.getInt(RESULT_KEY_VID);
                    String vkey = response.getString(RESULT_KEY_VKEY);
                    user = new EbikeUser(phone, vid, vkey);
                    // Cached so the constructor can restore the account on the next launch.
                    TXUserCacheManager.getInstance().put(CACHE_EBIKE_USER, user);
                    activity.finish();
                    activity.startActivity(new Intent(activity, EBikeMainActivity.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        StringRequest stringRequest = new StringRequest(url, eBikeCallback, eBikeCallback);
        TXVolley.getInstance().add(stringRequest);
        // Shown after queueing; EBikeCallback dismisses it on both success and error.
        ProgressDialogHelper.getInstance().showDialog();
    }


    /**
     * Same flow as login but needs no input: the vid and vKey from the server are stored under the
     * fixed test-account phone, which isTestUser() later recognizes.
     */
    public void testLogin(final Activity activity) {
        String url = String.format(testLogUrl);
        EBikeCallback eBikeCallback = new EBikeCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    int vid = response.getInt(RESULT_KEY_VID);
                    String vkey = response.getString(RESULT_KEY_VKEY);
                    user = EbikeUser.getTestUser(vid, vkey);
                    TXUserCacheManager.getInstance().put(CACHE_EBIKE_USER, user);
                    activity.finish();
                    activity.startActivity(new Intent(activity, EBikeMainActivity.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        StringRequest stringRequest = new StringRequest(url, eBikeCallback, eBikeCallback);
        TXVolley.getInstance().add(stringRequest);
        ProgressDialogHelper.getInstance().showDialog();
    }

    EBikePosition eBikePosition;

    /**
     * Needs a current user and fills the template with its vid and vkey. Only the first entry of
     * locs is used: it is coordinate-converted in place, kept in eBikePosition and passed to every
     * bikePositionDataSource listener. An empty array changes nothing.
     */
    public void requestPosition() {
        String url = String.format(positionUrl, user.getVid(), user.getVkey());
        EBikeCallback eBikeCallback = new EBikeCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray locs = response.getJSONArray("locs");
                    List<EBikePosition> histories = JSON.parseArray(locs.toString(), EBikePosition.class);
                    if (histories.size() > 0) {
                        GpsConvertUtil.convert(histories.get(0));
                        eBikePosition = histories.get(0);
                        bikePositionDataSource.callAll(histories.get(0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        StringRequest stringRequest = new StringRequest(url, eBikeCallback, eBikeCallback);
        TXVolley.getInstance().add(stringRequest);
        ProgressDialogHelper.getInstance().showDialog();
    }

    public void requestHistory(long startStamp, long endStamp) {
        // Template order is vid, vkey, start stamp, end stamp.
        String url = String.format(historyUrl, user.getVid(), user.getVkey(), startStamp, endStamp);
        EBikeCallback eBikeCallback = new EBikeCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray locs = response.getJSONArray("history");
                    List<EBikeHistory> histories = JSON.parseArray(locs.toString(), EBikeHistory.class);
                    // Each point is converted in place before listeners see the list; an empty
                    // list is still delivered.
                    for (EBikeHistory latLng : histories) {
                        GpsConvertUtil.convert(latLng);
                    }
                    bikeHistoryDataSource.callAll(histories);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        StringRequest stringRequest = new StringRequest(url, eBikeCallback, eBikeCallback);
        TXVolley.getInstance().add(stringRequest);
        ProgressDialogHelper.getInstance().showDialog();
    }

    /**
     * Subscribers get each fetched position or history list through callAll.
     */
    public DataSource<EBikePosition> bikePositionDataSource = new DataSource<EBikePosition>();
    public DataSource<List<EBikeHistory>> bikeHistoryDataSource = new DataSource<List<EBikeHistory>>();

    /**
     * Returns the cached position at once. When none exists it also starts a request, so the first
     * call returns null and the result arrives later through bikePositionDataSource.
     */
    public EBikePosition geteBikePosition() {
        if (eBikePosition == null) {
            requestPosition();
        }
        return eBikePosition;
    }
}
