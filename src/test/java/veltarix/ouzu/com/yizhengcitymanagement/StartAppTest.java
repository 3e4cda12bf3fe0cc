/*
 * Starts the app the way a device launcher does: it resolves the single launcher activity in the
 * app's own package, runs the splash, and then launches the screen the splash asked for. The
 * screen it reaches depends only on whether a login was saved before launch. That screen is then
 * read out as visible text and rendered to a PNG, so its state can be checked without a device.
 */
package veltarix.ouzu.com.yizhengcitymanagement;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login.LoginActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the manifest's MAIN/LAUNCHER activity under the manifest's
 * Application, the splash idled through, then the screen it reaches printed with its visible
 * texts and saved as target/screenshots/start.png. With -Dconfig.server.url it talks to a stub
 * server started on its own; with -Dstart.login/-Dstart.password the splash logs in by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestSupport {

    @Test
    public void launcherReachesTheLoginOrMainScreen() throws Exception {
        // With no server URL configured, the shared stub server is started so the splash's
        // requests get answers. A configured URL is used as it is.
        if (System.getProperty("config.server.url") == null) {
            AppTestSupport.server();
        }
        String login = System.getProperty("start.login");
        // The saved user is what makes MainActivity the expected screen below. If only start.login
        // is set, the password saved is null.
        if (login != null) {
            PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), login, System.getProperty("start.password"));
        }
        // Limiting the query to the app's own package keeps other launchable activities out.
        // Exactly one match is required, so a manifest with zero or two launcher entries fails
        // here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);

        Activity splash = start(launcher);
        // The splash gets 5000 ms of idled time for its timers and requests. After that,
        // waitForStart hands back the intent it started and start launches it.
        AppTestSupport.idleFor(5000);
        Activity screen = start(AppTestSupport.waitForStart(splash));
        AppTestSupport.idleFor(1000);
        // For example, with no start.login property, login is null and LoginActivity is expected;
        // any login expects MainActivity.
        assertEquals(login == null ? LoginActivity.class : MainActivity.class, screen.getClass());

        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName() + texts);
        View decor = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of zero, so the decor view must already be
        // laid out at this point.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored. If the folder cannot be made, opening the stream below
        // throws instead.
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth-first in child order and adds one line per visible TextView, including
     * subclasses such as buttons and edit fields. A view that is not VISIBLE cuts off its whole
     * subtree. For example, an empty field whose hint is "Phone" adds "\n  [Phone]", and an empty
     * field with no hint adds nothing.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.append("\n  ").append(text);
            } else if (hint != null) {
                texts.append("\n  [").append(hint).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
