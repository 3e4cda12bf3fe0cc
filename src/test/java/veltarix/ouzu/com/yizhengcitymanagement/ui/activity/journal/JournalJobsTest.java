/*
 * Robolectric tests drive the journal tab of the main screen and the screens it opens, against the
 * same server as the app. Flows log in as one user to publish a journal and then as another to
 * find it, using the shared helpers: tab opens a bottom-bar fragment, publish writes a journal
 * through the add menu, and watch chooses a colleague and switches the tab's spinner to their
 * list. Other screens are started by hand from the intents their callers recorded, and results are
 * passed back with receiveResult. A search helper builds the intent a search would send, and opens
 * starts a set of screens and checks that none of them closes.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.telladex.yizhengcitymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.JournalInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.JournalFragment;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.*;

/**
 * Journal jobs through the journal tab and its screens, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class JournalJobsTest extends AppTestSupport {

    /** Opens a bottom-bar tab of the main screen. */
    public static Fragment tab(MainActivity main, int barId, Class<?> type) {
        // The fragment is looked up by the tag made from its class name, so this returns null
        // until the tab has been added.
        click(main.findViewById(barId));
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** Picks a spinner's item as a tap on the list in its drop-down does. */
    public static void pick(View spinner, int position) {
        // Opens the drop-down and then clicks the row at position in its list. Idling the main
        // looper runs the handlers that the selection posts.
        click(spinner.findViewById(R.id.cs_login_imbSelect));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.cs_login_listview)).performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** Search results as SearchActivity asks for them: the last week, in department 1. */
    public static Intent search(String type, String value) {
        long now = System.currentTimeMillis() / 1000;
        // The window runs from 604800 s (seven days) ago to one minute ahead, in epoch seconds,
        // restricted to department "|1|".
        return new Intent().putExtra("select_type", type).putExtra("select_value", value).putExtra("select_depart", "|1|")
                .putExtra("time_select", "1").putExtra("start_time", "" + (now - 604800)).putExtra("end_time", "" + (now + 60));
    }

    /** Starts each screen with its intent; none may throw or close itself. */
    public static void opens(Class<?>[] screens, Intent... intents) {
        // intents must have at least as many entries as screens, matched by index. asSubclass
        // throws if a class is not an Activity.
        for (int i = 0; i < screens.length; i++) {
            Activity screen = start(screens[i].asSubclass(Activity.class), intents[i]);
            shadowOf(getMainLooper()).idle();
            assertTrue(screens[i].getSimpleName(), !screen.isFinishing());
        }
    }

    /** A photo file as the gallery returns one (compressed to a JPEG on upload). */
    public static String photo() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // The file holds plain text bytes, so any JPEG header found later must have been added on
        // upload.
        Files.write(photo.toPath(), "photo-bytes".getBytes("UTF-8"));
        return photo.getPath();
    }

    /** Writes a journal through the journal tab's "添加日志", with photos picked in the gallery. */
    static void publish(MainActivity main, String content, String signKind, String... photos) throws Exception {
        View journal = tab(main, R.id.ll_journal, JournalFragment.class).getView();
        // ll_right opens the add menu, and ll_type1 starts the new-journal screen. waitForStart
        // returns the intent that main recorded.
        click(journal.findViewById(R.id.ll_right));
        menu(R.id.ll_type1);
        NewJournalActivity add = start(NewJournalActivity.class, waitForStart(main));
        if (signKind != null) {
            // With a sign kind given, waits until that kind is listed before publishing.
            waitFor(() -> add.parentList.contains(signKind));
        }
        if (photos.length > 0) {
            // Permissions are granted before the image tap, so choosing a photo goes straight to
            // the gallery.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            click(add.findViewById(R.id.iv_task_image1));
            menu(R.id.ll_choose_phone);
            Intent gallery = shadowOf(add).getNextStartedActivity();
            // The gallery result carries the photo paths under "images".
            shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(photos))));
        }
        type(add, R.id.ed_task_content, content);
        click(add.findViewById(R.id.ll_right));
        assertEquals("发布成功", waitForToast());
        assertTrue(add.isFinishing());
    }

    /** Puts a colleague on the watch list (人员设定) and shows the journal tab's 他人 list. */
    static View watch(MainActivity main, String name) throws Exception {
        View journal = tab(main, R.id.ll_journal, JournalFragment.class).getView();
        click(journal.findViewById(R.id.ll_right));
        // ll_type3 opens the people chooser. Its child list is tapped until the named colleague
        // appears, which waits out the loading.
        menu(R.id.ll_type3);
        Intent choose = waitForStart(main);
        ChoosePersonneActivity people = start(ChoosePersonneActivity.class, choose);
        ExpandableListView list = people.findViewById(R.id.expandablelistview);
        waitFor(() -> tapChild(list, name));
        click(people.findViewById(R.id.ll_right));
        // The chooser's result goes back to main, and selecting spinner position 1 then shows the
        // watched people's journals.
        shadowOf(main).receiveResult(choose, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        pick(journal.findViewById(R.id.spinner), 1);
        return journal;
    }

    @Test
    public void aJournalWithAPhotoIsFoundUnderOthersByAColleagueWhoWatchesMe() throws Exception {
        // User 1 publishes with one photo, and user 2 later finds the journal after watching 张伟.
        publish(loginToMain("13800000001", "123456"), "东门路段巡查正常", null, photo());

        MainActivity main = loginToMain("13800000002", "123456");
        View journal = watch(main, "张伟");
        ExpandableListView byDepartment = journal.findViewById(R.id.expandablelistview);
        waitFor(() -> tapChild(byDepartment, "东门路段巡查正常"));
        // The group header starts with the department name followed by " (".
        assertTrue(shows(byDepartment.getExpandableListAdapter().getGroupView(0, true, null, byDepartment), "执法一队 ("));

        JournalInfoActivity info = start(JournalInfoActivity.class, waitForStart(main));
        waitFor(() -> info.data != null);
        assertEquals("东门路段巡查正常", text(info, R.id.tv_task_content));
        assertEquals("张伟", text(info, R.id.tv_task_name));
        // ll_right is hidden on someone else's journal and shown on one's own, as the later test
        // checks.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_image1).getVisibility());
        try (InputStream in = new URL(AppContents.getHostImageUrl() + info.data.getJournal_image().get(0)).openStream()) {
            // The first two bytes read big-endian must be FFD8, the JPEG start-of-image marker, so
            // the server stored a JPEG image.
            assertEquals(0xFFD8, in.read() << 8 | in.read());
        }
    }

    @Test
    public void myJournalWithTodaysSignInIsListedUnderTodayShownWithItAndEdited() throws Exception {
        MainActivity main = loginToMain("13800000003", "123456");
        // Field names and values alternate. The loop adds each pair as a form part, and the server
        // answers code 1 for a stored sign-in.
        String[] fields = {"access_token", MyApplication.getAppInstance().getUserInfo().getAccess_token(), "attendace_time", "" + System.currentTimeMillis() / 1000,
                "attendace_address", "东门路", "attendace_type", "|2|", "attendace_description", "占道经营劝离"};
        Map<String, RequestBody> sign = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            RetrofitUtil.addParam(sign, fields[i], fields[i + 1]);
        }
        assertEquals(1, RetrofitUtil.getInstance().create(RetrofitInterface.class)
                .addAttendace(sign, RetrofitUtil.files2Parts("image[]", new String[]{photo()}, MediaType.parse("image/*"))).execute().body().getCode());
        publish(main, "今日处理占道经营", "违章处理");

        View journal = tab(main, R.id.ll_journal, JournalFragment.class).getView();
        click(journal.findViewById(R.id.ll_right));
        menu(R.id.ll_type2);
        RecyclerView mine = journal.findViewById(R.id.xrecy_mineschedule);
        // Today's date is formatted in the default time zone, as the list and detail screens show
        // it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> row(mine, "今日处理占道经营") != null);
        assertTrue(shows(mine.getChildAt(0), today));
        click(row(mine, "今日处理占道经营"));

        // The screen is built with a controller so that pause().resume() can later make it reload
        // after the edit.
        ActivityController<JournalInfoActivity> controller = Robolectric.buildActivity(JournalInfoActivity.class, waitForStart(main)).setup();
        JournalInfoActivity info = controller.get();
        ExpandableListView signs = info.findViewById(R.id.expandablelistview);
        // Waits for the journal and for at least one sign-in group. Group 0 is today's sign-in
        // kind, and its child shows the sign-in's description.
        waitFor(() -> info.data != null && signs.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(today, text(info, R.id.tvJournalTime));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_right).getVisibility());
        assertEquals("违章处理", signs.getExpandableListAdapter().getGroup(0));
        assertTrue(shows(signs.getExpandableListAdapter().getChildView(0, 0, true, null, signs), "占道经营劝离"));

        click(info.findViewById(R.id.ll_right));
        EditJournalActivity edit = start(EditJournalActivity.class, waitForStart(info));
        assertEquals("今日处理占道经营", text(edit, R.id.ed_task_content));
        type(edit, R.id.ed_task_content, "今日处理占道经营，已复查");
        click(edit.findViewById(R.id.ll_right));
        assertEquals("修改成功", waitForToast());
        controller.pause().resume();
        waitFor(() -> text(info, R.id.tv_task_content).equals("今日处理占道经营，已复查"));
    }

    @Test
    public void aPublisherFoundBySearchOrUnderOthersIsFollowedListedUnderFollowedAndUnfollowed() throws Exception {
        publish(loginToMain("13800000002", "123456"), "南门夜市秩序良好", null);
        MainActivity main = loginToMain("13800000001", "123456");
        // Search type "2" with a name finds that publisher's journal from the past week.
        JournalListActivity found = start(JournalListActivity.class, search("2", "李娜"));
        waitFor(() -> row(found.findViewById(R.id.xrecy_journal), "南门夜市秩序良好") != null);
        assertEquals("搜索结果", text(found, R.id.tvTitle));

        View journal = watch(main, "李娜");
        ExpandableListView others = journal.findViewById(R.id.expandablelistview);
        waitFor(() -> others.getExpandableListAdapter().getGroupCount() > 0 && others.getExpandableListAdapter().getChildrenCount(0) > 0);
        click(others.getExpandableListAdapter().getChildView(0, 0, true, null, others).findViewById(R.id.text_child));
        JournalListActivity hers = start(JournalListActivity.class, waitForStart(main));
        waitFor(() -> row(hers.findViewById(R.id.xrecy_journal), "南门夜市秩序良好") != null);
        // The right button shows 关注 until the follow succeeds, then 已关注.
        assertEquals("关注", text(hers, R.id.tv_right));
        click(hers.findViewById(R.id.ll_right));
        assertEquals("关注成功", waitForToast());
        assertEquals("已关注", text(hers, R.id.tv_right));

        // tv_my shows the own-journal list and tv_guanzhu the followed list, whose first entry is
        // the publisher just followed.
        click(journal.findViewById(R.id.tv_my));
        assertTrue(journal.findViewById(R.id.xrecy_mineschedule).isShown());
        click(journal.findViewById(R.id.tv_guanzhu));
        ListView followed = journal.findViewById(R.id.lv_guanzhu);
        waitFor(() -> followed.getAdapter().getCount() > 0);
        assertEquals("李娜", followed.getAdapter().getItem(0));
        followed.performItemClick(null, 0, 0);
        JournalListActivity list = start(JournalListActivity.class, waitForStart(main));
        waitFor(() -> text(list, R.id.tv_right).equals("已关注"));
        // Unfollowing from the list opened by the followed entry empties the server's collect
        // list.
        click(list.findViewById(R.id.ll_right));
        assertEquals("已取消关注", waitForToast());
        assertEquals(0, post("journal/my_collect", "access_token", MyApplication.getAppInstance().getUserInfo().getAccess_token()).getAsJsonArray("data").size());
    }

    @Test
    public void anEmptyJournalIsRefusedAndAMissingOneReported() throws Exception {
        loginToMain("13800000001", "123456");
        NewJournalActivity add = start(NewJournalActivity.class, new Intent());
        // Content of only spaces is refused, and the screen stays open.
        type(add, R.id.ed_task_content, "  ");
        click(add.findViewById(R.id.ll_right));
        assertEquals("请输入日志内容", waitForToast());
        assertTrue(!add.isFinishing());
        // An id with no journal behind it brings up the 日志不存在 toast.
        start(JournalInfoActivity.class, new Intent().putExtra("id", "99999"));
        assertEquals("日志不存在", waitForToast());
    }

    @Test
    public void everyJournalScreenOpensAsItsCallerStartsIt() throws Exception {
        loginToMain("13800000001", "123456");
        // A minimal journal bean, with an empty image list, is enough for the edit screen to open.
        JournalInfoBean.DataBean data = new Gson().fromJson("{\"journal_id\":1,\"u_id\":1,\"journal_content\":\"x\",\"journal_image\":[]}", JournalInfoBean.DataBean.class);
        // Six screens are matched to six intents by position. The chooser is started twice, once
        // plain and once with data_type "schedule_data".
        opens(new Class<?>[]{NewJournalActivity.class, JournalInfoActivity.class, JournalListActivity.class, EditJournalActivity.class,
                        ChoosePersonneActivity.class, ChoosePersonneActivity.class}, new Intent(), new Intent().putExtra("id", "1"),
                new Intent().putExtra("id", "2"), new Intent().putExtra("data", data), new Intent(), new Intent().putExtra("data_type", "schedule_data"));
    }
}
