/*
 * Covers the sign-in paths beyond the plain password: third-party login buttons, the chooser that
 * binds an unbound open id to an existing account or registers a new one, registration with a
 * company picked from a filtered list, and both modes of the password screen. Screens are chained
 * by hand: each step reads the intent the previous screen started and builds the next activity
 * from that exact intent, so extras such as type and open_id travel the way the app passes them.
 * Results are checked on screen through toasts and started intents, and on the stub through
 * server(), which reports bound logins, users and issued SMS codes.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.server;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForStart;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForToast;

/**
 * Third-party sign-in (bound and unbound), binding, registration and the password screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyAndAccountTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Runs before every test so each screen's requests reach the stub server.
        server();
    }

    @Test
    public void boundQqAccountLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The stub already binds the QQ open id to the first user's phone, so login succeeds, and
        // both values are saved for the splash's third-party path.
        click(login.findViewById(R.id.iv_image_qq));
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("qq-open-id-1001", PreferencesUtil.getThreeId(login));
        assertEquals("13800000001", PreferencesUtil.getThreePhone(login));
    }

    @Test
    public void unboundWeixinAccountIsBoundToAnExistingAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This Weixin open id is not bound, so the app sends the user to the chooser with type 2
        // and the open id as extras. The test reuses that intent for every later screen.
        click(login.findViewById(R.id.iv_image_weixin));
        Intent choose = waitForStart(login);
        assertEquals(ChooseLoginTypeActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("2", choose.getStringExtra("type"));

        ChooseLoginTypeActivity chooser = Robolectric.buildActivity(ChooseLoginTypeActivity.class, choose).setup().get();
        click(chooser.findViewById(R.id.ll_bind));
        Intent bindIntent = waitForStart(chooser);
        assertEquals(BindChengGuanActivity.class.getName(), bindIntent.getComponent().getClassName());

        BindChengGuanActivity bind = Robolectric.buildActivity(BindChengGuanActivity.class, bindIntent).setup().get();
        // Submitting with both fields empty is refused with the missing-account toast.
        click(bind.findViewById(R.id.tv_login_login));
        assertEquals("请填写要绑定账号的用户名", waitForToast());
        type(bind, R.id.edit_login_number, "13800000003");
        type(bind, R.id.edit_login_password, "123456");
        click(bind.findViewById(R.id.tv_login_login));
        assertEquals(MainActivity.class.getName(), waitForStart(bind).getComponent().getClassName());
        // The stub now maps type 2 and the open id the login screen sent to the account just
        // bound.
        assertEquals("13800000003", server().boundLogin("2", choose.getStringExtra("open_id")));
    }

    @Test
    public void newUserPicksACompanyFromTheFilteredListAndRegisters() throws Exception {
        NewUserActivity newUser = Robolectric.buildActivity(NewUserActivity.class).setup().get();
        RecyclerView companies = newUser.findViewById(R.id.recy_company);
        // Typing is repeated inside waitFor because the company list may fill in after the screen
        // opens. The filter text must narrow the list to exactly one company before its row is
        // tapped.
        waitFor(() -> {
            type(newUser, R.id.edit_login_pass, "城西");
            return companies.getAdapter().getItemCount() == 1;
        });
        assertEquals(View.VISIBLE, companies.getVisibility());
        // Measuring and laying out the list makes its first row exist as a child, so getChildAt(0)
        // has a view to click.
        companies.measure(0, 0);
        companies.layout(0, 0, 480, 800);
        click(companies.getChildAt(0));
        // Picking the row replaces the typed filter text with the company's full name.
        assertEquals("城西城管中队", ((EditText) newUser.findViewById(R.id.edit_login_pass)).getText().toString());

        type(newUser, R.id.edit_login_number, "13900000011");
        click(newUser.findViewById(R.id.bt_login));
        assertEquals("创建成功", waitForToast());
        // A successful registration finishes the screen, and the stub then holds a user for the
        // new phone.
        assertTrue(newUser.isFinishing());
        assertNotNull(server().userByLogin("13900000011"));
    }

    @Test
    public void unboundAccountRegistersAsANewUserBeforeAnyHostIsKnown() throws Exception {
        // An empty host base exercises the chooser before any host is known. The intent carries
        // the same type and open_id extras the login screen sent for an unbound Weixin id.
        AppContents.setHostBase("");
        ChooseLoginTypeActivity chooser = Robolectric.buildActivity(ChooseLoginTypeActivity.class,
                new Intent().putExtra("type", "2").putExtra("open_id", "wx-open-id-3003")).setup().get();
        click(chooser.findViewById(R.id.ll_new));
        Intent newUserIntent = waitForStart(chooser);
        assertEquals(NewUserActivity.class.getName(), newUserIntent.getComponent().getClassName());

        NewUserActivity newUser = Robolectric.buildActivity(NewUserActivity.class, newUserIntent).setup().get();
        type(newUser, R.id.edit_login_number, "13900000012");
        // Here the company is typed in full instead of being picked from the list.
        type(newUser, R.id.edit_login_pass, "城东城管中队");
        click(newUser.findViewById(R.id.bt_login));
        assertEquals(MainActivity.class.getName(), waitForStart(newUser).getComponent().getClassName());
        // Registering from the chooser also binds the open id to the new phone on the stub and
        // saves it locally.
        assertEquals("13900000012", server().boundLogin("2", "wx-open-id-3003"));
        assertEquals("wx-open-id-3003", PreferencesUtil.getThreeId(newUser));
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() throws Exception {
        // Extra id 1 opens the change-password mode, whose title is checked; the next test uses id
        // 2 for the forgotten-password mode.
        ForgetPasswordActivity change = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.tvTitle)).getText().toString());
        type(change, R.id.edit_resetpassword_phone, "13800000005");
        click(change.findViewById(R.id.iv_resetpassword_getcode));
        assertEquals("验证码发送成功", waitForToast());
        // Appending a digit to the issued code makes it wrong, so the wrong-code toast must
        // appear.
        type(change, R.id.edit_resetpassword_code, server().lastCode("13800000005") + "0");
        type(change, R.id.edit_resetpassword_newpass, "changed-1");
        type(change, R.id.edit_resetpassword_newpass_agin, "changed-1");
        click(change.findViewById(R.id.tv_resetpassword_login));
        assertEquals("验证码错误", waitForToast());

        // Only the code field changes here; both new-password fields still hold changed-1, and
        // success also saves it as the stored password.
        type(change, R.id.edit_resetpassword_code, server().lastCode("13800000005"));
        click(change.findViewById(R.id.tv_resetpassword_login));
        assertEquals("密码设置成功", waitForToast());
        assertEquals("changed-1", PreferencesUtil.getUserPassword(change));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        type(forget, R.id.edit_resetpassword_phone, "13800000004");
        click(forget.findViewById(R.id.iv_resetpassword_getcode));
        assertEquals("验证码发送成功", waitForToast());
        // lastCode reads back the code the stub recorded for this phone when the get-code button
        // was pressed.
        String code = server().lastCode("13800000004");

        type(forget, R.id.edit_resetpassword_code, code);
        type(forget, R.id.edit_resetpassword_newpass, "new-pass-1");
        // The confirmation differs from the new password, so the mismatch toast comes before any
        // success.
        type(forget, R.id.edit_resetpassword_newpass_agin, "new-pass-2");
        click(forget.findViewById(R.id.tv_resetpassword_login));
        assertEquals("请保持两次密码一致", waitForToast());

        type(forget, R.id.edit_resetpassword_newpass_agin, "new-pass-1");
        click(forget.findViewById(R.id.tv_resetpassword_login));
        assertEquals("密码设置成功", waitForToast());
        assertTrue(forget.isFinishing());

        // A fresh login screen shows the reset reached the stub: 654321 is refused, and new-pass-1
        // leads to MainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_login_number, "13800000004");
        type(login, R.id.edit_login_pass, "654321");
        click(login.findViewById(R.id.bt_login));
        assertEquals("账号或密码错误", waitForToast());
        type(login, R.id.edit_login_pass, "new-pass-1");
        click(login.findViewById(R.id.bt_login));
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
    }
}
