/*
 * Runs the jobs reached from the mine tab end to end against the stub server: points and avatar,
 * own task lists, leave requests with approval, forwarding and revocation, the contact book with
 * saving to device contacts, clothing swaps paid from a balance, settings, logout, and a start of
 * each mine screen. The private helpers at the bottom chain screens. mine logs a user in and
 * returns MineFragment; open, next and started read the intent a screen started and build or check
 * that activity; back and answer feed a picker's result, or a made-up one, into the caller; row
 * waits for a list row by its text. Server state is often prepared directly with post and token,
 * so each test drives only the screens it checks. Contacts is a small contacts provider,
 * registered by one test so the contact-saving code has something to write to.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telladex.yizhengcitymanagement.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.modle.LeavePeopleShowBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MailBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.AboutUsActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login.ForgetPasswordActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login.LoginActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login.WecomleActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.SearchActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.MineFragment;
import veltarix.ouzu.com.yizhengcitymanagement.utils.FileUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.idleFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.loginToMain;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.server;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForStart;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForToast;

/** The mine tab's jobs against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppTestSupport {

    @Before
    public void setUp() {
        server();
        // Granted up front so screens that need the camera, storage or contacts do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_CONTACTS, WRITE_CONTACTS);
    }

    @Test
    public void headerShowsThePointsWithTheirEntriesAndANewAvatar() throws Exception {
        String boss = token("13800000001");
        // User 3's points are read before the appraisal so the later check is relative. For
        // example, if before is 40, the header must show 积分：50.
        int before = Integer.parseInt(post("user/my_appraise_points", "access_token", token("13800000003")).get("data").getAsString());
        // The first user creates a task for user 3 and appraises it with plus 10 on appraisal item
        // 5.
        post("appraise/appraise_add", "access_token", boss, "task_id", task(boss, "东门市场巡查", "|3|"), "user_id", "3",
                "appraise_info", "[{\"appraise_id\":5,\"people_score_type\":\"plus\",\"appraise_people_score\":\"10\"}]");
        MineFragment mine = mine("13800000003");
        // Polls because the header may show the points only after the fragment has loaded them.
        waitFor(() -> text(mine.getView(), R.id.tv_mine_score).equals("积分：" + (before + 10)));
        MineScoreActivity scores = open(mine, R.id.tv_mine_score, MineScoreActivity.class);
        assertEquals("+10", text(row(scores, R.id.xrcy_mine_score, "东门市场巡查"), R.id.tv_score));

        MyUserInfoActivity info = open(mine, R.id.iv_mine_head, MyUserInfoActivity.class);
        click(info.findViewById(R.id.ll_head));
        // The menu's choose-photo entry starts a picker. answer then returns a list holding one
        // image file, as the picker would.
        menu(R.id.ll_choose_phone);
        answer(info, new Intent().putStringArrayListExtra("images", photo()));
        assertEquals("头像修改成功", waitForToast());
        String head = MyApplication.getAppInstance().getUserInfo().getHead_photo();
        // The new head_photo path must be served by the image host and returned by a fresh
        // sign-in, which shows the upload reached the stub.
        assertEquals(200, ((HttpURLConnection) new URL(AppContents.getHostImageUrl() + head).openConnection()).getResponseCode());
        assertEquals(head, post("user/sign_in", "login_id", "13800000003", "password", "123456").getAsJsonObject("data").get("head_photo").getAsString());
    }

    @Test
    public void myListsShowMyTasksAndOfferTheirMenus() throws Exception {
        task(token("13800000001"), "西门占道整治", "|2|");
        MineFragment mine = mine("13800000002");
        MineTaskActivity tasks = open(mine, R.id.ll_mine_task, MineTaskActivity.class);
        row(tasks, R.id.xrcy_mine_task, "西门占道整治");
        // On the task list, the right-hand menu's second entry starts SearchActivity.
        click(tasks.findViewById(R.id.ll_right));
        menu(R.id.ll_type2);
        started(tasks, SearchActivity.class);
        // For the schedule and journal screens, the same menu entry starts a screen whose type
        // extra is 1 and 2 respectively, which i + 1 gives.
        int[] lists = {R.id.ll_mine_schedule, R.id.ll_mine_journal};
        for (int i = 0; i < lists.length; i++) {
            click(mine.getView().findViewById(lists[i]));
            Activity screen = start(waitForStart(mine.getActivity()));
            click(screen.findViewById(R.id.ll_right));
            menu(R.id.ll_type2);
            assertEquals(i + 1, waitForStart(screen).getIntExtra("type", 0));
        }
    }

    @Test
    public void leaveIsRequestedApprovedByTheApproverAndSeenApprovedByTheRequester() throws Exception {
        MineAttendanceActivity mineList = open(mine("13800000002"), R.id.ll_mine_attendance, MineAttendanceActivity.class);
        click(mineList.findViewById(R.id.ll_attendance_add));
        AddAttendanceActivity add = next(mineList, AddAttendanceActivity.class);
        click(add.findViewById(R.id.ll_right));
        // Saving without a leave type is refused before anything else is checked.
        assertEquals("请选择考勤类型", waitForToast());
        click(add.findViewById(R.id.ll_type));
        ChooseLeaveTypeActivity types = next(add, ChooseLeaveTypeActivity.class);
        click(row(types, R.id.recy_leavtype, "病假"));
        click(types.findViewById(R.id.ll_right));
        // back hands the type picker's own result code and intent to the add screen, as the system
        // would when the picker finishes.
        back(add, types);
        pickPerson(add, R.id.ll_forward_people, "张伟");
        click(add.findViewById(R.id.ll_alltime));
        // A whole-day period from 2030-05-06 to 2030-05-07 counts both days, hence 2天.
        answer(add, new Intent().putExtra("isHour", 0).putExtra("starttime", "2030-05-06").putExtra("entime", "2030-05-07"));
        assertEquals("2天", text(add, R.id.tv_leave_time));
        click(add.findViewById(R.id.iv_task_image1));
        menu(R.id.ll_choose_phone);
        answer(add, new Intent().putStringArrayListExtra("images", photo()));
        ((EditText) add.findViewById(R.id.ed_info)).setText("发烧就医");
        click(add.findViewById(R.id.ll_right));
        assertEquals("申请成功", waitForToast());

        // The approver, user 1, opens list type 2 and sees the text and length entered above, plus
        // the approve and refuse controls.
        AttendanceInfoActivity detail = detail("13800000001", 2, "病假");
        assertEquals("发烧就医", text(detail, R.id.tv_content));
        assertEquals("2天", text(detail, R.id.tv_how_long));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operation).getVisibility());
        // Refusing without a reason is rejected at the confirm step; approving through the same
        // confirm button succeeds.
        click(detail.findViewById(R.id.tv_no_pass));
        menu(R.id.tv_agin);
        assertEquals("请填写拒绝理由", waitForToast());
        click(detail.findViewById(R.id.tv_pass));
        menu(R.id.tv_agin);
        assertEquals("操作成功", waitForToast());

        // Logging in again as the requester and opening the list without a type extra shows the
        // leave as passed.
        mine("13800000002");
        MineAttendanceActivity again = start(new Intent(app(), MineAttendanceActivity.class));
        assertEquals("已通过", text(row(again, R.id.xrcy_attendance, "病假"), R.id.tv_status));
    }

    @Test
    public void theApproverForwardsALeaveAndTheRequesterRevokesIt() throws Exception {
        // The leave is posted directly: leave type 3 over one day (end is start plus 86399 s),
        // forwarded to user 1.
        post("leave/create_leave", "access_token", token("13800000002"), "leavetype_id", "3", "start_time", "1900000000",
                "end_time", "1900086399", "application_content", "回乡探亲", "forward_id", "1", "forward_did", "1");
        AttendanceInfoActivity detail = detail("13800000001", 2, "年假");
        // After the approver forwards the leave to 王强, that user (13800000003) also gets the
        // approve controls.
        pickPerson(detail, R.id.tv_forward, "王强");
        assertEquals("转发成功", waitForToast());
        assertEquals(View.VISIBLE, detail("13800000003", 2, "年假").findViewById(R.id.ll_operation).getVisibility());

        // The requester's own view hides the approve controls. Its right-hand action, once
        // confirmed, revokes the leave.
        AttendanceInfoActivity own = detail("13800000002", 1, "年假");
        assertEquals(View.GONE, own.findViewById(R.id.ll_operation).getVisibility());
        click(own.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agin));
        assertEquals("操作成功", waitForToast());
        assertEquals("已撤销", text(row(start(new Intent(app(), MineAttendanceActivity.class)), R.id.xrcy_attendance, "年假"), R.id.tv_status));
    }

    @Test
    public void aContactIsFoundDialledSavedToTheDeviceAndRemoved() throws Exception {
        // Registers Contacts under the contacts authority, so MailInfoActivity's resolver calls
        // land in the provider's static lists.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        MineMailActivity mail = open(mine("13800000001"), R.id.ll_mine_mail, MineMailActivity.class);
        // The activity's data field is read directly to know the contact list has loaded before
        // searching.
        waitFor(() -> mail.data != null);
        click(mail.findViewById(R.id.ll_right));
        MailSeachActivity search = next(mail, MailSeachActivity.class);
        ((EditText) search.findViewById(R.id.ed_personne_search)).setText("执法二");
        click(row(search, R.id.recy_personnel_search, "王强"));
        assertEquals("3", waitForStart(search).getStringExtra("id"));

        // tapChild reports whether a child showing that name was found and tapped in the
        // expandable list.
        assertTrue(tapChild(mail.findViewById(R.id.expandablelistview), "李娜"));
        MailInfoActivity info = next(mail, MailInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_cornet).equals("661002"));
        assertEquals("执法队员", text(info, R.id.tv_jobname));
        click(info.findViewById(R.id.ll_call_phone));
        assertEquals("tel:13800000002", waitForStart(info).getDataString());
        // Saving the phone and then the short number adds two numbers. Tapping save phone again
        // leaves no numbers, as the provider's delete drops every phone of the removed raw
        // contact.
        click(info.findViewById(R.id.ll_save_phone));
        click(info.findViewById(R.id.ll_save_cornet));
        assertEquals(Arrays.asList("13800000002", "661002"), Contacts.numbers());
        click(info.findViewById(R.id.ll_save_phone));
        assertTrue(Contacts.numbers().isEmpty());
    }

    @Test
    public void overdueClothingIsSwappedForGoodsWithinTheBalance() throws Exception {
        MineClothingActivity my = open(mine("13800000001"), R.id.ll_mine_clothing, MineClothingActivity.class);
        assertEquals("更换时间：2099-06-30", text(row(my, R.id.xRecyclerView, "夏装/执勤短裤"), R.id.tvSwapTime));
        click(my.findViewById(R.id.btnSwap));
        SwapClothingActivity swap = next(my, SwapClothingActivity.class);
        // The balance starts at 200.00. Choosing the winter coat lowers it to 80.00, so that item
        // costs 120.00.
        waitFor(() -> text(swap, R.id.btnExchange).equals("余额兑换：余额（￥200.00）"));
        click(row(swap, R.id.xRecyclerView, "冬装/执勤大衣"));
        assertEquals("余额兑换：余额（￥80.00）", text(swap, R.id.btnExchange));
        click(swap.findViewById(R.id.btnExchange));
        ExchangeClothingActivity shop = next(swap, ExchangeClothingActivity.class);
        click(row(shop, R.id.xRecyclerView, "执勤棉服"));
        // At 80.00 the cotton coat is refused; the short-sleeve shirt fits and brings the balance
        // to 0.00, so it costs exactly 80.00.
        assertEquals("余额不足", waitForToast());
        click(row(shop, R.id.xRecyclerView, "短袖衬衫"));
        assertEquals("余额：￥0.00", text(shop, R.id.btnBalance));
        click(shop.findViewById(R.id.ll_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.universal_dialog_btnOK));
        // After the shop returns its result, the swap list shows the shirt under the summer set.
        back(swap, shop);
        row(swap, R.id.xRecyclerView, "夏装/短袖衬衫");
        click(swap.findViewById(R.id.ll_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.universal_dialog_btnOK));
        assertEquals("申请成功", waitForToast());
        // A newly started swap screen also shows 0.00, so the spent balance was kept by the stub
        // and not only on screen.
        Activity reopened = start(new Intent(app(), SwapClothingActivity.class));
        waitFor(() -> text(reopened, R.id.btnExchange).equals("余额兑换：余额（￥0.00）"));
    }

    @Test
    public void settingsClearTheCacheUnbindWeixinAndOpenTheirPages() throws Exception {
        MineFragment mine = mine("13800000003");
        File junk = new File(app().getCacheDir(), "junk");
        // A 4096-byte file in the cache dir gives the clear-cache action something to remove. The
        // label is compared with FileUtil's own size text.
        Files.write(junk.toPath(), new byte[4096]);
        MineSettingActivity settings = open(mine, R.id.ll_mine_setting, MineSettingActivity.class);
        assertEquals(FileUtil.getTotalCacheSize(app()), text(settings, R.id.tv_cache));
        click(settings.findViewById(R.id.ll_modify_cache));
        menu(R.id.tv_agin);
        assertEquals("清除完成", waitForToast());
        assertFalse(junk.exists());
        assertEquals("0.00KB", text(settings, R.id.tv_cache));

        // The bind call is signed with the settings screen's getSign over the same three fields it
        // posts, so a binding exists for the Weixin row to show.
        Map<String, String> bind = new HashMap<>();
        bind.put("type", "2");
        bind.put("open_id", "wx-mine-jobs");
        bind.put("mobile_phone", "13800000003");
        post("api/user/third_bind", "type", "2", "open_id", "wx-mine-jobs", "mobile_phone", "13800000003", "sign", settings.getSign(bind));
        click(settings.findViewById(R.id.ll_threelogin));
        ThreeLoginPhoneActivity three = next(settings, ThreeLoginPhoneActivity.class);
        waitFor(() -> text(three, R.id.tv_weixin).equals("已绑定"));
        click(three.findViewById(R.id.ll_login_weixin));
        menu(R.id.tv_agin);
        assertEquals("解绑成功", waitForToast());
        // After the confirmed unbind, the stub holds no login for that open id.
        assertNull(server().boundLogin("2", "wx-mine-jobs"));

        click(settings.findViewById(R.id.ll_modify_password));
        // Change password starts ForgetPasswordActivity in mode 1, the same mode the password
        // tests open with id 1.
        assertEquals(1, started(settings, ForgetPasswordActivity.class).getIntExtra("id", 0));
        click(settings.findViewById(R.id.ll_help));
        next(settings, HelpActivity.class);
        click(settings.findViewById(R.id.ll_thank));
        started(settings, ThankActivity.class);
        click(settings.findViewById(R.id.llContactUs));
        started(settings, AboutUsActivity.class);
    }

    @Test
    public void logoutForgetsTheAccountAndTheNextStartShowsTheLoginScreen() throws Exception {
        MineFragment mine = mine("13800000005");
        // Waits until the stub has a regId for user 5, so the check after logout shows it was
        // removed and not simply never set.
        waitFor(() -> server().regId(5) != null);
        MineSettingActivity settings = open(mine, R.id.ll_mine_setting, MineSettingActivity.class);
        click(settings.findViewById(R.id.ll_signout));
        menu(R.id.tv_agin);
        started(settings, LoginActivity.class);
        // Logout must clear the stub's regId and the saved user name; a splash started afterwards
        // then ends on LoginActivity once 5 s have passed.
        waitFor(() -> server().regId(5) == null);
        assertEquals("", PreferencesUtil.getUserName(app()));
        Activity splash = start(new Intent(app(), WecomleActivity.class));
        idleFor(5000);
        started(splash, LoginActivity.class);
    }

    @Test
    public void everyScreenOpensAsItsCallerStartsIt() throws Exception {
        // Each intent carries the extras its screen reads, and HowNewTaskActivity is started once
        // for each type from 1 to 8. The test passes if none of them throws while starting or
        // during its 100 ms of idle time.
        loginToMain("13800000001", "123456");
        List<Intent> intents = new ArrayList<>();
        for (Class<?> c : Arrays.asList(AddAttendanceActivity.class, ChooseLeaveTypeActivity.class, HelpActivity.class, LeavePeopleListActivity.class,
                MineAttendanceActivity.class, MineClothingActivity.class, MineCollectionActivity.class, MineJournalActivity.class, MineMailActivity.class,
                MineNoticeActivity.class, MineScheduleActivity.class, MineScoreActivity.class, MineSettingActivity.class, MineTaskActivity.class,
                MyUserInfoActivity.class, SwapClothingActivity.class, ThankActivity.class, ThreeLoginPhoneActivity.class)) {
            intents.add(new Intent(app(), c));
        }
        for (int type = 1; type <= 8; type++) {
            intents.add(new Intent(app(), HowNewTaskActivity.class).putExtra("type", type));
        }
        intents.add(new Intent(app(), AttendanceInfoActivity.class).putExtra("id", "1").putExtra("type", "2").putExtra(AttendanceInfoActivity.USER_NAME, "李娜"));
        intents.add(new Intent(app(), ExchangeClothingActivity.class).putExtra(SwapClothingActivity.BALANCE, "20.00"));
        intents.add(new Intent(app(), MailInfoActivity.class).putExtra("id", "2"));
        intents.add(new Intent(app(), MailSeachActivity.class).putExtra("list", new ArrayList<MailBean.DataBean>()));
        intents.add(new Intent(app(), LeavePeopleSeachActivity.class).putExtra("list", new ArrayList<LeavePeopleShowBean.UserBean>()));
        for (Intent intent : intents) {
            start(intent);
            idleFor(100);
        }
    }

    /** The device's contacts provider as MailInfoActivity uses it. */
    public static class Contacts extends ContentProvider {
        /**
         * names maps a raw contact id to its name, and phones holds pairs of raw id and number.
         * Both are static so the test can read what the app wrote through the resolver; onCreate
         * clears them.
         */
        static final Map<Long, String> names = new HashMap<>();
        static final List<String[]> phones = new ArrayList<>();

        /**
         * Returns the stored numbers in the order they were inserted.
         */
        static List<String> numbers() {
            return phones.stream().map(p -> p[1]).collect(Collectors.toList());
        }

        @Override
        public boolean onCreate() {
            names.clear();
            phones.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, Data.RAW_CONTACT_ID});
            phones.stream().filter(p -> p[1].equals(args[0])).forEach(p -> c.addRow(new Object[]{names.get(Long.valueOf(p[0])), p[0]}));
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            if (uri.equals(RawContacts.CONTENT_URI)) {
                names.put(names.size() + 1L, "");
                return ContentUris.withAppendedId(uri, names.size());
            }
            long raw = v.getAsLong(Data.RAW_CONTACT_ID);
            if (StructuredName.CONTENT_ITEM_TYPE.equals(v.getAsString(Data.MIMETYPE))) {
                names.put(raw, v.getAsString(StructuredName.GIVEN_NAME));
            } else {
                phones.add(new String[]{String.valueOf(raw), v.getAsString(Phone.NUMBER)});
            }
            return ContentUris.withAppendedId(uri, phones.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String raw = uri.getLastPathSegment();
            if (!uri.getPath().startsWith("/raw_contacts/") || names.remove(Long.valueOf(raw)) == null) {
                return 0;
            }
            phones.removeIf(p -> p[0].equals(raw));
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues v, String selection, String[] args) {
            return 0;
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs the user in with password 123456, switches to the mine tab and finds the fragment by
     * the class-name tag it was added under.
     */
    private static MineFragment mine(String login) throws Exception {
        MainActivity main = loginToMain(login, "123456");
        click(main.findViewById(R.id.ll_mine));
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    /** Opens the leave from the list (type 1 mine, 2 to approve) row that shows kind. */
    private static AttendanceInfoActivity detail(String login, int type, String kind) throws Exception {
        mine(login);
        MineAttendanceActivity list = start(new Intent(app(), MineAttendanceActivity.class).putExtra("type", type));
        click(row(list, R.id.xrcy_attendance, kind));
        AttendanceInfoActivity detail = next(list, AttendanceInfoActivity.class);
        // dataView is read directly to wait until the detail has loaded before it is returned.
        waitFor(() -> detail.dataView != null);
        return detail;
    }

    /**
     * Opens the person picker from view, taps the named person once the list has loaded, confirms,
     * and hands the picker's result back to caller.
     */
    private static void pickPerson(Activity caller, int view, String name) throws Exception {
        click(caller.findViewById(view));
        LeavePeopleListActivity people = next(caller, LeavePeopleListActivity.class);
        waitFor(() -> tapChild(people.findViewById(R.id.expandablelistview), name));
        click(people.findViewById(R.id.ll_right));
        back(caller, people);
    }

    private static <T extends Activity> T open(MineFragment mine, int view, Class<T> screen) throws Exception {
        click(mine.getView().findViewById(view));
        return next(mine.getActivity(), screen);
    }

    /**
     * Checks that from started screen, then builds that activity from the same intent so its
     * extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        return start(started(from, screen));
    }

    private static Intent started(Activity from, Class<?> screen) throws Exception {
        Intent intent = waitForStart(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void back(Activity caller, Activity picker) {
        // Delivers the picker's result code and result intent to the caller, keyed by the picker's
        // own intent. The main looper is then idled so the caller finishes handling the result.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    private static void answer(Activity caller, Intent data) throws Exception {
        // Used where the started screen is not built: the caller's last started intent gets
        // RESULT_OK with data.
        shadowOf(caller).receiveResult(waitForStart(caller), Activity.RESULT_OK, data);
        shadowOf(getMainLooper()).idle();
    }

    private static ArrayList<String> photo() throws Exception {
        // A 64-byte temporary .jpg, returned as the one-path list that the images extra carries.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[64]);
        return new ArrayList<>(Arrays.asList(file.getAbsolutePath()));
    }

    /** Waits for the row of the screen's list that shows text. */
    private static View row(Activity screen, int list, String text) throws Exception {
        // The lookup runs once inside waitFor to wait and once more to return the row that was
        // found.
        RecyclerView rv = screen.findViewById(list);
        waitFor(() -> row(rv, text) != null);
        return row(rv, text);
    }

    /** A task from the token's user to the senders ("|2|3|"); returns its id. */
    private static String task(String token, String title, String senders) throws Exception {
        // The end time is now plus 86400 seconds, one day ahead; the id returned is the task_id
        // the stub reports.
        return post("Task/createTask", "access_token", token, "title", title, "content", "按时完成", "forwarding_people", senders,
                "countentEndTime", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "task_id", "0").get("task_id").getAsString();
    }
}
