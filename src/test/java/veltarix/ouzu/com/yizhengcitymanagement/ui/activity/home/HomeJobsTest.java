/*
 * Drives the home tab's screens end to end. It switches accounts with as and creates data either
 * through the app's own Retrofit interface or through its forms. The helpers read list titles row
 * by row, tap a view and return the intent it started, open a notice detail and wait for its body,
 * and reach the publish form through the notice list's popup menu. Robolectric only records
 * started activities, so each test starts the next screen itself from the recorded intent. It then
 * polls with waitFor until the asynchronous answers are shown. Titles made with nanoTime keep runs
 * apart on the shared server.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telladex.yizhengcitymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BannerBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.DutyBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineAttendanceActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine.MineMailActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChooseImageActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.TaskInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.HomeFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.TaskFragment;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.idleFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.loginToMain;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForToast;

/**
 * The home tab's jobs against the stub server: dashboard, notices, publishing, news lists,
 * toolbox and duty roster.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestSupport {

    private static List<String> titles(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Starts at position 0 and asks the layout manager for the position equal to the count so
        // far. It stops at the first position that has no laid-out view. For example, with three
        // rows laid out it reads positions 0, 1 and 2, then findViewByPosition(3) gives null and
        // the size is 3.
        for (View row = row(list, 0); row != null; row = list.getLayoutManager().findViewByPosition(texts.size())) {
            texts.add(text(row, R.id.tv_title));
        }
        return texts;
    }

    private static Intent tap(Activity a, View view) {
        click(view);
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // intent is read once. The result is null if the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the detail a list row leads to and waits for its body text. */
    private static NoticeImfoActivity detail(Activity list, int position, String body) throws Exception {
        // The row's click intent goes straight to start. The wait reads the detail list's position
        // 1, the body row, because position 0 holds the title.
        NoticeImfoActivity info = start(NoticeImfoActivity.class, tap(list, row(list.findViewById(R.id.recy_noticlist), position)));
        waitFor(() -> row(info.findViewById(R.id.recy_notice), 1) != null && body.equals(text(row(info.findViewById(R.id.recy_notice), 1), R.id.tv_content)));
        return info;
    }

    private static void menu(NoticeListActivity list, int item) {
        // The click on ll_right must show mPopupWindow before the item can be clicked inside its
        // content view.
        click(list.findViewById(R.id.ll_right));
        click(list.mPopupWindow.getContentView().findViewById(item));
    }

    /** Opens the publish form from the notice list's menu (the user must be allowed to) and fills it in. */
    private static NewNoticeActivity form(String title, String content) {
        // A fresh NoticeListActivity is the entry point. Its menu's first item records the
        // NewNoticeActivity intent that is started here.
        NoticeListActivity list = start(NoticeListActivity.class, new Intent());
        menu(list, R.id.ll_type1);
        NewNoticeActivity form = start(NewNoticeActivity.class, shadowOf(list).getNextStartedActivity());
        ((TextView) form.findViewById(R.id.ed_task_title)).setText(title);
        ((TextView) form.findViewById(R.id.ed_task_content)).setText(content);
        return form;
    }

    /** Creates a task for 李娜 (id 2) as the logged-in user, through the app's own interface. */
    private static String task(String title) throws Exception {
        return task(title, "|2|");
    }

    private static String task(String title, String people) throws Exception {
        // Fields are name and value pairs, so their number must stay even for the step of 2. A
        // LinkedHashMap keeps the parts in insertion order. The deadline is 86400 s, one day,
        // ahead.
        Map<String, RequestBody> p = new LinkedHashMap<>();
        String[] fields = {"access_token", MyApplication.getAppInstance().getUserInfo().getAccess_token(), "title", title, "content", "内容",
                "forwarding_people", people, "review_people", "", "forwarding_depart", "|1|", "task_id", "0",
                "countentEndTime", "" + (System.currentTimeMillis() / 1000 + 86400)};
        for (int i = 0; i < fields.length; i += 2) {
            RetrofitUtil.addParam(p, fields[i], fields[i + 1]);
        }
        // execute() runs the call on the test thread. body() is null for a non-2xx answer, so such
        // an answer ends in a NullPointerException here.
        return RetrofitUtil.getInstance().create(RetrofitInterface.class).createTask(p, new ArrayList<>()).execute().body().getTask_id();
    }

    @Test
    public void dashboardShowsBannersTilesAndToDoTasksAndRefreshes() throws Exception {
        // The first account creates two tasks for the second account (id 2) before the second
        // account logs in. Row 2 of the home list then shows the newer task as title1 and the
        // older one as title2.
        as("13800000001");
        task("清理占道经营");
        String second = task("整治违章广告");
        MainActivity main = loginToMain("13800000002", "123456");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        XRecyclerView rows = home.getView().findViewById(R.id.xrcy_home);
        waitFor(() -> "整治违章广告".equals(text(row(rows, 2), R.id.tv_title1)));
        assertEquals("清理占道经营", text(row(rows, 2), R.id.tv_title2));
        // Tapping the first to-do entry must start TaskInfoActivity with the newer task's id as
        // its id extra.
        Intent taskInfo = tap(main, row(rows, 2).findViewById(R.id.ll_nember1));
        assertEquals(TaskInfoActivity.class.getName(), taskInfo.getComponent().getClassName());
        assertEquals(second, taskInfo.getStringExtra("id"));

        ViewPager banners = row(rows, 0).findViewById(R.id.vp_homepage_item0);
        waitFor(() -> banners.getAdapter() != null);
        // The banner pager in row 0 gets an adapter once banners arrive. instantiateItem returns
        // the view of the current page so it can be tapped.
        Intent banner = tap(main, (View) banners.getAdapter().instantiateItem(banners, banners.getCurrentItem()));
        BannerInfoActivity info = start(BannerInfoActivity.class, banner);
        waitFor(() -> row(info.findViewById(R.id.recy_notice), 1) != null);
        assertEquals("城管进社区活动启动", text(row(info.findViewById(R.id.recy_notice), 0), R.id.tv_title));
        assertEquals("本周起城管队员走进社区，听取居民意见。", text(row(info.findViewById(R.id.recy_notice), 1), R.id.tv_content));

        // Tiles in row 1 pair by index with the lists they must start, six of each.
        int[] tiles = {R.id.rlImportant1, R.id.rlImportant2, R.id.rlImportant3, R.id.rlImportant4, R.id.rlLaw, R.id.rlRule};
        Class<?>[] lists = {NoticeListActivity.class, FileListActivity.class, WorkStatusListActivity.class, PartyListActivity.class, LawListActivity.class, RuleListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(lists[i].getName(), tap(main, row(rows, 1).findViewById(tiles[i])).getComponent().getClassName());
        }
        assertEquals(SignLookActivity.class.getName(), tap(main, row(rows, 3).findViewById(R.id.ll_more)).getComponent().getClassName());
        assertEquals("签到动态", text(row(rows, 3), R.id.tv_type));
        for (BannerBean.BannerListBean b : RetrofitUtil.getInstance().create(RetrofitInterface.class).getBanner("").execute().body().getBanner_list()) {
            try (InputStream in = new URL(AppContents.getHostImageUrl() + b.getImage_url()).openStream()) {
                // The first two bytes are combined big-endian, so bytes 0xFF then 0xD8 give
                // 0xFFD8, the required value.
                assertEquals(0xFFD8, in.read() << 8 | in.read());
            }
        }

        // After the first load, the first account adds a task for the second account, and the
        // second account sends one to id 1. Only the first of these belongs in the second
        // account's to-do row, so after the refresh the new task leads and the task the user sent
        // never shows.
        as("13800000001");
        task("夜间巡查");
        as("13800000002");
        task("督办井盖破损", "|1|");
        // refresh() and then 1000 ms of idle let the reload, which is posted with a delay, run.
        rows.refresh();
        idleFor(1000);
        waitFor(() -> "夜间巡查".equals(text(row(rows, 2), R.id.tv_title1)));
        assertEquals("整治违章广告", text(row(rows, 2), R.id.tv_title2));

        // The more link switches to the task fragment instead of starting an activity, and the
        // to-do tab takes the given colour.
        click(row(rows, 2).findViewById(R.id.ll_more));
        TaskFragment tasks = (TaskFragment) main.getSupportFragmentManager().findFragmentByTag(TaskFragment.class.getName());
        assertTrue(tasks.isVisible() && !home.isVisible());
        assertEquals(Color.parseColor("#5A8FE7"), ((TextView) tasks.getView().findViewById(R.id.tv_dealt)).getCurrentTextColor());
        RecyclerView taskRows = tasks.getView().findViewById(R.id.xrcy_task);
        waitFor(() -> row(taskRows, "夜间巡查") != null);
        // A row that has not appeared could simply not be loaded yet. Settling the requests before
        // the null check means a late row would be found.
        settleRequests();
        assertEquals(null, row(taskRows, "督办井盖破损"));
    }

    @Test
    public void publishNoticeWithPhotoAndRecipientReachesOnlyThem() throws Exception {
        as("13800000001");
        String title = "通知" + System.nanoTime();
        NewNoticeActivity form = form(title, "周五全员集合");
        // Camera and storage are granted first, so the image click can go on to the popup's choose
        // item.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.findViewById(R.id.iv_task_image1));
        click(form.mPopupWindow.getContentView().findViewById(R.id.ll_choose_phone));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ChooseImageActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte temporary file is enough, because only its path goes back in the images
        // result.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(photo.getPath()))));
        click(form.findViewById(R.id.ll_forwarding));
        Intent people = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ChoosePersonneActivity.class.getName(), people.getComponent().getClassName());
        assertEquals("notice", people.getStringExtra("type"));
        // A user bean with only id 2 set serves as the chosen recipient, which the form shows as
        // one person.
        UserListBean.UserBean 李娜 = new UserListBean.UserBean();
        李娜.setId(2);
        shadowOf(form).receiveResult(people, Activity.RESULT_OK, new Intent().putExtra("list", new ArrayList<>(Arrays.asList(李娜))));
        assertEquals("1人", ((TextView) form.findViewById(R.id.tv_forwarding)).getText().toString());
        // After the click share is 0, and with share at 0 the chosen recipients decide who
        // receives the notice.
        click(form.findViewById(R.id.iv_share));
        assertEquals(0, form.share);
        click(form.findViewById(R.id.ll_right));
        // The form finishes only after a submit the server accepts, so isFinishing is the success
        // signal.
        waitFor(form::isFinishing);

        // For the recipient, the notice is first in the list with an image marker. Its detail
        // shows the title at row 0, the body at row 1 and the photo at row 2.
        as("13800000002");
        NoticeListActivity list = start(NoticeListActivity.class, new Intent());
        waitFor(() -> titles(list, R.id.recy_noticlist).indexOf(title) == 0);
        assertEquals(View.VISIBLE, row(list.findViewById(R.id.recy_noticlist), 0).findViewById(R.id.iv_image).getVisibility());
        NoticeImfoActivity info = detail(list, 0, "周五全员集合");
        assertEquals(title, text(row(info.findViewById(R.id.recy_notice), 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(info.findViewById(R.id.recy_notice), 2).findViewById(R.id.iv_content).getVisibility());

        // The third account was not chosen and must not see the notice. Waiting for a non-empty
        // list first keeps the check from passing on a list that is still empty.
        as("13800000003");
        NoticeListActivity other = start(NoticeListActivity.class, new Intent());
        waitFor(() -> !titles(other, R.id.recy_noticlist).isEmpty());
        assertFalse(titles(other, R.id.recy_noticlist).contains(title));
    }

    @Test
    public void noticeListShowsUnreadUntilOpenedAndSearchResults() throws Exception {
        as("13800000001");
        String title = "检查" + System.nanoTime();
        // The notice is submitted with no recipients and the form's initial share setting, which
        // the form accepts.
        NewNoticeActivity form = form(title, "全体队员检查装备");
        click(form.findViewById(R.id.ll_right));
        waitFor(form::isFinishing);

        as("13800000002");
        NoticeListActivity list = start(NoticeListActivity.class, new Intent());
        assertEquals("重要通知", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        // The ll_type4 filter must show the new notice. After its detail has been opened, the same
        // filter must drop it.
        menu(list, R.id.ll_type4);
        waitFor(() -> titles(list, R.id.recy_noticlist).contains(title));
        detail(list, titles(list, R.id.recy_noticlist).indexOf(title), "全体队员检查装备");
        menu(list, R.id.ll_type4);
        waitFor(() -> !titles(list, R.id.recy_noticlist).contains(title));

        // ll_type2 opens the search screen with type 3. Searching the title without its first two
        // characters leaves only the nanoTime digits, so the results must be exactly this one
        // notice.
        menu(list, R.id.ll_type2);
        Intent searchIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(3, searchIntent.getIntExtra("type", 0));
        SearchActivity search = start(SearchActivity.class, searchIntent);
        RecyclerView departs = search.findViewById(R.id.rexy_search_department);
        waitFor(() -> departs.getAdapter().getItemCount() > 0);
        ((TextView) search.findViewById(R.id.ed_search_info)).setText(title.substring(2));
        NoticeListActivity found = start(NoticeListActivity.class, tap(search, search.findViewById(R.id.ll_start)));
        assertEquals("搜索结果", ((TextView) found.findViewById(R.id.tvTitle)).getText().toString());
        waitFor(() -> titles(found, R.id.recy_noticlist).equals(Arrays.asList(title)));
    }

    @Test
    public void newsListsPageAndOpenTheirDetails() throws Exception {
        as("13800000002");
        // Each row holds a list screen, the title expected at position 0, the detail screen's
        // title and the detail's body.
        Object[][] kinds = {
                {FileListActivity.class, "市容管理考核办法", "文件详情", "考核办法见附件。"},
                {WorkStatusListActivity.class, "执法一队开展夜间巡查", "动态详情", "夜间巡查发现问题十二处。"},
                {PartyListActivity.class, "党支部主题党日活动", "党建详情", "全体党员参观红色教育基地。"},
                {RuleListActivity.class, "队员着装管理规定", "制度详情", "执勤时须按规定着装。"},
                {LawListActivity.class, "城市管理法规第12号", "法规详情", "法规第12号全文。"}};
        for (Object[] kind : kinds) {
            @SuppressWarnings("unchecked")
            Activity list = start((Class<Activity>) kind[0], new Intent());
            waitFor(() -> titles(list, R.id.recy_noticlist).indexOf(kind[1]) == 0);
            NoticeImfoActivity info = detail(list, 0, (String) kind[3]);
            assertEquals(kind[2], ((TextView) info.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(kind[1], text(row(info.findViewById(R.id.recy_notice), 0), R.id.tv_title));
            if (kind[0] == FileListActivity.class) {
                assertEquals("附件：kaohe.pdf", text(row(info.findViewById(R.id.recy_notice), 2), R.id.tv_content));
            }
            // The law list first shows 10 titles. The list is given a 480x300 size so scrollBy has
            // a viewport, and it is scrolled 10000 px to the end so the next page loads. Then 12
            // titles are expected, with the number-1 law last, at index 11.
            if (kind[0] == LawListActivity.class) {
                assertEquals(10, titles(list, R.id.recy_noticlist).size());
                RecyclerView rv = list.findViewById(R.id.recy_noticlist);
                rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 480, 300);
                rv.scrollBy(0, 10000);
                idleFor(1000);
                waitFor(() -> titles(list, R.id.recy_noticlist).size() == 12);
                assertEquals("城市管理法规第1号", titles(list, R.id.recy_noticlist).get(11));
            }
        }
    }

    @Test
    public void toolboxOpensEachEntryWithTheUsersRoles() throws Exception {
        // The third account is logged in. A non-null authBean marks that its roles have arrived,
        // and the extras checked next depend on them.
        MainActivity main = loginToMain("13800000003", "123456");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        ToolBoxActivity box = start(ToolBoxActivity.class, tap(main, home.getView().findViewById(R.id.ll_zhiban)));
        waitFor(() -> box.authBean != null);
        Intent clock = tap(box, box.findViewById(R.id.ll_clockbox));
        assertEquals(ClockShowActivity.class.getName(), clock.getComponent().getClassName());
        assertEquals(1, clock.getIntExtra("clock_role", -1));
        Intent sign = tap(box, box.findViewById(R.id.ll_signbox));
        assertEquals(SignHistoryActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(1, sign.getIntExtra("box", -1));
        assertEquals(0, sign.getIntExtra("attendance_role", -1));
        Intent trail = tap(box, box.findViewById(R.id.ll_trajectory_box));
        assertEquals(TrajectoryActivity.class.getName(), trail.getComponent().getClassName());
        assertEquals(1, trail.getIntExtra("type", -1));
        assertEquals(BeOnDutyActivity.class.getName(), tap(box, box.findViewById(R.id.ll_commonbox)).getComponent().getClassName());
        Intent leave = tap(box, box.findViewById(R.id.ll_leavebox));
        assertEquals(MineAttendanceActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals(1, leave.getIntExtra("type", -1));
        assertEquals(2, tap(box, box.findViewById(R.id.ll_leaveapprovalbox)).getIntExtra("type", -1));
        // Without contacts permissions the mail entry starts a permission request. Once the
        // permissions are granted, the same tap starts MineMailActivity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(box, box.findViewById(R.id.ll_embox)).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        assertEquals(MineMailActivity.class.getName(), tap(box, box.findViewById(R.id.ll_embox)).getComponent().getClassName());
    }

    @Test
    public void dutyRosterShowsLeadersAndDepartmentsOfTheChosenDay() throws Exception {
        as("13800000001");
        BeOnDutyActivity duty = start(BeOnDutyActivity.class, new Intent());
        // A filled week_7 marks the week header as loaded. The tabs are then searched by day label
        // rather than by fixed position.
        waitFor(() -> !text(duty, R.id.week_7).isEmpty());
        int[] tabs = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7};
        int[] weeks = {R.id.week_1, R.id.week_2, R.id.week_3, R.id.week_4, R.id.week_5, R.id.week_6, R.id.week_7};
        ExpandableListAdapter groups = ((ExpandableListView) duty.findViewById(R.id.expandablelistview)).getExpandableListAdapter();
        for (int i = 0; i < 7; i++) {
            if (text(duty, weeks[i]).equals("周一")) {
                click(duty.findViewById(tabs[i]));
                // The Monday roster has three groups in a fixed order, and each group is checked
                // by the first person in it.
                waitFor(() -> groups.getGroupCount() == 3 && "张伟".equals(person(groups, 0)));
                assertEquals(Arrays.asList("值班局领导", "执法一队", "执法二队"), Arrays.asList(groups.getGroup(0), groups.getGroup(1), groups.getGroup(2)));
                assertEquals("李娜", person(groups, 1));
                assertEquals("王强", person(groups, 2));
            }
        }
        for (int i = 0; i < 7; i++) {
            if (text(duty, weeks[i]).equals("周日")) {
                click(duty.findViewById(tabs[i]));
                // On Sunday the no-data view shows and the adapter has no groups.
                waitFor(() -> duty.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
                assertEquals(0, groups.getGroupCount());
            }
        }
    }

    private static String person(ExpandableListAdapter groups, int group) {
        // Returns the username of a group's first child. The cast requires the adapter's children
        // to be duty people entries.
        return ((DutyBean.DataBean.DutyInfoBean.DepartPeopleBean) groups.getChild(group, 0)).getUsername();
    }

    @Test
    public void publishRefusesAnEmptyTitleOrContentOrNoRecipientsWhenNotShared() throws Exception {
        as("13800000001");
        // The checks follow the form's validation order: title, then content, then recipients once
        // share is off. Each refused submit must show its toast and leave the form open.
        NewNoticeActivity form = form("", "");
        click(form.findViewById(R.id.ll_right));
        assertEquals("请填写通知标题", waitForToast());
        ((TextView) form.findViewById(R.id.ed_task_title)).setText("标题");
        click(form.findViewById(R.id.ll_right));
        assertEquals("请填写通知内容", waitForToast());
        ((TextView) form.findViewById(R.id.ed_task_content)).setText("内容");
        click(form.findViewById(R.id.iv_share));
        click(form.findViewById(R.id.ll_right));
        assertEquals("请选择发送人员", waitForToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void everyScreenOpensAsItsCallerStartsIt() throws Exception {
        as("13800000001");
        // Each screen is paired with the extras its callers pass. For example, the search-result
        // list gets the department filter |1|2|3| and a time range from 0 to now in seconds.
        Object[][] screens = {
                {BannerInfoActivity.class, new Intent().putExtra("id", "1")},
                {NoticeImfoActivity.class, new Intent().putExtra("id", "1")},
                {NoticeImfoActivity.class, new Intent().putExtra("id", "2").putExtra("type", NoticeImfoActivity.TYPE_FILE)},
                {NoticeListActivity.class, new Intent()},
                {NoticeListActivity.class, new Intent().putExtra("select_type", "1").putExtra("select_value", "通知").putExtra("select_depart", "|1|2|3|")
                        .putExtra("time_select", "1").putExtra("start_time", "0").putExtra("end_time", "" + System.currentTimeMillis() / 1000)},
                {NewNoticeActivity.class, new Intent()}, {FileListActivity.class, new Intent()}, {WorkStatusListActivity.class, new Intent()},
                {PartyListActivity.class, new Intent()}, {LawListActivity.class, new Intent()}, {RuleListActivity.class, new Intent()},
                {NeedTaskListActivity.class, new Intent()}, {ToolBoxActivity.class, new Intent()}, {BeOnDutyActivity.class, new Intent()}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity a = start((Class<Activity>) screen[0], (Intent) screen[1]);
            // Twenty rounds of a 20 ms real sleep plus a looper idle let background answers arrive
            // and their callbacks run. A screen that finishes itself fails with its class name in
            // the message.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertFalse(screen[0].toString(), a.isFinishing());
        }
    }
}
