/*
 * Shows and edits the signed-in user's profile: nickname, gender, masked phone, id and portrait.
 * onCreate loads the user from UserCenter, and refreshUserInfo writes each field both to the views
 * and to the shared UserBean, then saves the bean back. Edits made in dialogs go through
 * updateServerUserInfo, whose success callback reruns refreshUserInfo with the values it sent.
 * Cropped portraits reach onCropComple through PhotoGetter and onActivityResult and are uploaded
 * as multipart. Phone binding checks the login password before opening BindPhoneActivity, and
 * logout clears the local user and starts a new session before closing.
 */
package com.priritro.zsgj.module.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.DialogHelper;
import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.base.net.volley.multipart.MultipartRequest;
import com.priritro.zsgj.common.bean.UserBean;
import com.priritro.zsgj.core.helper.ImageLoaderHelper;
import com.priritro.zsgj.service.UserCenter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.listener.DataListenerInMT;
import k.daniel.android.util.photo.PhotoGetter;

import support.listener.DataListener;
import support.listener.DataSource;
import support.util.EncryptUtil;

public class UserDetailActivity extends BackActivity implements
        PhotoGetter.OnCropCompleteListener {

    @ViewInject(R.id.iv_portrait)
    ImageView portraitImageView;
    @ViewInject(R.id.tv_nickname)
    TextView nicknameTextView;
    @ViewInject(R.id.tv_gender)
    TextView genderTextView;
    @ViewInject(R.id.tv_phone)
    TextView phoneTextView;
    @ViewInject(R.id.tv_id)
    TextView idTextView;

    @ViewInject(R.id.ll_bind_main)
    LinearLayout layoutMain;
    @ViewInject(R.id.rl_bind_phone)
    RelativeLayout layoutBind;
    @ViewInject(R.id.rl_exit_login)
    RelativeLayout layoutLoginout;

    /**
     * Created in onCreate with this activity as its crop listener; it only finishes a crop if
     * onActivityResult forwards results to it.
     */
    private PhotoGetter photoGetter;

    /**
     * Loaded once in onCreate; refreshUserInfo changes it in place and hands it to
     * userCenter.updateUser, so views and stored user stay in step.
     */
    private UserBean userBean;

    private UserCenter userCenter;

    /**
     * A dialog item's position becomes the gender value, so index 0 or 1 is what updateGender
     * sends.
     */
    String[] genderArray = new String[] { "男", "女" };

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userCenter = UserCenter.getInstance(getApplicationContext());
        photoGetter = new PhotoGetter(this);
        photoGetter.setOnCropCompleteListener(this);

        // Must be set before refreshUserInfo, which reads and writes this bean; the result of
        // getUser is not checked for null here.
        userBean = userCenter.getUser();
        refreshUserInfo(userBean.getNickname(), userBean.getGender());
        refreshPortrait();
    }

    private void refreshUserInfo(String nickName, int gender) {

        // An empty nickname falls back to "用户" plus the id, e.g. id 42 shows "用户42", and the
        // fallback is also stored in the bean and persisted by updateUser below.
        if (TextUtils.isEmpty(nickName)) {
            nicknameTextView.setText("用户" + userBean.getId());
            userBean.setNickname("用户" + userBean.getId());
        } else {
            userBean.setNickname(nickName);
            nicknameTextView.setText(nickName);
        }

        String phone = userBean.getPhone();
        // Without a phone the main block, logout row and bind row are hidden; INVISIBLE keeps
        // their layout space.
        if (phone != null) {
            // Keeps characters 0–2 and 7–10, so "13812345678" is shown as "138****5678"; substring
            // needs at least 11 characters and throws on a shorter phone.
            String head = phone.substring(0, 3);
            String tail = phone.substring(7, 11);

            phoneTextView.setText(head + "****" + tail);
            layoutLoginout.setVisibility(View.VISIBLE);
            layoutBind.setVisibility(View.VISIBLE);
            layoutMain.setVisibility(View.VISIBLE);
        } else {
            layoutMain.setVisibility(View.INVISIBLE);
            layoutLoginout.setVisibility(View.INVISIBLE);
            layoutBind.setVisibility(View.INVISIBLE);
        }

        // -1 means "leave gender as stored"; onCreate passes the stored gender, which is written
        // back unchanged and displayed through getGenderValue.
        if (gender != -1) {
            userBean.setGender(gender);
            genderTextView.setText(userBean.getGenderValue());
        }

        idTextView.setText("" + userBean.getId());
        // Persists the bean after every refresh, including a fallback nickname set above.
        userCenter.updateUser(userBean);
    }

    @OnClick( { R.id.ll_portrait, R.id.ll_nickname, R.id.ll_bind_main, R.id.ll_gender,
            R.id.rl_exit_login, R.id.rl_bind_phone })
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.ll_gender:
            editGender();
            break;
        case R.id.ll_nickname:
            editNickname();
            break;
        case R.id.ll_portrait:
            photoGetter.startGetPhoto();
            break;
        case R.id.rl_bind_phone:
            showInputDialog();
            break;
        case R.id.rl_exit_login:
            // 打开提示框,提醒.
            DialogHelper.show("提示", "是退出该账号，将会清空您的本地信息，是否继续.",
                    null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Logout runs only after the user confirms in the warning dialog.
                            executeLogout();
                        }
                    });
            break;
        }
    }

    private void goBindPhoneActivity() {

        Intent intent = new Intent(this, BindPhoneActivity.class);
        startActivity(intent);
        // Finishing here means leaving the bind screen does not return to this profile screen.
        finish();
    }

    /**
     * 执行注销,清空数据.
     */
    private void executeLogout() {

        TXBaseRequest request = new TXProgressRequest(UserModule.LOGOUT.getUrl());

        // Unlike the other requests here, this callback is registered as the work-thread one. The
        // steps run in order: local logout, then a new session, and the activity closes only when
        // initialSession calls back.
        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);

                ToastUtil.show(result.getResultMsg());

                userCenter.logout();

                UserCenter.getInstance().initialSession(new Callback() {

                    @Override
                    public void onCallback(Object object) {
                        finish();
                    }
                });
            }
        });

        request.execute();
    }

    private void editGender() {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher).setTitle("选择性别")
                .setItems(genderArray, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateGender(which);
                    }

                }).create();
        dialog.show();
    }

    private void updateGender(int which) {

        // Gender comes from the chosen dialog item; the current nickname is sent unchanged.
        updateServerUserInfo(userBean.getNickname(), which);
    }

    private void updateNickname(String nickname) {

        // The nickname changes while the stored gender is sent along.
        updateServerUserInfo(nickname, userBean.getGender());
    }

    /**
     * Both fields are sent on every update. Views and bean change only on success; the final
     * parameters let the callback apply exactly the values sent.
     */
    private void updateServerUserInfo(final String nickName, final int gender) {

        TXBaseRequest request = new TXProgressRequest(
                UserModule.UPDATE_USER_INFO.getUrl());
        request.addData("nickname", nickName);
        request.addData("gender", gender);

        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);
                ToastUtil.show(result.getResultMsg());

                // This stores the bean before the new values are applied; refreshUserInfo below
                // sets them and stores the bean again.
                userCenter.updateUser(userBean);

                refreshUserInfo(nickName, gender);

                refreshPortrait();
            }
        });

        request.execute();
    }

    public void refreshPortrait() {

        ImageLoaderHelper.showPortrait(userBean, portraitImageView);
    }

    @Override
    public void onCropComple(Bitmap bitmap, String filepath) {

        MultipartRequest request = new MultipartRequest(
                UserModule.UPDATE_PORTRAIT.getUrl());

        // Only the file at filepath is uploaded, under the field name "portrait"; on success just
        // the server message is shown, and the portrait view is redrawn by the user-change
        // listener when UserCenter reports a change.
        request.addFile("portrait", new File(filepath));

        request.setMainThreadCallback(new NetworkCallback() {

            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);

                ToastUtil.show(result.getResultMsg());
            }
        });
        request.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Lets PhotoGetter handle the results of its own requests; without this onCropComple is
        // never reached.
        photoGetter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 编辑昵称
     */
    private void editNickname() {

        View updateNicknameView = View.inflate(getApplicationContext(),
                R.layout.dialog_edit_nickname, null);

        final EditText nicknameEdittext = (EditText) updateNicknameView
                .findViewById(R.id.et_nickname);

        new AlertDialog.Builder(this).setView(updateNicknameView)
                .setTitle("请输入新昵称.").setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // An empty entry sends no request and only shows a toast; the dialog
                        // closes either way.
                        if (!TextUtils.isEmpty(nicknameEdittext.getText()
                                .toString())) {
                            updateNickname(nicknameEdittext.getText()
                                    .toString());
                        } else {
                            ToastUtil.show(getApplicationContext(),
                                    "昵称不能为空,修改失败.");
                        }
                    }
                }).create().show();
    }

    /** 监听用户变换 */
    DataListener<UserBean> onUserChangedListener = new DataListenerInMT<UserBean>() {

        @Override
        public void onCalledInMainThread(DataSource dataSource, UserBean tag) {

            // tag is the changed user passed in by the data source, so the portrait is drawn from
            // it rather than from userBean.
            ImageLoaderHelper.showPortrait(tag, portraitImageView);
        }
    };

    @Override
    protected void onStart() {

        super.onStart();
        // Registered here and removed in onStop, so the listener only touches views between start
        // and stop and is not left registered after the activity stops.
        userCenter.getUserHelper().registToDataSource(onUserChangedListener);
    };

    @Override
    protected void onStop() {

        super.onStop();
        userCenter.getUserHelper().removeFromDataSource(onUserChangedListener);

    }

    /**
     * Kept as a field so that a failed password check can clear the dialog's content.
     */
    MaterialDialog materialDialog;

    private void showInputDialog() {

        materialDialog = new MaterialDialog.Builder(this).title("输入登录密码")
                .negativeText("取消").positiveText("确定")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                        // Stored in a field because toVerifyPassword reads it instead of taking a
                        // parameter.
                        password = input.toString();

                        toVerifyPassword();
                    }
                }).show();
    }

    private String password;

    private void toVerifyPassword() {

        // An empty password shows a prompt and sends nothing.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
        } else {

            TXBaseRequest request = new TXBaseRequest(
                    UserModule.checkPassword.getUrl());
            // The server receives the MD5 hash of the typed password, not the password itself.
            request.addData("password", EncryptUtil.md5(password));
            request.setMainThreadCallback(new NetworkCallback() {

                @Override
                public void onSuccess(TXResponse result) {
                    super.onSuccess(result);

                    // A correct password opens the bind screen, which also finishes this activity.
                    goBindPhoneActivity();
                }

                @Override
                public void onError(TXResponse result) {
                    super.onError(result);

                    // On a failed check the dialog's content is cleared; the user can open it
                    // again from the bind row.
                    materialDialog.setContent("");
                }
            });

            request.execute();
        }
    }
}
