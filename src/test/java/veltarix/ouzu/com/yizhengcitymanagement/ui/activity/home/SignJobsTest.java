package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.google.gson.JsonObject;
import com.telladex.yizhengcitymanagement.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.application.MapPointService;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.camera.CameraActivity;
import veltarix.ouzu.com.yizhengcitymanagement.camera.PreviewPhotoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.HomeFragment;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.click;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.idleFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.loginToMain;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.server;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitFor;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.waitForToast;

@RunWith(RobolectricTestRunner.class)
public class SignJobsTest extends AppTestSupport {

    @Before
    public void grant() {
        // Grants these on the application's shadow so runtime permission checks do not stop the
        // location fix or the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void noFix() {
        // Passing null for both properties removes them, which puts the position back to its
        // default place for the next test.
        fix(null, null);
    }

    /** Where the location stand-in says the device is (null: its default place). */
    private static void fix(String lat, String lng) {
        // Each pair is a property name and its value. A null value removes the property, because
        // System.setProperty throws NullPointerException for a null value. An empty string, as
        // passed by fix("", ""), is still set.
        for (String[] p : new String[][]{{"stub.location.lat", lat}, {"stub.location.lng", lng}}) {
            if (p[1] == null) {
                System.clearProperty(p[0]);
            } else {
                System.setProperty(p[0], p[1]);
            }
        }
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity activity) throws Exception {
        // The one-element array lets the lambda keep the intent it polls for.
        // getNextStartedActivityForResult removes that intent from the shadow's queue, so each
        // request is returned once.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** Answers the last startActivityForResult of caller with what done set as its result. */
    private static void answer(Activity caller, ShadowActivity.IntentForResult asked, Activity done) {
        // asked.intent lets Robolectric find the request code of the original call, so the
        // caller's onActivityResult sees done's result code and intent as if done had finished.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static JsonObject post(String path, RequestBody body) throws IOException {
        // Builds the URL from the server's port. OkHttp's execute() is synchronous, so the reply
        // is parsed here before the test goes on.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server().port() + "/" + path).post(body).build();
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), JsonObject.class);
    }

    /** A sign-in of this user (kind 市容整治) posted straight to the server. */
    private static void sign(String token, long time) throws IOException {
        // A one-byte JPEG part is enough to satisfy the image[] field. The time is in epoch
        // seconds, as the callers pass it.
        post("attendance/add_attendace", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", token).addFormDataPart("attendace_time", "" + time)
                .addFormDataPart("attendace_address", "真州路").addFormDataPart("attendace_type", "|3|")
                .addFormDataPart("image[]", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1})).build());
    }

    private static String token() {
        // Only valid after loginToMain, because it reads the token of whichever user the app
        // instance last stored.
        return MyApplication.getAppInstance().getUserInfo().getAccess_token();
    }

    private static int trackSize(String userId) throws IOException {
        // The window runs one day either side of now, in seconds. For example, now = 1000000
        // queries 913600 to 1086400, so points uploaded during the test always fall inside it.
        long now = System.currentTimeMillis() / 1000;
        return post("trail/date_trail", "access_token", token(), "user_id", userId, "time", "" + (now - 86400), "end_time", "" + (now + 86400))
                .getAsJsonArray("data").size();
    }

    private static PopupWindow clockPopup(HomeFragment home) throws Exception {
        // Tapping the work tile opens the clock popup. The wait checks isShowing, so a popup left
        // over from an earlier tap that has closed is not returned.
        click(home.getView().findViewById(R.id.ll_home_work));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void clockInUploadsFixesUntilClockOutAndTheTrackShowsThem() throws Exception {
        // User 5 is the one whose track trackSize("5") counts below.
        MainActivity main = loginToMain("13800000005", "123456");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        TextView work = home.getView().findViewById(R.id.tv_home_work);
        // Waits until the label reads 上班, meaning the user is not clocked in yet, so the next tap
        // clocks in.
        waitFor(() -> "上班".equals(work.getText().toString()));
        // Points from earlier runs may already exist, so every later count is taken relative to
        // this one.
        int before = trackSize("5");

        fix("32.2701", "119.1801");
        PopupWindow popup = clockPopup(home);
        // The popup shows the address looked up for the fix set just above.
        assertEquals("您当前的位置:江苏省扬州市仪征市真州镇", text(popup.getContentView(), R.id.tv_pop_info));
        click(popup.getContentView().findViewById(R.id.tv_agin));
        assertEquals("上班打卡成功", waitForToast());
        assertEquals("下班", work.getText().toString());
        // Clocking in starts MapPointService. Robolectric only records started services and does
        // not run them, hence the build in the next step.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MapPointService.class.getName(), upload.getComponent().getClassName());

        // Creating the service from the recorded intent starts the uploads, and the first point
        // reaches the server without any wait on the clock.
        ServiceController<MapPointService> service = Robolectric.buildService(MapPointService.class, upload).create();
        waitFor(() -> trackSize("5") == before + 1);
        fix("32.2702", "119.1802");
        // Moving the fix and then advancing the looper a minute triggers the next periodic upload,
        // which brings the count to before + 2.
        idleFor(60000);
        waitFor(() -> trackSize("5") == before + 2);

        click(clockPopup(home).getContentView().findViewById(R.id.tv_agin));
        assertEquals("下班打卡成功", waitForToast());
        // Clocking out must stop the same service component that clocking in started.
        assertEquals(upload.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent());
        service.destroy();
        // Destroying the service and then letting another minute pass, plus a short real sleep for
        // any request still in flight, shows that no third point is uploaded.
        idleFor(60000);
        Thread.sleep(200);
        assertEquals(before + 2, trackSize("5"));

        // ToolBox starts the trajectories with the user's trail role; 0 is the own track.
        TrajectoryActivity track = start(TrajectoryActivity.class, new Intent().putExtra("type", 0));
        // One entry and one map child per uploaded point. Index before + 1 is the newest point,
        // the one set to 32.2702.
        waitFor(() -> track.people.size() == before + 2);
        assertEquals("32.2702", track.people.get(before + 1).getLatitude());
        assertEquals(before + 2, track.mapView.getChildCount());
        // ll_image starts playback. After 2000 ms the marker is at index 0, and each further 2000
        // ms moves it one point. For example, with before = 0 it reaches index 1 after 2000 ms
        // more.
        click(track.findViewById(R.id.ll_image));
        idleFor(2000);
        assertEquals(0, track.iPosition);
        idleFor(2000 * (before + 1));
        assertEquals(before + 1, track.iPosition);
        assertEquals("陈静", text(track.mapView, R.id.name));
    }

    @Test
    public void signInWithCameraPhotoKindAndFineTunedAddressThenSeeItInTheHistory() throws Exception {
        // User 2 signs in here and then reads the same record back in the history.
        loginToMain("13800000002", "123456");
        SignActivity sign = start(SignActivity.class, new Intent());
        // Idling 2.5 s lets the location request finish before the success toast is read.
        idleFor(2500);
        assertEquals("获取当前位置成功", waitForToast());
        // Waits for the four sign kinds. The kind at index 1 is the one the history later shows as
        // 违章处理.
        waitFor(() -> sign.beanList.size() == 4);
        idleFor(100);
        click(sign.rexyType.getChildAt(1).findViewById(R.id.tv_type));
        ((EditText) sign.findViewById(R.id.ed_sign_content)).setText("占道经营已劝离");

        click(sign.findViewById(R.id.iv_task_image1));
        ShadowActivity.IntentForResult toCamera = nextForResult(sign);
        // The camera intent carries the place name and city taken from the fix, joined by "·".
        assertEquals("仪征市政府·扬州市", toCamera.intent.getStringExtra("address"));
        CameraActivity camera = start(CameraActivity.class, toCamera.intent);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // only the preview may follow
        click(camera.findViewById(R.id.btn_shutter));
        ShadowActivity.IntentForResult toPreview = nextForResult(camera);
        PreviewPhotoActivity preview = start(PreviewPhotoActivity.class, toPreview.intent);
        click(preview.findViewById(R.id.tv_ok));
        // The preview answers RESULT_OK, and on receiving that the camera finishes with result
        // code 8. Passing 8 to the sign screen adds one photo to its list.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        answer(camera, toPreview, preview);
        assertEquals(8, shadowOf(camera).getResultCode());
        answer(sign, toCamera, camera);
        assertEquals(1, sign.list.size());

        click(sign.findViewById(R.id.tv_sign_upaddress));
        ShadowActivity.IntentForResult toAddress = nextForResult(sign);
        UpDateAddressActivity address = start(UpDateAddressActivity.class, toAddress.intent);
        // The address picker first lists two nearby places. Tapping the first one sets the result
        // that is handed back to the sign screen.
        waitFor(() -> address.list.size() == 2);
        idleFor(100);
        address.recyPoilist.getChildAt(0).performClick();
        answer(sign, toAddress, address);
        // The sign screen shows the chosen place name and its address, joined by a comma.
        assertEquals("仪征市政府,江苏省扬州市仪征市真州镇", text(sign.getWindow().getDecorView(), R.id.tv_sign_address));

        click(sign.findViewById(R.id.ll_up));
        assertEquals("提交成功", waitForToast());
        // A successful submit closes the sign screen.
        assertTrue(sign.isFinishing());

        SignHistoryActivity history = start(SignHistoryActivity.class, new Intent());
        idleFor(100);
        // The newest sign-in is first, so index 0 is the record just submitted, with its kind,
        // text and one image.
        waitFor(() -> history.list.size() > 0);
        assertEquals("仪征市政府,江苏省扬州市仪征市真州镇", history.list.get(0).getAttendace_address());
        assertEquals("违章处理", history.list.get(0).getAttendace_type().get(0).getAttendance_kind());
        assertEquals("占道经营已劝离", history.list.get(0).getAttendace_description());
        assertEquals(1, history.list.get(0).getAttendace_image().size());
    }

    @Test
    public void signInAndClockAreRefusedWithoutPhotoOrFix() throws Exception {
        MainActivity main = loginToMain("13800000002", "123456");
        SignActivity sign = start(SignActivity.class, new Intent());
        idleFor(2500);
        assertEquals("获取当前位置成功", waitForToast());
        // With a fix but no photo, the submit is refused before anything is sent.
        click(sign.findViewById(R.id.ll_up));
        assertEquals("请添加签到图片", waitForToast());

        // Sets both coordinates to empty strings for the screen started next.
        fix("", "");
        SignActivity blind = start(SignActivity.class, new Intent());
        click(blind.findViewById(R.id.iv_task_image1));
        assertEquals("当前无法获取位置信息，无法签到", waitForToast());
        // Without a fix the screen has no sign-in time, so the submit is refused for that reason
        // and not for the missing photo.
        click(blind.findViewById(R.id.ll_up));
        assertEquals("无法获取签到时间，请重试", waitForToast());
        // After waiting more than 10 s the screen reports that no location came.
        idleFor(11000);
        assertEquals("暂时无法获取位置信息...", waitForToast());

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // Waits for the work label to load so the tap reaches a ready tile. Without a fix,
        // clocking fails after 20 s.
        waitFor(() -> text(home.getView(), R.id.tv_home_work).length() > 0);
        click(home.getView().findViewById(R.id.ll_home_work));
        idleFor(20000);
        assertEquals("无法获取位置信息,请重试", waitForToast());
    }

    @Test
    public void historyPagesOwnSignInsByDayAndLeadersSeeOthersByDepartment() throws Exception {
        String wang = token("13800000003");
        long now = System.currentTimeMillis() / 1000;
        // Picks a second weekday in the current week: day 2 when today is day 1, otherwise the day
        // before. For example, week = 4 gives other = 3 and otherDay = now - 86400, and week = 1
        // gives other = 2 and otherDay = now + 86400.
        int week = DateUtils.getWeekOfDate();
        int other = week == 1 ? 2 : week - 1;
        long otherDay = now + (other - week) * 86400L;
        // Eleven sign-ins one second apart today are more than the first page of 10, so scrolling
        // must load the rest.
        for (int i = 0; i < 11; i++) {
            sign(wang, now - i);
        }
        sign(wang, otherDay);
        loginToMain("13800000003", "123456");
        SignHistoryActivity history = start(SignHistoryActivity.class, new Intent());
        idleFor(100);
        waitFor(() -> history.list.size() == 10);
        idleFor(100);
        // Scrolling to the bottom of the XRecyclerView triggers the next page.
        history.xrecyMysign.scrollBy(0, 10000);
        idleFor(1000);
        waitFor(() -> history.list.size() > 10);
        // days[other - 1] is the tab for weekday other, because the tabs are in weekday order
        // starting at 1.
        int[] days = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7};
        // The predicate holds when the first row is the one sign-in stamped otherDay.
        Callable<Boolean> showsOtherDay = () -> !history.list.isEmpty() && history.list.get(0).getAttendace_time().equals("" + otherDay);
        click(history.findViewById(days[other - 1]));
        waitFor(showsOtherDay);

        // Tapping ll_8 clears the list at once and opens the date chooser.
        click(history.findViewById(R.id.ll_8));
        assertEquals(0, history.list.size());
        // A cancelled chooser leaves the list empty, even after a pull-to-refresh.
        shadowOf(history).receiveResult(nextForResult(history).intent, Activity.RESULT_CANCELED, null);
        history.xrecyMysign.refresh();
        idleFor(1000);
        assertEquals(0, history.list.size());
        click(history.findViewById(R.id.ll_8));
        ShadowActivity.IntentForResult toDays = nextForResult(history);
        ChooseDayActivity choose = start(ChooseDayActivity.class, toDays.intent);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(otherDay * 1000);
        // Start and end are both set to otherDay's date, so the range covers that single day.
        choose.dpStart.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        choose.dpEnd.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(choose.findViewById(R.id.ll_right));
        answer(history, toDays, choose);
        // The ll_8 tab's label shows the chosen date in the format DateUtils.getStrTimeTwo gives.
        assertEquals(DateUtils.getStrTimeTwo("" + otherDay), text(history.getWindow().getDecorView(), R.id.daily_8));
        waitFor(showsOtherDay);

        loginToMain("13800000001", "123456");
        // With box 1 and attendance_role 1, user 1 gets the management view, which lists
        // departments instead of their own records.
        SignHistoryActivity manage = start(SignHistoryActivity.class, new Intent().putExtra("box", 1).putExtra("attendance_role", 1));
        assertEquals("签到管理", text(manage.getWindow().getDecorView(), R.id.tvTitle));
        idleFor(100);
        waitFor(() -> manage.parentList.contains("执法二队"));
        int group = manage.parentList.indexOf("执法二队");
        manage.expandablelistview.expandGroup(group);
        // With only this group expanded, flat position group + 1 is the group's first child.
        // Expanding another group before it would move that position.
        manage.expandablelistview.performItemClick(null, group + 1, 0);
        Intent toList = shadowOf(manage).getNextStartedActivity();
        // The child passes its department id, "3", to the list screen.
        assertEquals("3", toList.getStringExtra("id"));
        SignListActivity list = start(SignListActivity.class, toList);
        // The department list shows the first page of 10 out of the eleven or more sign-ins user 3
        // has.
        waitFor(() -> list.list.size() == 10);
    }

    @Test
    public void feedShowsTheChosenPeopleAndTheHomeDashboardFollows() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String wang = token("13800000003");
        // User 3 gets two sign-ins and user 2 one, so which department appears first in the home
        // feed depends on whose ids are chosen.
        sign(wang, now);
        sign(wang, now + 1);
        sign(token("13800000002"), now);
        // Seeds the sign ids "1" and "2" into the preference store before user 1 logs in.
        PreferencesUtil.saveSignIds(RuntimeEnvironment.getApplication(), "1", "2");
        MainActivity main = loginToMain("13800000001", "123456");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        RecyclerView rows = home.getView().findViewById(R.id.xrcy_home);
        Callable<String> firstSigner = () -> {
            // Scrolls row 3 into view so that tv_d1 is laid out. The callable returns "" while it
            // is missing, so waitFor keeps polling.
            rows.scrollToPosition(3);
            idleFor(100);
            View d = rows.findViewById(R.id.tv_d1);
            return d == null ? "" : ((TextView) d).getText().toString();
        };
        waitFor(() -> firstSigner.call().equals("(执法一队)"));

        SignLookActivity look = start(SignLookActivity.class, new Intent());
        waitFor(() -> look.list.size() > 0);
        click(look.findViewById(R.id.ll_right));
        ShadowActivity.IntentForResult toPeople = nextForResult(look);
        assertEquals("sign", toPeople.intent.getStringExtra("type"));
        UserListBean.UserBean chosen = new UserListBean.UserBean();
        chosen.setId(3);
        // Result code 3 with a list of one user whose id is 3 chooses user 3 as the person to
        // show.
        shadowOf(look).receiveResult(toPeople.intent, 3, new Intent().putExtra("list", new ArrayList<>(Arrays.asList(chosen))));
        waitFor(() -> look.list.size() >= 2 && look.list.stream().allMatch(s -> "王强".equals(s.getUsername())));
        // The same preference store now returns "3", and the refresh flag for REFRESH_SIGNLOOK_0
        // is set to 0.
        assertEquals("3", PreferencesUtil.getSignIds(look, "1"));
        assertEquals(Integer.valueOf(0), MyApplication.getAppInstance().getActivityIntent(SignLookActivity.REFRESH_SIGNLOOK_0));

        ((XRecyclerView) rows).refresh();
        idleFor(1000);
        waitFor(() -> firstSigner.call().equals("(执法二队)"));
        assertEquals("(执法二队)", text(rows, R.id.tv_d2));
    }

    @Test
    public void leadersSeeTheDepartmentsClockRecordsAndEachRecordsDetail() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // For users 5 and 4, clock types 1 and 2 are posted at now + 1 and now + 2, each with that
        // user's city, so each user's records can be told apart by city.
        for (String[] c : new String[][]{{"13800000005", "真州东路"}, {"13800000004", "大庆路"}}) {
            String token = token(c[0]);
            for (String type : new String[]{"1", "2"}) {
                post("clock/clock", "access_token", token, "clock_type", type, "clock_loglat", "119.1,32.3",
                        "clock_time", "" + (now + Integer.parseInt(type)), "clock_city", c[1]);
            }
        }
        // User 4 logs in with its own password, 654321.
        loginToMain("13800000004", "654321");
        ClockShowActivity show = start(ClockShowActivity.class, new Intent().putExtra("clock_role", 1));
        idleFor(100);
        waitFor(() -> show.parentList.contains("综合办公室"));
        show.expandablelistview.expandGroup(0);
        // Flat position 1 is the first child of group 0 once that group is expanded. The child
        // opens the detail screen for user 5's records.
        show.expandablelistview.performItemClick(null, 1, 0);
        ClockInfoActivity info = start(ClockInfoActivity.class, shadowOf(show).getNextStartedActivity());
        assertEquals("打卡记录", text(info.getWindow().getDecorView(), R.id.tvTitle));
        // The detail list must hold both of that user's records, read back with types 1 and 0.
        waitFor(() -> info.list.stream().anyMatch(b -> b.getType() == 1 && "真州东路".equals(b.getCity()))
                && info.list.stream().anyMatch(b -> b.getType() == 0 && "真州东路".equals(b.getCity())));

        // ll_right switches the list to the logged-in user's own records, so only 大庆路 remains.
        click(show.findViewById(R.id.ll_right));
        waitFor(() -> show.list.size() >= 2 && show.list.stream().allMatch(b -> "大庆路".equals(b.getCity())));
        assertEquals(0, show.list.get(0).getType());
    }

    @Test
    public void departmentTrajectoriesFollowTheChosenDepartmentDurationPersonAndDate() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String wang = token("13800000003");
        // Two points for user 3, two minutes and one minute ago, so a one-day view includes both.
        post("mappoint/map_point", "createtime", "" + (now - 120), "longitude", "119.20", "latitude", "32.20", "access_token", wang);
        post("mappoint/map_point", "createtime", "" + (now - 60), "longitude", "119.21", "latitude", "32.21", "access_token", wang);
        loginToMain("13800000001", "123456");
        TrajectoryActivity track = start(TrajectoryActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> track.departBean != null && track.list.size() == 2);

        click(track.findViewById(R.id.ll_depart));
        View popup = track.mPopupWindow.getContentView();
        idleFor(100);
        WheelView wheel = popup.findViewById(R.id.wheel);
        // Scrolling the wheel a third of its height and then releasing makes it settle on an entry
        // after the first, which is 执法二队.
        wheel.scrollTo(0, wheel.getHeight() / 3);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleFor(100);
        click(popup.findViewById(R.id.tv_select));
        assertEquals("执法二队", text(track.getWindow().getDecorView(), R.id.tv_depart_name));
        // Only user 3's department remains, represented by the newer point.
        waitFor(() -> track.list.size() == 1 && "32.21".equals(track.list.get(0).getLatitude()));

        click(track.findViewById(R.id.ll_duration));
        click(track.mPopupWindow.getContentView().findViewById(R.id.tv_select));
        // Confirming the duration popup without scrolling keeps its current entry, whose id is
        // "2".
        assertEquals("2", track.dataD_id);
        waitFor(() -> track.list.size() == 1 && "3".equals(track.list.get(0).getUser_id()));

        idleFor(100);
        // Tapping the first person loads that person's two points.
        track.recyDepartPeople.getChildAt(0).performClick();
        waitFor(() -> track.people.size() == 2);
        click(track.mapView.getChildAt(0));
        assertEquals(1, track.iPosition);
        // ll_up and then ll_image send the playback back to the first point, so the time label
        // shows the older point's time.
        click(track.findViewById(R.id.ll_up));
        click(track.findViewById(R.id.ll_image));
        assertEquals(0, track.iPosition);
        assertEquals(DateUtils.getStrTimeSix("" + (now - 120)), text(track.mapView, R.id.time));

        click(track.findViewById(R.id.ll_time));
        Dialog dates = ShadowDialog.getLatestDialog();
        NumberPicker day = dates.findViewById(R.id.day_pv);
        // Moves the day picker one day away from today, to 2 when it is at 1, so no points remain
        // for that person.
        day.setValue(day.getValue() == 1 ? 2 : day.getValue() - 1);
        click(dates.findViewById(R.id.tv_select));
        waitFor(() -> track.people.isEmpty());
    }

    @Test
    public void everySignScreenOpensAsItsCallerStartsIt() throws Exception {
        loginToMain("13800000001", "123456");
        Object[][] screens = {
                {SignActivity.class, new Intent()},
                {SignHistoryActivity.class, new Intent()},
                {SignHistoryActivity.class, new Intent().putExtra("box", 1).putExtra("attendance_role", 0)},
                {SignListActivity.class, new Intent().putExtra("id", "2").putExtra("start_time", "0").putExtra("end_time", "86400")},
                {SignLookActivity.class, new Intent()},
                {ClockShowActivity.class, new Intent().putExtra("clock_role", 0)},
                {ClockInfoActivity.class, new Intent().putExtra("id", "1")},
                {TrajectoryActivity.class, new Intent().putExtra("type", 0)},
                {TrajectoryActivity.class, new Intent().putExtra("type", 1)},
                {UpDateAddressActivity.class, new Intent().putExtra("city", "扬州市").putExtra("lat", 32.27).putExtra("lon", 119.18)},
                {CameraActivity.class, new Intent().putExtra("time", "09:30").putExtra("week", "周一").putExtra("address", "真州路·扬州市").putExtra("name", "张伟")},
                {PreviewPhotoActivity.class, new Intent().putExtra("path", "/none.jpg")},
                {ChooseDayActivity.class, new Intent()},
                {ChooseDayActivity.class, new Intent().putExtra("isSome", 1)},
                {ChooseDayTwoActivity.class, new Intent()},
                {SignManagementActivity.class, new Intent()},
                {WorkMapActivity.class, new Intent()},
        };
        // Each screen is started with the intent its caller uses and given 100 ms to load, and
        // none may finish itself.
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity opened = start((Class<Activity>) screen[0], (Intent) screen[1]);
            idleFor(100);
            assertTrue(screen[0] + " closed", !opened.isFinishing());
        }
    }
}
