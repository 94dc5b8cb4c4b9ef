/*
 * Singleton that owns the locally stored user record and the server calls that change it or sync
 * the user's saved data. initialSession registers the device with the server, installs the
 * returned verify key on the shared TXVolley queue and, for a changed, lost or new device, fetches
 * the profile. That fetch and confirmUserLogin both pass through changeUser, which rejects id 0
 * and clears local user data and caches before saving a different user. The backup and restore
 * methods first show a confirm dialog; only its confirm button sends the request, and results are
 * reported by toast.
 */
package com.priritro.zsgj.service;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.volley.Request;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.DialogHelper;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.AnalysisModule;
import com.priritro.zsgj.base.net.url.InitialModule;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.TXVolley;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.priritro.zsgj.common.bean.FrequentlyAddress;
import com.priritro.zsgj.common.bean.UserBean;
import com.priritro.zsgj.core.cache.TXUserCacheManager;
import com.priritro.zsgj.core.model.temp.FavBikeStationHelper;
import com.priritro.zsgj.core.model.temp.FrequentlyAddressHelper;
import com.priritro.zsgj.core.model.temp.UserModel;
import com.priritro.zsgj.module.bus.bean.FavReal;
import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.HistoryTransitBean;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.priritro.zsgj.module.bus.model.FavRealModel;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.AppInfoUtil;
import k.daniel.android.util.log.RunLog;

import support.json.android.JSONArray;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;

public class UserCenter
{
    public static final int NULL_VALUE = -1;
    /**
     * Values of the "operation" field in the initialSession response; 1, 2 and 3 each re-fetch the
     * user profile, while 0 and any other value change nothing.
     */
    public static final int OP_NORMAL = 0;
    public static final int OP_CHANGE_DEVICE = 1;
    public static final int OP_LOST_DATA = 2;
    public static final int OP_NEW_DEVICE = 3;
    private static UserCenter mInstance;

    /**
     * Reads the current user from the UserModel; the other methods in this class depend on it for
     * the old user's id.
     */
    public UserBean getUser()
    {
        return userHelper.get();
    }

    /**
     * Minimum gap in milliseconds between initialSession attempts, measured from
     * lastTryIntitialTime.
     */
    public static final int INITIAL_DELAY = 3 * 1000; // 3秒
    long lastTryIntitialTime = 0;

    Context context;
    private UserModel userHelper;

    private UserCenter(Context context)
    {
        this.context = context;
        userHelper = new UserModel();
    }

    /**
     * Both overloads share one instance, so only the context passed on the first call is kept and
     * later context arguments are ignored.
     */
    public static UserCenter getInstance(Context context)
    {
        if (mInstance == null)
            mInstance = new UserCenter(context);
        return mInstance;
    }

    /**
     * Without an argument, the instance is built on the application context.
     */
    public static UserCenter getInstance()
    {
        if (mInstance == null)
            mInstance = new UserCenter(AppContext.getContext());
        return mInstance;
    }

    /**
     * Sends the device id, current uid, device type 0 and app version, then handles the reply on a
     * worker thread; callback receives null and runs only when the server returned a result.
     */
    public void initialSession(final Callback callback)
    {
        // With lastTryIntitialTime at 0, any current clock passes this check; a call within 3000
        // ms of that stamp returns without sending anything or calling callback.
        if (System.currentTimeMillis() - lastTryIntitialTime < INITIAL_DELAY)
        {
            return;
        }
        TXBaseRequest txBaseRequest = new TXBaseRequest(InitialModule.INITIAL_SESSION.getUrl());
        txBaseRequest.setPriority(Request.Priority.HIGH);
        txBaseRequest.addData("device_id", DeviceInfoUtil.getDeviceId(AppContext.getContext()));
        // The uid comes from the stored user, so after a reset it is the id of an empty UserBean.
        txBaseRequest.addData("uid", UserCenter.getInstance().getUser().getId());
        txBaseRequest.addData("device_type", 0);
        txBaseRequest.addData("app_version", AppInfoUtil.getVersionName(AppContext.getContext()));
        txBaseRequest.setWorkThreadCallback(new NetworkCallback()
        {
            @Override
            public void onSuccess(TXResponse response)
            {
                super.onSuccess(response);
                if (response.getResult() != null)
                {
                    try
                    {
                        JSONObject object = new JSONObject(response.getResult());
                        int operation = object.getInt("operation");
                        object.getInt("user_id");
                        String verifyKey = object.getString("verify_key");
                        // need_device_info is optional; when it is true, a separate
                        // fire-and-forget request uploads the generated device info.
                        if (object.has("need_device_info"))
                        {
                            if (object.getBoolean("need_device_info"))
                            {
                                TXBaseRequest sendDeviceInfo = new TXBaseRequest(AnalysisModule.SEND_DEVICE_INFO.getUrl());
                                sendDeviceInfo.addData("device_info", DeviceInfoUtil.generateDeviceInfo(context));
                                TXVolley.getInstance().add(sendDeviceInfo);
                            }
                        }

                        //拿到verify_key，并且立即配置上去
                        if (!TextUtils.isEmpty(verifyKey))
                        {
                            TXVolley.getInstance().setVerifyKey(verifyKey);
                        }

                        // This runs after the verify key is set, so the profile request sent below
                        // already carries the new key.
                        switch (operation)
                        {
                            case OP_CHANGE_DEVICE://换了手机
                            {
                                getUserInfoFromServer(null);
                            }
                            break;
                            case OP_LOST_DATA:
                            {
                                getUserInfoFromServer(null);
                            }
                            break;
                            case OP_NEW_DEVICE:
                            {
                                getUserInfoFromServer(null);
                            }
                            break;
                            default:
                                break;
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    // This runs even after a JSONException, so callers are told the session step
                    // has ended whether or not the reply parsed.
                    if (callback != null)
                    {
                        callback.onCallback(null);
                    }
                }
            }

            @Override
            public void onError(TXResponse response)
            {
                //失败，则显示toast ， 并且清空所有数据
                userHelper.remove();
                // After the remove, an empty UserBean is saved in place of the removed one.
                userHelper.setDataAndSave(new UserBean());
                ToastUtil.show(response.getResultMsg());
            }
        });
        TXVolley.getInstance().add(txBaseRequest);
    }

    /**
     * Wipes both the stored user record and every user cache; changeUser and logout rely on this
     * to keep one user's data from reaching another.
     */
    public void clearUserData()
    {
        userHelper.remove();
        TXUserCacheManager.getInstance().clearAll();
    }

    /**
     * 从服务器获取得到用户信息。
     *
     * @param callback 用户信息保存成功后的回调，可为null
     */
    public void getUserInfoFromServer(final Callback callback)
    {
        TXBaseRequest request = new TXBaseRequest(UserModule.GET_USER_INFO.getUrl());
        request.setWorkThreadCallback(new NetworkCallback()
        {
            @Override
            public void onSuccess(TXResponse response)
            {
                super.onSuccess(response);
                // The reply is mapped straight onto UserBean, then changeUser decides whether it
                // replaces the local user.
                UserBean newUser = JSON.parseObject(response.getResult(), UserBean.class);
                // callback runs only when the new user is saved; a profile with id 0 shows an
                // error toast and the caller is not called.
                if (changeUser(newUser))
                {
                    if (callback != null)
                        callback.onCallback(response);
                }
            }
        });
        request.execute();
    }

    /**
     * 更换用户，用户ID无效则返回false；换成其他用户时清除之前的信息。
     *
     * @param newUser 新用户
     * @return 是否保存成功
     */
    public boolean changeUser(UserBean newUser)
    {
        UserBean oldUser = getUser();
        RunLog.wr("更换账号" + oldUser.getId() + "->" + newUser.getId());
        // An id of 0 is treated as no valid user, and nothing is saved.
        if (newUser.getId() == 0)
        {
            ToastUtil.show("用户数据出错");
            return false;
        }
        //用户id既不是无效值，也不是本机的，则清楚掉本机用户的所有信息，并且保存到本机。
        if (oldUser.getId() != newUser.getId())
            clearUserData();
        // Worked case: with stored id 12, a new user with id 12 is simply saved over it, while id
        // 34 first clears all local user data and caches and then saves.
        userHelper.setDataAndSave(newUser);
        return true;
    }

    /**
     * Switches this device to uid after the server confirms, then loads the full profile; callback
     * fires only after that profile is saved.
     */
    public void confirmUserLogin(final int uid, final Callback callback)
    {
        final TXBaseRequest request = new TXBaseRequest(UserModule.CONFIRM_LOGIN.getUrl());
        request.addData("uid", uid);
        request.setWorkThreadCallback(new NetworkCallback()
        {
            @Override
            public void onSuccess(TXResponse response)
            {
                super.onSuccess(response);
                // A stub bean holding only the id goes through changeUser, so the old user's data
                // is cleared before the profile request is sent.
                UserBean userBean = new UserBean();
                userBean.setId(uid);
                if (changeUser(userBean))
                {
                    getUserInfoFromServer(callback);
                }
                else
                {
                    ToastUtil.show("切换用户失败..");
                }
            }
        });
        request.execute();
    }

    /**
     * Uploads every local bus favorite, real-time favorite, transit history entry, bike station
     * and POI after the user confirms; the server copy is overwritten.
     */
    public void backupAllFav(final Context context)
    {
        DialogHelper.show("提示", "备份将会覆盖服务器数据(本地删除服务器也将删除),请谨慎操作",null, new
                DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The five tables are read inside the click handler, so the read happens only
                // after confirmation, on the thread that handles the click.
                BaseDaoHelper historyHelper = BaseDaoHelper.newInstance(context, HistoryTransitBean.class);
                BaseDaoHelper favStationHelper = BaseDaoHelper.newInstance(context, FavStation.class);
                FavRealModel favRealModel = new FavRealModel();
                FavBikeStationHelper bikeStationHelper = new FavBikeStationHelper(context);
                BaseDaoHelper poiHelper = BaseDaoHelper.newInstance(context, TxPoi.class);


                List<FavStation> listFavStation = favStationHelper.all();
                List<HistoryTransitBean> listHistoryTransitBeen = historyHelper.all();
                List<FavReal> listFavReal = favRealModel.all();
                List<FavBikeStation> listFavBikeStations = bikeStationHelper.all();
                List<TxPoi> list = poiHelper.all();

                // Each list goes under its own key, and these keys match the ones restoreAllFav
                // reads back.
                TXBaseRequest baseRequest = new TXProgressRequest(UserModule.BACKUP_ALL_FAV.getUrl());
                baseRequest.addData("fav_station", listFavStation);
                baseRequest.addData("fav_real", listFavReal);
                baseRequest.addData("history_transit", listHistoryTransitBeen);
                baseRequest.addData("fav_bike_station", listFavBikeStations);
                baseRequest.addData("fav_poi", list);

                // A main-thread callback is used because both outcomes only show a toast.
                baseRequest.setMainThreadCallback(new NetworkCallback()
                {
                    @Override
                    public void onSuccess(TXResponse response)
                    {
                        super.onSuccess(response);
                        ToastUtil.show("备份成功!");
                    }

                    @Override
                    public void onError(TXResponse response)
                    {
                        super.onError(response);
                        ToastUtil.show("备份失败!");
                    }
                });
                baseRequest.execute();
            }
        });
    }

    /**
     * Same confirm-then-upload flow as backupAllFav, but for frequently used addresses under the
     * fav_address key.
     */
    public void backupAddress(final Context context)
    {
        DialogHelper.show("提示", "备份将会覆盖服务器数据(本地删除服务器也将删除),请谨慎操作",null, new
                DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                FrequentlyAddressHelper helper = new FrequentlyAddressHelper(context);
                List<FrequentlyAddress> list = helper.all();
                TXBaseRequest baseRequest = new TXProgressRequest(UserModule.BACKUP_ADDRESS.getUrl());
                baseRequest.addData("fav_address", list);
                baseRequest.setMainThreadCallback(new NetworkCallback()
                {
                    @Override
                    public void onSuccess(TXResponse response)
                    {
                        super.onSuccess(response);
                        ToastUtil.show("备份成功!");
                    }

                    @Override
                    public void onError(TXResponse response)
                    {
                        super.onError(response);
                        ToastUtil.show("备份失败!");
                    }
                });
                baseRequest.execute();
            }
        });
    }


    /**
     * Shows the overwrite warning; the context argument is only passed along for the dialog, while
     * the restore itself uses the context held by this instance.
     */
    public void restoreAllFav(final Context context, final Callback onSuccessCallback)
    {
        DialogHelper.show("提示", "恢复将会覆盖本地数据,请谨慎操作",null, new DialogInterface
                .OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                executeRestoreAllFav(onSuccessCallback);
            }
        });
    }

    /**
     * Downloads the backup and replaces local favorites; the helpers are built from the context
     * stored at the first getInstance call.
     */
    private void executeRestoreAllFav(final Callback onSuccessCallback)
    {
        BaseDaoHelper.newInstance(context, HistoryTransitBean
                .class);
        BaseDaoHelper favStationHelper = BaseDaoHelper.newInstance(context, FavStation.class);
        BaseDaoHelper txPoiBaseDaoHelper = BaseDaoHelper.newInstance(context, TxPoi.class);
        FavRealModel favRealModel = new FavRealModel();
        FavBikeStationHelper bikeStationHelper = new FavBikeStationHelper(context);

        TXBaseRequest baseRequest = new TXProgressRequest(UserModule.RESTORE_ALL_FAV.getUrl());
        baseRequest.setMainThreadCallback(new NetworkCallback()
        {
            //解析服务器返回的收藏数据并写入本地
            @Override
            public void onSuccess(TXResponse response)
            {
                super.onSuccess(response);
                try
                {
                    // fav_station, fav_real, fav_bike_station and fav_poi must all be present: all
                    // parsing finishes before any local write, so a missing key raises
                    // JSONException and no local data is changed.
                    JSONObject object = new JSONObject(response.getResult());
                    JSONArray favStationArray = object.getJSONArray("fav_station");
                    List<FavStation> listFavStation = new ArrayList<>();
                    // Bus-station favorites are rebuilt field by field, so only line name, station
                    // name and check count come back from the server.
                    for (int i = 0; i < favStationArray.length(); i++)
                    {
                        FavStation favStation = new FavStation();
                        JSONObject object1 = (JSONObject) favStationArray.get(i);
                        favStation.setLineName(object1.getString("line_name"));
                        favStation.setStationName(object1.getString("station_name"));
                        favStation.setCheckCount(object1.getInt("check_count"));
                        listFavStation.add(favStation);
                    }
                    List<FavReal> listFavReal = JSON.parseArray(object.getJSONArray("fav_real").toString(), FavReal.class);
                    List<FavBikeStation> favBikes = JSON.parseArray(object.getJSONArray
                            ("fav_bike_station").toString(), FavBikeStation.class);
                    List<TxPoi> txPois = JSON.parseArray(object.getJSONArray("fav_poi").toString(), TxPoi.class);
                    //恢复实时收藏，数据量较大，需要较为频繁的数据插入删除。建议使用在删除前开启事务，插入完毕之后保存事务，
                    // 则性能将大大提升
                    if (listFavReal.size() > 0)
                    {
                        // Real-time favorites are replaced only when the server sent at least one;
                        // an empty array keeps the local ones, while the other three lists always
                        // go through restore().
                        favRealModel.getDaoHelper().deleteAll();
                        for (FavReal favReal : listFavReal)
                        {
                            favRealModel.create(favReal);
                        }
                    }
                    favStationHelper.restore(listFavStation);
                    bikeStationHelper.restore(favBikes);
                    txPoiBaseDaoHelper.restore(txPois);
                    // The caller's callback runs before the success toast, and only after all four
                    // lists are written.
                    if (onSuccessCallback != null)
                        onSuccessCallback.onCallback(response);
                    ToastUtil.show("恢复成功!");
                }
                catch (JSONException e)
                {
                    // On a parse failure no toast is shown and onSuccessCallback is not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(TXResponse response)
            {
                super.onError(response);
                ToastUtil.show("恢复失败!");

            }
        });
        baseRequest.execute();
    }

    /**
     * Same confirm-first flow as restoreAllFav, for frequently used addresses.
     */
    public void restoreAddress(final Context context, final Callback onSuccessCallback)
    {
        DialogHelper.show("提示", "恢复将会覆盖本地数据,请谨慎操作",null, new DialogInterface
                .OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                executeRestoreAddress(onSuccessCallback);
            }
        });
    }

    /**
     * Like executeRestoreAllFav, this uses the context stored on the instance, not one passed by
     * the caller.
     */
    private void executeRestoreAddress(final Callback onSuccessCallback)
    {
        final FrequentlyAddressHelper helper = new FrequentlyAddressHelper(context);

        TXBaseRequest baseRequest = new TXProgressRequest(UserModule.RESTORE_ADDRESS.getUrl());
        baseRequest.setMainThreadCallback(new NetworkCallback()
        {
            @Override
            public void onSuccess(TXResponse response)
            {
                super.onSuccess(response);
                try
                {
                    // The whole fav_address array replaces local addresses through restore(); if
                    // the key is missing, the JSONException is caught and nothing is written.
                    List<FrequentlyAddress> addresses = JSON.parseArray(JSON.parseObject(response.getResult())
                            .getJSONArray("fav_address").toString(), FrequentlyAddress.class);
                    helper.restore(addresses);

                    if (onSuccessCallback != null)
                        onSuccessCallback.onCallback(response);

                    ToastUtil.show("恢复成功!");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(TXResponse response)
            {
                super.onError(response);
                ToastUtil.show("恢复失败!");
            }
        });
        baseRequest.execute();
    }


    public void updateUser(UserBean user)
    {
        userHelper.setDataAndSave(user);
    }

    /**
     * Changes the phone on the cached bean in place, then saves, so the change is written to
     * storage without replacing the whole user.
     */
    public void updatePhone(String mPhone)
    {
        userHelper.get().setPhone(mPhone);
        userHelper.save();
    }

    /**
     * A user counts as registered exactly when a non-empty phone is stored.
     */
    public boolean hasRegist()
    {
        return !TextUtils.isEmpty(userHelper.get().getPhone());
    }

    /**
     * Logout only clears local user data and caches; no server request is sent.
     */
    public void logout()
    {
        clearUserData();
    }

    /**
     * Gives callers direct access to the stored user model, letting them bypass changeUser's id
     * checks.
     */
    public UserModel getUserHelper()
    {
        return userHelper;
    }
}
