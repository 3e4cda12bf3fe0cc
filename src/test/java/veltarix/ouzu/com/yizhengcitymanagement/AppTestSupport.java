package veltarix.ouzu.com.yizhengcitymanagement;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telladex.yizhengcitymanagement.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
 * names one), waiting on the main looper for the server's answers, clicks, screens, their texts and
 * rows. Test classes that talk to the server extend it, so that answers still on their way are
 * handled before the next test.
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

    /**
     * Logs in with the seed's password and waits until the main screen is asked for (not started).
     */
    public static void as(String login) throws Exception {
        server();
        waitForStart(login(login, "123456"));
    }

    /**
     * Creates, starts and resumes the screen with this intent.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the screen the intent names.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps an item of the popup window shown last.
     */
    public static void menu(int id) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /**
     * Whether the view or one of its children shows text.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the first child row that shows text; false if none does yet.
     */
    public static boolean tapChild(ExpandableListView list, String text) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (shows(adapter.getChildView(g, c, false, null, list), text)) {
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    shadowOf(getMainLooper()).idle();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lays the list out tall enough for every row.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * The laid-out row at this adapter position, or null.
     */
    public static View row(RecyclerView list, int position) {
        return laidOut(list).getLayoutManager().findViewByPosition(position);
    }

    /**
     * The first laid-out row of the list that shows text, or null.
     */
    public static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Posts a form straight to the stub server, as another client would send it.
     */
    public static JsonObject post(String path, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (Reader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /**
     * The access token of a login, from the stub server (the seed gives 13800000004 the password 654321).
     */
    public static String token(String login) throws IOException {
        String password = login.endsWith("4") ? "654321" : "123456";
        return post("user/sign_in", "login_id", login, "password", password).getAsJsonObject("data").get("access_token").getAsString();
    }
}
