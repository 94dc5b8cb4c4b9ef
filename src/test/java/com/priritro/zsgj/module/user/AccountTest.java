/*
 * Tests the user centre screens against TestServer: phone login and logout, input validation,
 * registration, password reset, nickname and portrait updates and rebinding the phone. Each test
 * gets a fresh device through UserTests.newDevice, so the UserCenter singleton starts with a new
 * server user. Screens update asynchronously, so assertions follow TestServer.waitUntil on a
 * finishing activity or a toast, or an explicit idle of the main looper. The static helpers below
 * build the screens and fill dialogs the same way in every test.
 */
package com.priritro.zsgj.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.service.UserCenter;
import com.priritro.zsgj.v50.user.UserDataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Runs before each test so that the user id and stored login of one test never carry over to
     * the next.
     */
    @Before
    public void newDevice() {
        UserTests.newDevice();
    }

    /**
     * Runs every task queued on the main looper, delivering the posted callbacks and view updates
     * that a click scheduled.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** UserActivity with the session's user stored. */
    static ActivityController<UserActivity> userActivity() {
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class).setup();
        // Setup may finish before the session exists; once the user id is non-zero, the
        // pause/resume cycle lets the screen show the now-stored user.
        TestServer.waitUntil(() -> UserCenter.getInstance().getUser().getId() != 0);
        c.pause().resume();
        idle();
        return c;
    }

    /**
     * Fills the phone field and puts the password into et_code, clicks login and idles once;
     * callers still wait on isFinishing because the server reply arrives later.
     */
    static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        idle();
        return login;
    }

    @Test
    public void aLoginIsKeptShownAndClearedByLogout() {
        ActivityController<UserActivity> c = userActivity();
        UserActivity user = c.get();
        assertEquals("手机登录", ((TextView) user.phoneLoginRow.findViewById(R.id.txtHintRowLabel)).getText().toString());
        user.phoneLoginRow.performClick();
        Intent next = shadowOf(user).getNextStartedActivity();
        // Only the intent is checked here; the login screen itself is built by login().
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = login("13800000001", "abc123");
        // The login screen finishes only after an accepted login, so isFinishing marks the
        // server's acceptance of the credentials.
        TestServer.waitUntil(login::isFinishing);
        assertEquals(1001, UserCenter.getInstance().getUser().getId());
        // Pausing and resuming lets the screen pick up the new login before its row label and
        // nickname are checked.
        c.pause().resume();
        idle();
        assertEquals("已登录", ((TextView) user.phoneLoginRow.findViewById(R.id.txtHintRowLabel)).getText().toString());
        assertEquals("小云", ((TextView) user.findViewById(R.id.tv_nickname)).getText().toString());
        user.findViewById(R.id.tv_sign_in).performClick();
        // String.valueOf covers the null returned while no toast has been shown; the expected text
        // includes the 5-credit reward, so a changed reward fails here.
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("签到成功，获得5积分"));
        // the home page reads the login from the v5 user source
        AtomicBoolean synced = new AtomicBoolean();
        // The sync callback and the v50 hasLogin flag are awaited one after the other; the test
        // goes on only once both report the login.
        UserDataSource.getInstance().sync(u -> synced.set(true));
        TestServer.waitUntil(synced::get);
        TestServer.waitUntil(() -> com.priritro.zsgj.v50.user.UserCenter.getInstance().hasLogin());

        // the detail page shows the phone and logs out
        user.findViewById(R.id.ll_portrait).performClick();
        // The portrait click only records an intent; building UserDetailActivity from it gives the
        // screen whatever extras UserActivity put in.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                shadowOf(user).getNextStartedActivity()).setup().get();
        // The phone is shown masked, keeping only its first three and last four digits.
        assertEquals("138****0001", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        detail.findViewById(R.id.rl_exit_login).performClick();
        // Logout asks for confirmation first; the detail screen finishes once the logout has gone
        // through.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(detail::isFinishing);
        // hasRegist is false once the stored user is cleared, and after a resume the row shows the
        // phone-login label again.
        assertFalse(UserCenter.getInstance().hasRegist());
        c.pause().resume();
        idle();
        assertEquals("手机登录", ((TextView) user.phoneLoginRow.findViewById(R.id.txtHintRowLabel)).getText().toString());
    }

    @Test
    public void wrongOrEmptyInputIsRefused() {
        // signing in needs a login
        userActivity().get().findViewById(R.id.tv_sign_in).performClick();
        TestServer.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Kept so the failed login below can be shown not to replace the stored user.
        int before = UserCenter.getInstance().getUser().getId();
        // an empty phone leaves the login button off
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_code)).setText("abc123");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        // a wrong password is refused by the server and the stored user stays
        login = login("13800000001", "wrong1");
        TestServer.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen finishes only on success, so after the refusal it is still open and the
        // user id is unchanged.
        assertFalse(login.isFinishing());
        assertEquals(before, UserCenter.getInstance().getUser().getId());

        // registering: a bad phone and a second password that differs are marked on their fields
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((EditText) regist.findViewById(R.id.et_phone)).setText("1380");
        regist.findViewById(R.id.tv_get_code).performClick();
        // A four-digit phone is refused before any code request, and the error is set on the phone
        // field rather than shown as a toast.
        assertEquals("请填写正确的手机号!", ((EditText) regist.findViewById(R.id.et_phone)).getError().toString());
        ((EditText) regist.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) regist.findViewById(R.id.et_pass)).setText("abc123");
        ((EditText) regist.findViewById(R.id.et_pass_confirm)).setText("abc124");
        regist.findViewById(R.id.tv_regist).performClick();
        // With a valid phone but differing passwords, registering stops locally and the error goes
        // on the confirm field.
        assertEquals("两次密码输入不一致", ((EditText) regist.findViewById(R.id.et_pass_confirm)).getError().toString());
        // the code button counts down once a code is asked for
        regist.findViewById(R.id.tv_get_code).performClick();
        // The button is disabled straight after the click, before any server reply, so no waiting
        // is needed for this check.
        assertFalse(regist.findViewById(R.id.tv_get_code).isEnabled());
    }

    /**
     * Takes the latest dialog to be the MaterialDialog with an input field that the bind-phone row
     * opens; any other dialog makes the cast throw.
     */
    static void enterPassword(String password) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(password);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void registeringResettingAndChangingThePhone() throws Exception {
        // Called only to wait until the session exists; the returned controller is not used.
        userActivity();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((EditText) regist.findViewById(R.id.et_phone)).setText("13900000008");
        ((EditText) regist.findViewById(R.id.et_code)).setText("1234");
        ((EditText) regist.findViewById(R.id.et_pass)).setText("pass88");
        ((EditText) regist.findViewById(R.id.et_pass_confirm)).setText("pass88");
        regist.findViewById(R.id.tv_regist).performClick();
        // Registration finishes the screen only on success, so waiting on isFinishing also waits
        // for the server to store the account.
        TestServer.waitUntil(regist::isFinishing);

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13900000008");
        ((EditText) reset.findViewById(R.id.et_code)).setText("5678");
        ((EditText) reset.findViewById(R.id.et_pass)).setText("pass99");
        ((EditText) reset.findViewById(R.id.et_pass_confirm)).setText("pass99");
        reset.findViewById(R.id.tv_regist).performClick();
        TestServer.waitUntil(reset::isFinishing);
        // Logging in with the new password proves the reset reached the server; the stored phone
        // then belongs to the new account.
        LoginActivity login = login("13900000008", "pass99");
        TestServer.waitUntil(login::isFinishing);
        assertEquals("13900000008", UserCenter.getInstance().getUser().getPhone());

        // a new nickname and a new portrait are sent
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        detail.findViewById(R.id.ll_nickname).performClick();
        AlertDialog nickname = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("晚班乘客");
        nickname.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the nickname dialog sends the name; the label changes only when the server
        // has answered.
        TestServer.waitUntil(() -> "晚班乘客".equals(((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString()));
        detail.findViewById(R.id.ll_portrait).performClick();
        idle();
        File photo = File.createTempFile("portrait", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Rather than going through the picker, the crop callback is called directly with a small
        // temporary file standing as the cropped image, which the screen then uploads.
        detail.onCropComple(null, photo.getPath());
        TestServer.waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // changing the phone needs the password: a wrong one opens nothing, the right one the binding
        detail.findViewById(R.id.rl_bind_phone).performClick();
        enterPassword("wrong1");
        TestServer.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong password no activity was started, so the bind screen did not open.
        assertNull(shadowOf(detail).getNextStartedActivity());
        detail.findViewById(R.id.rl_bind_phone).performClick();
        enterPassword("pass99");
        TestServer.waitUntil(detail::isFinishing);
        // With the right password the detail screen finishes and leaves the bind intent, from
        // which the bind screen is built.
        Intent bind = shadowOf(detail).getNextStartedActivity();
        BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((support.widget.IconEditText) phone.findViewById(R.id.editPhone)).getText().append("13900000007");
        // Text is appended to the IconEditText fields; with the code field still empty, confirming
        // is refused locally with a toast.
        phone.findViewById(R.id.txtConfirmBind).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((support.widget.IconEditText) phone.findViewById(R.id.editVerifyCode)).getText().append("4321");
        phone.findViewById(R.id.txtConfirmBind).performClick();
        TestServer.waitUntil(() -> "手机号已更换".equals(ShadowToast.getTextOfLatestToast()));
        // The stored user takes the new phone once the server has confirmed the change.
        assertEquals("13900000007", UserCenter.getInstance().getUser().getPhone());
    }
}
