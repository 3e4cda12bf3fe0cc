/*
 * Drives the splash screen and the password login screen through Robolectric and checks which
 * activity each one starts next, which toast it shows and which user the application then holds.
 * Each test calls server() first, seeds saved credentials through PreferencesUtil where it needs
 * them, then builds the activity, lets time pass and reads the next started intent with
 * waitForStart. splashLeadsTo bundles the build-wait-read steps that the auto-login tests share.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;

import com.telladex.yizhengcitymanagement.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.AboutUsActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.idleFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.login;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.server;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForStart;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForToast;

/**
 * The splash screen's auto-login and the password login screen, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Runs before every test, so the splash's auto-login and the login screen's requests
        // always find the stub server.
        server();
    }

    /**
     * Builds and resumes the splash without clicking anything. It then advances the clock by 5000
     * ms so the countdown can run out on its own, and returns the intent the splash starts after
     * that.
     */
    private Intent splashLeadsTo() throws Exception {
        WecomleActivity splash = Robolectric.buildActivity(WecomleActivity.class).setup().get();
        idleFor(5000);
        return waitForStart(splash);
    }

    @Test
    public void splashLogsInWithTheSavedAccount() throws Exception {
        // The saved phone and password match the stub's first user, so auto-login must reach
        // MainActivity and load that user's name into MyApplication.
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        Intent next = splashLeadsTo();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张伟", MyApplication.getAppInstance().getUserInfo().getUsername());
    }

    @Test
    public void splashLogsInWithTheSavedThirdPartyAccount() throws Exception {
        // Only a saved third-party login (type 1, open id, phone) is present, so MainActivity can
        // be reached only through the third-party path.
        PreferencesUtil.saveThreeLogin(RuntimeEnvironment.getApplication(), "1", "qq-open-id-1001", "13800000001");
        assertEquals(MainActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
    }

    @Test
    public void splashOpensLoginWhenNothingIsSavedOrTheServerRefuses() throws Exception {
        WecomleActivity splash = Robolectric.buildActivity(WecomleActivity.class).setup().get();
        // With nothing saved, the skip button leads straight to LoginActivity without waiting for
        // the countdown.
        click(splash.findViewById(R.id.ll_tiaoguo));
        assertEquals(LoginActivity.class.getName(), waitForStart(splash).getComponent().getClassName());

        // With a wrong saved password the splash still falls back to LoginActivity, and the toast
        // carries the refusal code and message.
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), "13800000001", "wrong");
        assertEquals(LoginActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
        assertEquals("登录失败 -2 ,账号或密码错误", waitForToast());
    }

    @Test
    public void splashCountsDownOnceAfterBeingLeftAndLogsInOnceWhenSkippedTwice() throws Exception {
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        ActivityController<WecomleActivity> controller = Robolectric.buildActivity(WecomleActivity.class).setup();
        WecomleActivity splash = controller.get();
        // After 1 s the splash is paused and resumed, then 2.5 s more pass. The label must read 1
        // and nothing may have started yet, which holds only if a single countdown survived the
        // pause and resume.
        idleFor(1000);
        controller.pause().resume();
        idleFor(2500);
        assertEquals("1", text(splash, R.id.tv_tiaoguo));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two quick skips must still start MainActivity, and every dialog shown along the way must
        // be closed by the end.
        click(splash.findViewById(R.id.ll_tiaoguo));
        click(splash.findViewById(R.id.ll_tiaoguo));
        assertEquals(MainActivity.class.getName(), waitForStart(splash).getComponent().getClassName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        // The empty-account check comes before the empty-password check; the third attempt has
        // both fields filled, so its refusal comes from the wrong password.
        login("", "123456");
        assertEquals("请填写账号", waitForToast());
        login("13800000001", "");
        assertEquals("请填写密码", waitForToast());
        login("13800000001", "000000");
        assertEquals("账号或密码错误", waitForToast());
    }

    @Test
    public void loginWithTheRightPasswordOpensMainAndIsRemembered() throws Exception {
        // A successful login also stores the account where PreferencesUtil.getUserName reads it,
        // which is what the splash auto-login relies on.
        LoginActivity login = login("13800000002", "123456");
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("13800000002", PreferencesUtil.getUserName(login));
        assertEquals("李娜", MyApplication.getAppInstance().getUserInfo().getUsername());
    }

    @Test
    public void contactRowOpensAboutUs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The contact row on the login screen needs no login and opens AboutUsActivity directly.
        click(login.findViewById(R.id.llContactUs));
        assertEquals(AboutUsActivity.class.getName(), waitForStart(login).getComponent().getClassName());
    }
}
