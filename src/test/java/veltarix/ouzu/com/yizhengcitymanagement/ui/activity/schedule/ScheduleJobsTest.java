/*
 * Exercises the schedule screens end to end under Robolectric: a user logs in, publishes a
 * schedule through the new-schedule screen, and the tests then find it in their own list, its
 * detail, edit and reply screens, a colleague's view, search results, and the follow toggle.
 * newSchedule opens and fills the form, pickTime sets a time through the selector dialog, and
 * publish combines them with a faked participant-picker result and waits for the success toast.
 * Each test publishes its own schedule before any other account looks for it. The last test only
 * checks that each screen stays open when started with the extras its caller would supply.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.telladex.yizhengcitymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ScheduleInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.ChoosePersonneActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.schedule.fragment.ScheduleFragment;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.OtherScheduleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static veltarix.ouzu.com.yizhengcitymanagement.AppTestSupport.*;
import static veltarix.ouzu.com.yizhengcitymanagement.ui.activity.journal.JournalJobsTest.*;

/**
 * Schedule jobs through the schedule tab and its screens, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest extends AppTestSupport {

    /** The new-schedule screen from the schedule tab's "发布日程", filled but for what the refusals leave out. */
    private static NewSchduleActivity newSchedule(MainActivity main, String title, String content) throws Exception {
        // tab is expected to switch to the schedule tab and hand back its fragment, so the cast
        // names the concrete class whose view holds the menu button.
        ScheduleFragment schedule = (ScheduleFragment) tab(main, R.id.ll_schedule, ScheduleFragment.class);
        click(schedule.getView().findViewById(R.id.llMore));
        // The first menu entry starts the new-schedule screen; waitForStart returns the intent
        // main fired, and start builds the activity from it.
        menu(R.id.ll_type1);
        NewSchduleActivity add = start(NewSchduleActivity.class, waitForStart(main));
        type(add, R.id.ed_task_title, title);
        type(add, R.id.ed_task_content, content);
        return add;
    }

    /** Picks a time in the time selector that the row opens. */
    private static void pickTime(View row, int hour, int minute) {
        // Clicking the row shows the time dialog, and getLatestDialog picks it up because it is
        // the most recent one shown.
        click(row);
        Dialog time = ShadowDialog.getLatestDialog();
        ((NumberPicker) time.findViewById(R.id.hour_pv)).setValue(hour);
        ((NumberPicker) time.findViewById(R.id.minute_pv)).setValue(minute);
        // Both pickers must be set before tv_select is clicked, or the dialog confirms whatever
        // values they held.
        click(time.findViewById(R.id.tv_select));
    }

    /** Publishes today at 09:05 with 李娜 taking part. */
    private static void publish(MainActivity main, String title) throws Exception {
        NewSchduleActivity add = newSchedule(main, title, "带队清理");
        // Opening the participant picker only records a started intent under Robolectric; the next
        // line fetches it so a result can be fed back as if the picker had answered.
        click(add.findViewById(R.id.ll_task_review));
        Intent people = shadowOf(add).getNextStartedActivity();
        // Built from JSON, so only id, d_id and username are set on the participant.
        UserListBean.UserBean 李娜 = new Gson().fromJson("{\"id\":2,\"d_id\":1,\"username\":\"李娜\"}", UserListBean.UserBean.class);
        // Result code 3 is the code the people picker returns on confirm, as the task-area picker
        // test checks.
        shadowOf(add).receiveResult(people, 3, new Intent().putExtra("list", new ArrayList<>(Collections.singletonList(李娜))));
        // 09:05 is the start time the later list, detail and edit assertions look for.
        pickTime(add.findViewById(R.id.ll_task_startTime), 9, 5);
        click(add.findViewById(R.id.ll_right));
        assertEquals("创建日程成功", waitForToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aNewScheduleIsListedShownRepliedToAndEdited() throws Exception {
        MainActivity main = loginToMain("13800000001", "123456");
        publish(main, "整治东门占道");
        ScheduleFragment schedule = (ScheduleFragment) tab(main, R.id.ll_schedule, ScheduleFragment.class);
        click(schedule.getView().findViewById(R.id.llMore));
        menu(R.id.ll_type5);
        RecyclerView mine = schedule.getView().findViewById(R.id.xRecyclerView);
        // The list loads asynchronously, so the test polls until the new title has a row.
        waitFor(() -> row(mine, "整治东门占道") != null);
        assertTrue(shows(row(mine, "整治东门占道"), "09:05"));
        click(row(mine, "整治东门占道"));

        // Built through a controller rather than start so the same instance can be paused and
        // resumed after editing.
        ActivityController<ScheduleInfoActivity> controller = Robolectric.buildActivity(ScheduleInfoActivity.class, waitForStart(main)).setup();
        ScheduleInfoActivity info = controller.get();
        // data is the screen's loaded schedule; it stays null until the detail request answers.
        waitFor(() -> info.data != null);
        assertTrue(text(info, R.id.tv_schedule_time).contains("09:05"));
        assertEquals("参与人：李娜", text(info, R.id.tv_people));
        // The edit button is visible on one's own schedule; the colleague test expects it
        // INVISIBLE on someone else's.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_right).getVisibility());
        type(info, R.id.ed_reply, "收到，马上处理");
        click(info.findViewById(R.id.tv_send));
        assertEquals("回复成功", waitForToast());
        // The reply is listed prefixed with the logged-in user's name.
        waitFor(() -> shows(info.findViewById(R.id.ll_reply), "张伟：收到，马上处理"));

        click(info.findViewById(R.id.ll_right));
        EditSchduleActivity edit = start(EditSchduleActivity.class, waitForStart(info));
        assertEquals("09:05", text(edit, R.id.tv_task_startTime));
        type(edit, R.id.ed_task_title, "整治东门占道（复查）");
        pickTime(edit.findViewById(R.id.ll_task_endTime), 12, 15);
        click(edit.findViewById(R.id.ll_right));
        assertEquals("日程修改成功", waitForToast());
        // Pausing and resuming the detail screen is expected to reload it, which the following
        // wait relies on to see the edited title.
        controller.pause().resume();
        waitFor(() -> text(info, R.id.tv_schedule_title).equals("整治东门占道（复查）"));
        // The end time picked in the editor is appended on its own line after the start time.
        assertTrue(text(info, R.id.tv_schedule_time).endsWith("\n结束：12:15"));
        // Editing title and end time leaves the participant list as published.
        assertEquals("参与人：李娜", text(info, R.id.tv_people));
    }

    @Test
    public void aColleagueWhoWatchesMeFindsMyScheduleUnderOthersAndOnMyDay() throws Exception {
        // The first account publishes, then a second account logs in and looks for that schedule.
        publish(loginToMain("13800000001", "123456"), "清理西街广告牌");
        MainActivity main = loginToMain("13800000003", "123456");
        ScheduleFragment schedule = (ScheduleFragment) tab(main, R.id.ll_schedule, ScheduleFragment.class);
        // Spinner position 1 switches the tab to other people's schedules before the person menu
        // is used.
        pick(schedule.getView().findViewById(R.id.spinner), 1);
        click(schedule.getView().findViewById(R.id.llMore));
        menu(R.id.ll_type3);
        // Kept so the picker's result can be returned to main against this same intent.
        Intent choose = waitForStart(main);
        ChoosePersonneActivity people = start(ChoosePersonneActivity.class, choose);
        // tapChild returns whether the name was found, so waitFor retries until the picker's list
        // has loaded.
        waitFor(() -> tapChild(people.findViewById(R.id.expandablelistview), "张伟"));
        click(people.findViewById(R.id.ll_right));
        shadowOf(main).receiveResult(choose, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());

        OtherScheduleFragment others = (OtherScheduleFragment) schedule.getChildFragmentManager().findFragmentByTag(OtherScheduleFragment.class.getName());
        ExpandableListView list = others.getView().findViewById(R.id.expandablelistview);
        // idleFor runs inside the poll so the main looper advances between attempts while the
        // other user's schedules load.
        waitFor(() -> {
            idleFor(100);
            return tapChild(list, "清理西街广告牌");
        });
        ScheduleInfoActivity info = start(ScheduleInfoActivity.class, waitForStart(main));
        waitFor(() -> info.data != null);
        // Another user's schedule offers no edit button, in contrast to the own-schedule case.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.ll_right).getVisibility());
        assertEquals("张伟的日程", text(info, R.id.tv_other_schedule));
        click(info.findViewById(R.id.tv_collect));
        assertEquals("关注成功", waitForToast());

        click(info.findViewById(R.id.tv_other_schedule));
        SpecifiedScheduleActivity his = start(SpecifiedScheduleActivity.class, waitForStart(info));
        waitFor(() -> row(his.findViewById(R.id.xRecyclerView), "清理西街广告牌") != null);
        click(his.findViewById(R.id.llToday));
        ScheduleTimeActivity day = start(ScheduleTimeActivity.class, waitForStart(his));
        waitFor(() -> row(day.findViewById(R.id.xRecyclerView), "清理西街广告牌") != null);
    }

    @Test
    public void aScheduleFoundBySearchAndItsAuthorFollowedAndUnfollowed() throws Exception {
        publish(loginToMain("13800000001", "123456"), "巡查北门菜场");
        // search builds the intent for the schedule search; the list must show the schedule just
        // published by that keyword.
        ScheduleListActivity found = start(ScheduleListActivity.class, search("1", "北门菜场"));
        waitFor(() -> row(found.findViewById(R.id.xrecy_schedule), "巡查北门菜场") != null);

        loginToMain("13800000002", "123456");
        // A different account opens the list for id "1" and should see the published schedule
        // there.
        ScheduleListActivity his = start(ScheduleListActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> row(his.findViewById(R.id.xrecy_schedule), "巡查北门菜场") != null);
        // The right-hand label tracks follow state: 关注 before, 已关注 after following, and back to 关注
        // after unfollowing.
        assertEquals("关注", text(his, R.id.tv_right));
        click(his.findViewById(R.id.ll_right));
        assertEquals("关注成功", waitForToast());
        assertEquals("已关注", text(his, R.id.tv_right));
        click(his.findViewById(R.id.ll_right));
        assertEquals("已取消关注", waitForToast());
        assertEquals("关注", text(his, R.id.tv_right));
    }

    @Test
    public void schedulesWithoutTitleOrPeopleAreRefusedAndEmptyOrMissingOnesReported() throws Exception {
        MainActivity main = loginToMain("13800000001", "123456");
        // An empty title is checked first, so the people check is only reached once a title is
        // typed.
        NewSchduleActivity add = newSchedule(main, "", "带队清理");
        click(add.findViewById(R.id.ll_right));
        assertEquals("请填写日程标题", waitForToast());
        type(add, R.id.ed_task_title, "清理南街");
        click(add.findViewById(R.id.ll_right));
        assertEquals("请选择参与人员", waitForToast());
        // Id 99999 has no schedule, so the detail screen reports it missing instead of showing
        // data.
        ScheduleInfoActivity info = start(ScheduleInfoActivity.class, new Intent().putExtra("id", "99999"));
        assertEquals("日程不存在", waitForToast());
        // Sending with the reply box empty is refused before any request.
        click(info.findViewById(R.id.tv_send));
        assertEquals("请输入回复内容", waitForToast());
    }

    @Test
    public void everyScheduleScreenOpensAsItsCallerStartsIt() throws Exception {
        loginToMain("13800000001", "123456");
        // The end time is an empty string and the one participant has string ids, the shapes the
        // edit screen must accept from its caller.
        ScheduleInfoBean.DataBean data = new Gson().fromJson("{\"id\":1,\"title\":\"x\",\"processing_times\":\"1700000000\",\"processing_times_end\":\"\","
                + "\"processing_date\":\"09:05\",\"content_image\":[],\"to_people\":[{\"id\":\"2\",\"d_id\":\"1\"}]}", ScheduleInfoBean.DataBean.class);
        // opens pairs the six classes with the six intents in order, so the new-schedule screen
        // gets an empty intent and the person screen gets a user id and name.
        opens(new Class<?>[]{NewSchduleActivity.class, ScheduleInfoActivity.class, EditSchduleActivity.class, ScheduleListActivity.class,
                        ScheduleTimeActivity.class, SpecifiedScheduleActivity.class}, new Intent(),
                new Intent().putExtra("id", "1").putExtra("extra_is_other", true).putExtra("extra_other_user_id", "2"), new Intent().putExtra("data", data),
                new Intent().putExtra("id", "2"), new Intent().putExtra("extra_user_id", "0"),
                new Intent().putExtra("extra_user_id", "2").putExtra("extra_user_name", "李娜"));
    }
}
