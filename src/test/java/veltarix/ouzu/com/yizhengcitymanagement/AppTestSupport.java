package veltarix.ouzu.com.yizhengcitymanagement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telladex.yizhengcitymanagement.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login.LoginActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the Robolectric tests share: the stub server in this JVM (unless config.server.url already
 * names one), waiting on the main looper for the server's answers, clicks. Test classes that talk
 * to the server extend it, so that answers still on their way are handled before the next test.
 */
public class AppTestSupport {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("config.server.url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    @After
    public void settleRequests() throws Exception {
        for (int quiet = 0; quiet < 3; ) {
            Thread.sleep(30);
            shadowOf(getMainLooper()).idle();
            quiet = server == null || server.idle() ? quiet + 1 : 0;
        }
    }

    /**
     * Runs the main looper until the condition holds (the server answers on OkHttp's threads).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static Intent waitForStart(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The next toast; it is taken, so the one after it can be waited for.
     */
    public static String waitForToast() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /**
     * ButterKnife's click debouncing is re-armed by a message on the main looper.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fills in the login screen and taps login.
     */
    public static LoginActivity login(String id, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_number)).setText(id);
        ((EditText) login.findViewById(R.id.edit_login_pass)).setText(password);
        click(login.findViewById(R.id.bt_login));
        return login;
    }

    /**
     * Logs in against the stub server and starts the main screen the login screen asks for.
     */
    public static MainActivity loginToMain(String id, String password) throws Exception {
        server();
        Intent main = waitForStart(login(id, password));
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    public static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
